/*
 * Checks that the manifest's application starts and wires up AdIdPrefs. It also checks that a
 * found advertising id is cached under crazy_gaid, while a failed lookup stores nothing.
 */
package app.network

import com.CrazyJump.herza.arifin.game.JumpAPplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startCreatesApplicationFromManifest() {
        assertSame(RuntimeEnvironment.getApplication(), JumpAPplication.instance)
        AdIdPrefs.putPref("crazy_referrer", "utm_source=test")
        assertEquals("utm_source=test", AdIdPrefs.getPref("crazy_referrer"))
    }

    @Test
    fun adIdIsCachedAfterFirstLookup() {
        val id = AdIdPrefs.getAdId()
        assertNotEquals("", id)
        assertEquals(id, AdIdPrefs.getAdId())
        assertEquals(id, AdIdPrefs.getPref("crazy_gaid"))
    }

    @Test
    fun failedLookupCachesNothingAndRetries() {
        val app = JumpAPplication.instance
        // With no application instance, the id lookup is expected to fail and give an empty
        // string.
        JumpAPplication.instance = null
        assertEquals("", AdIdPrefs.getAdId())
        assertEquals("", AdIdPrefs.getPref("crazy_gaid"))
        // After the instance is restored, a fresh id shows that the failure left no empty value
        // cached.
        JumpAPplication.instance = app
        assertNotEquals("", AdIdPrefs.getAdId())
    }
}
