/*
 * Adds install data to each outgoing OkHttp request. It reads the referrer, install version and ad
 * id through AdIdPrefs and serializes them to JSON. It then encodes that JSON into one header.
 */
package app.network

import app.util.HeaderEncoder
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response

class ReferrerHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A HashMap keeps no key order, so the JSON field order can differ between requests.
        val body = Gson().toJson(hashMapOf(
            "google_referrer" to AdIdPrefs.getPref("crazy_referrer"),
            "install_version" to AdIdPrefs.getPref("crazy_install_version"),
            "gaid" to AdIdPrefs.getAdId()
        ))
        val request = chain.request();
        val builder = request.newBuilder()
        // Install info travels encoded in the "_c_h" header of every request.
        builder.addHeader("_c_h", HeaderEncoder.encode(body))
        // Request is immutable, so the copy with the header is what gets sent.
        return chain.proceed(builder.build())
    }
}
