package app.input

import android.text.InputFilter
import android.text.Spanned

/**
 * Filter that allows at most two characters after the first '.' or ',' and blocks a second separator
 */

class DecimalDigitsInputFilter : InputFilter {

    /**
     * Returning null keeps the typed text unchanged, and returning "" discards it.
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Finds the first '.' or ','; -1 means the existing text has no separator yet.
        var dotPos = -1
        val len = dest.length
        for (i in 0 until len) {
            val c = dest[i]
            if (c == '.' || c == ',') {
                dotPos = i
                break
            }
        }
        /* once a . or , is present, text typed before it is accepted as is (null),
        * text typed after it is blocked when two characters already follow it */
        if (dotPos >= 0) {

            // protects against many dots
            if (source == "." || source == ",") {
                return ""
            }
            // if the text is entered before the dot
            if (dend <= dotPos) {
                return null
            }
            // With "3.14" the separator is at 1 and 4 - 1 = 3 > 2, so a character typed after it
            // is dropped.
            if (len - dotPos > 2) {
                return "" // case: '.' is there and 2 digit after the dot have been typed
            }
        }

        return null
    }
}
