package app.network

import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

// The README's start command: posts -Dfields (name=value,...) to -Dpath on the backend stand-in.
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        // Sends android.util.Log output to stdout.
        ShadowLog.stream = System.out
        val backend = Backend()
        backend.start()
        // For example, name=Ann,score=12 gives {name=Ann, score=12}, and pieces without '=' are
        // dropped.
        val fields = System.getProperty("fields", "").split(",").filter { it.contains("=") }
            .associateTo(HashMap()) { it.substringBefore("=") to it.substringAfter("=") }
        println("answer: " + PostTest.post(System.getProperty("path", "score"), fields))
        backend.stop()
    }
}
