/*
 * Clears the total weight field (action 0) or the total quantity field (any other action) whenever
 * its entire text is a lone "0" or ".", so neither can start the number. It checks the bound
 * field's text rather than the s argument.
 */
package commoditydetails

import android.text.Editable
import android.text.TextWatcher
import com.sybelix.qc.databinding.ActivityInwardCommodityDetailsBinding
import java.util.regex.Pattern

class LeadingZeroTextWatcher(
    private val binding: ActivityInwardCommodityDetailsBinding, private val action: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (action) {
            0 -> {
                // Clear the field when its whole text is a single 0 or dot
                val pattern = Pattern.compile("^[0.]")
                val matcher = pattern.matcher(binding.inputTotalWeight.text.toString())
                if (matcher.matches()) {
                    // Setting empty text fires this watcher again, but an empty string fails the
                    // match, so it does not loop; "05" or "0.5" entered in one paste is kept.
                    binding.inputTotalWeight.setText("")
                }
            }
            else -> {
                // Clear the field when its whole text is a single 0 or dot
                val pattern = Pattern.compile("^[0.]")
                val matcher = pattern.matcher(binding.inputTotalQuantity.text.toString())
                if (matcher.matches()) {
                    binding.inputTotalQuantity.setText("")
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
