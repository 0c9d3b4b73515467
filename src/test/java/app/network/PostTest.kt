package app.network

import android.os.Looper
import backend.Backend
import com.CrazyJump.herza.arifin.game.bean.CrazyBaseData
import java.io.IOException
import javax.net.ssl.SSLHandshakeException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostTest {
    private val backend = Backend()

    @Before
    fun start() = backend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun formPostEchoesFieldsAndInstallInfo() {
        // These stored prefs are expected back in the _c_h map under google_referrer and
        // install_version, next to the cached gaid.
        AdIdPrefs.putPref("crazy_referrer", "utm_source=store")
        AdIdPrefs.putPref("crazy_install_version", "7")
        val result = post("score", hashMapOf("name" to "Ann", "score" to "12")) as CrazyBaseData
        assertEquals(200, result.code)
        // The backend echoes the form fields plus the decoded _c_h header under data, and Gson
        // fills the Any? field with a Map.
        val data = result.data as Map<*, *>
        assertEquals("Ann", data["name"])
        assertEquals("12", data["score"])
        assertEquals(mapOf("google_referrer" to "utm_source=store", "install_version" to "7",
            "gaid" to AdIdPrefs.getPref("crazy_gaid")), data["_c_h"])
    }

    @Test
    fun emptyFormReachesOnError() {
        // ResponseConsumer turns the 400 into a plain Throwable.
        assertEquals(Throwable::class.java, post("score", hashMapOf())?.javaClass)
    }

    @Test
    fun failedRequestReachesOnError() {
        // The proxy properties still point at the stopped server's port, so the connection is
        // refused and fails with an IOException.
        backend.stop()
        assertTrue(post("score", hashMapOf("name" to "Ann")) is IOException)
    }

    @Test
    fun untrustedServerIsRefused() {
        backend.stop()
        // This server presents a newly made certificate, which the trust store built from
        // Backend.trusted does not hold.
        val other = Backend(Backend.certificate())
        other.start()
        try {
            assertTrue(post("score", hashMapOf("name" to "Ann")) is SSLHandshakeException)
        } finally {
            other.stop()
        }
    }

    companion object {
        // Posts as the app does and runs the main looper until the callback has an answer.
        fun post(path: String, fields: HashMap<String, String>): Any? {
            // answer stays null until a callback fires, so a null from post means 20 seconds
            // passed with no answer.
            var answer: Any? = null
            RetrofitClient.subscribe(RetrofitClient.retrofit.create(PostService::class.java).postForm(path, fields),
                object : ResultCallback<CrazyBaseData> {
                    override fun onSuccess(data: CrazyBaseData) { answer = data }
                    override fun onError(throwable: Throwable) { answer = throwable }
                })
            val end = System.currentTimeMillis() + 20_000
            while (answer == null && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                // Robolectric's main looper runs posted tasks only when idled, so callbacks
                // delivered there need this call to run.
                shadowOf(Looper.getMainLooper()).idle()
            }
            return answer
        }
    }
}
