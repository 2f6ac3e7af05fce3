/*
 * Empties a number field of the additional-fields screen when its whole text is a lone zero or
 * point; only onTextChanged acts. Selector 0 checks progressIndicator and any other value checks
 * dividerView, and the field's own text is read rather than the text passed in.
 */
package com.sybelix.qc.ui.upload

import android.text.Editable
import android.text.TextWatcher
import java.util.regex.Pattern
import databinding.ActivityAdditionalFieldsBinding

class LeadingZeroTextWatcher(
    val binding: ActivityAdditionalFieldsBinding,
    val selector: Int
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}

    // Clears the field when its whole text is a single "0" or "."
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        when (selector) {
            0 -> {
                val p = Pattern.compile("^[0.]")
                val m = p.matcher(binding.extraView.progressIndicator.text.toString())
                // matches() needs the whole text to fit, so "0" or "." clears but "05" or "10"
                // stay. If this watcher is on the same field, clearing runs it again, and the
                // empty text then fails to match, which ends the cycle.
                if (m.matches()) {
                    binding.extraView.progressIndicator.setText("")
                }
            }

            else -> {
                val p = Pattern.compile("^[0.]")
                val m = p.matcher(binding.extraView.dividerView.text.toString())
                if (m.matches()) {
                    binding.extraView.dividerView.setText("")
                }
            }
        }
    }
}
