/*
 * Blanks a numeric field on the commodity details screen whenever its entire text is a single "0"
 * or "." character, choosing the weight or quantity field by mode. It reads the field through the
 * binding rather than from the changed text it is handed.
 */
package app.commodity.ui

import android.text.Editable
import android.text.TextWatcher
import com.sybelix.qc.databinding.ActivityRoutineCommodityDetailsBinding
import java.util.regex.Matcher
import java.util.regex.Pattern

// Clears the watched field when its whole text is a lone "0" or "."
class LeadingZeroTextWatcher(val binding : ActivityRoutineCommodityDetailsBinding, val mode : Int) : TextWatcher
{
    override fun beforeTextChanged(s : CharSequence?, start : Int, count : Int, after : Int) {
    }

    override fun onTextChanged(s : CharSequence?, start : Int, before : Int, count : Int) {
        // Mode 0 watches the total weight; any other mode watches the total quantity.
        when (mode) {
            0 -> {
                var pattern : Pattern = Pattern.compile("^[0.]")

                var m : Matcher = pattern.matcher(binding.inputTotalWeight.text.toString())

                // matches() must cover the whole text, so "05" or "0.5" stay as typed and only a
                // one-character "0" or "." is cleared.
                if (m.matches()) {
                    // setText("") fires this watcher again, but empty text fails the pattern, so
                    // the clearing stops after one pass.
                    binding.inputTotalWeight.setText("")
                }
            }
            else -> {
                var pattern : Pattern = Pattern.compile("^[0.]")

                var m : Matcher = pattern.matcher(binding.inputTotalQuantity.text.toString())

                if (m.matches()) {
                    binding.inputTotalQuantity.setText("")
                }
            }
        }
    }

    override fun afterTextChanged(s : Editable?) {
    }
}
