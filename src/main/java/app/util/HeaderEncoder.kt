/*
 * Encodes text to Base64, whose output holds only ASCII whatever the input.
 */
package app.util

import java.util.Base64

object HeaderEncoder {
    // Base64 of the UTF-8 bytes, standard alphabet, no line breaks.
    fun encode(text: String): String = Base64.getEncoder().encodeToString(text.toByteArray(Charsets.UTF_8))
}
