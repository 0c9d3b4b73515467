// Stand-in for Google Play services' advertising id client, an ad service that is not rebuilt here.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.util.UUID

object AdvertisingIdClient {
    @JvmStatic
    fun getAdvertisingIdInfo(context: Context?): Info {
        checkNotNull(context) { "no context: the app has not started" }
        // Random per call; Play services returns one stable id.
        return Info(UUID.randomUUID().toString())
    }

    class Info(private val id: String) {
        fun getId(): String = id
    }
}
