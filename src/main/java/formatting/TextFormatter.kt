package formatting

import android.widget.TextView

/**
 * Puts a prefix and a value into a text view: the value is appended to the builder that holds
 * the prefix (a label, a rupee sign, a dialling code) and the whole text is shown.
 */
object TextFormatter {

    fun appendText(builder: StringBuilder, value: Any?, view: TextView) {
        builder.append(value)
        view.text = builder.toString()
    }

    fun setCurrencyText(builder: StringBuilder, value: Any?, view: TextView) = appendText(builder, value, view)

    fun appendMobileLink(builder: StringBuilder, value: Any?, view: TextView) = appendText(builder, value, view)
}
