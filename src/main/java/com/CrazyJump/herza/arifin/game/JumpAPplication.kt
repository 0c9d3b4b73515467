/*
 * Keeps the running application in a static field and gives AdIdPrefs the app's private
 * preferences, both set in onCreate.
 */
package com.CrazyJump.herza.arifin.game

import android.app.Application
import app.network.AdIdPrefs

class JumpAPplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        AdIdPrefs.prefs = getSharedPreferences("crazy_prefs", MODE_PRIVATE)
    }

    companion object {
        @JvmField
        var instance: JumpAPplication? = null
    }
}
