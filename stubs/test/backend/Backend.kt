// Stand-in for the game's backend, which can't be had here: an HTTPS server on 127.0.0.1 for
// api.backend.example, reached through the JVM's https proxy settings, with a certificate that the
// JVM's trust store holds unless another is given. Test scope only.
package backend

import com.google.gson.Gson
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.Base64
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class Backend(private val certificate: HeldCertificate = trusted) : Dispatcher() {
    val server = MockWebServer()

    fun start() {
        val certificates = HandshakeCertificates.Builder().heldCertificate(certificate).build()
        server.useHttps(certificates.sslSocketFactory(), true)
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", server.port.toString())
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "backend")
    }

    fun stop() = server.shutdown()

    // The proxy tunnel: CONNECT is answered, then TLS starts on the same socket.
    override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.method == "CONNECT") return peek()
        val fields = request.body.readUtf8().split("&").filter { it.isNotEmpty() }
            .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=")) }
        if (fields.isEmpty()) return MockResponse().setResponseCode(400).setBody("no fields")
        val info = String(Base64.getDecoder().decode(request.getHeader("_c_h")), Charsets.UTF_8)
        val data = fields + ("_c_h" to Gson().fromJson(info, Map::class.java))
        val json = Gson().toJson(mapOf("code" to 200, "msg" to "ok", "data" to data))
        return MockResponse().setBody(Base64.getEncoder().encodeToString(json.toByteArray(Charsets.UTF_8)))
    }

    private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")

    companion object {
        fun certificate(): HeldCertificate = HeldCertificate.Builder().addSubjectAlternativeName("api.backend.example").build()

        val trusted = certificate()

        private val trustStore: File by lazy {
            val store = KeyStore.getInstance(KeyStore.getDefaultType())
            store.load(null, null)
            store.setCertificateEntry("backend", trusted.certificate)
            val file = File.createTempFile("backend", ".p12")
            file.deleteOnExit()
            file.outputStream().use { store.store(it, "backend".toCharArray()) }
            file
        }
    }
}
