/*
 * Keeps the device advertising id in shared preferences, so the advertising id client is queried
 * only while no non-empty value is stored. The prefs field must be assigned before use, since
 * every read and write goes through it.
 */
package app.network;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.CrazyJump.herza.arifin.game.JumpAPplication;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdIdPrefs {

    /**
     * getPref and putPref dereference this directly.
     */
    public static SharedPreferences prefs;

    // Returns the cached advertising id, fetching and caching it when absent
    public static String getAdId() {
        try {
            String pref = getPref("crazy_gaid");
            if (!TextUtils.isEmpty(pref)) {
                pref = getPref("crazy_gaid");
            } else {
                // A failed lookup leaves this null, so the id becomes an empty string and is not
                // stored, letting a later call try again.
                AdvertisingIdClient.Info advertisingIdInfo = null;
                try {
                    advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(JumpAPplication.instance);
                } catch (Exception ignored) {
                }
                String id = advertisingIdInfo != null ? advertisingIdInfo.getId() : "";
                if (!TextUtils.isEmpty(id)) {
                    putPref("crazy_gaid", id);
                }
                pref = id;
            }
            return pref;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPref(String key) {
        return prefs.getString(key, "");
    }

    public static void putPref(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
