/*
 * Decodes Base64 bodies to UTF-8 text, and decodes percent-encoded paths, where '+' also becomes a
 * space.
 */
package util

import java.net.URLDecoder
import java.util.Base64

object TextCodec {
    // Inverse of HeaderEncoder.encode: Base64 text to UTF-8 text.
    @JvmStatic
    fun decodeBody(text: String): String = String(Base64.getDecoder().decode(text), Charsets.UTF_8)

    @JvmStatic
    fun decodePath(path: String): String = URLDecoder.decode(path, "UTF-8")
}
