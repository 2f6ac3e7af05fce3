/*
 * Text watcher that empties an edit field when its whole text is a single "0" or ".". All three
 * mode branches run the same check.
 */
package com.sybelix.listing.business.domain.utils

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import java.util.regex.Pattern

class LeadingZeroWatcher(
    private val editText: TextInputEditText,
    private val mode: Int
) :
    TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    
    }
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        
        when (mode) {
            0 -> {
                val zero = Pattern.compile("^[0.]")
                // matches() requires the entire text to fit the one-character pattern, so "0" and
                // "." are cleared while "05", "0.5" or "00" are left alone.
                if (zero.matcher(editText.text.toString()).matches()) {
                    // setText fires this watcher again with empty text, which does not match, so
                    // the nested call ends after one check.
                    editText.setText("")
                }
            }
            
            1 -> {
                val zero = Pattern.compile("^[0.]")
                if (zero.matcher(editText.text.toString()).matches()) {
                    editText.setText("")
                }
            }
            
            else -> {
                val zero = Pattern.compile("^[0.]")
                if (zero.matcher(editText.text.toString()).matches()) {
                    editText.setText("")
                }
            }
        }
        
        
    }
    
    override fun afterTextChanged(s: Editable?) {
    
    }
}
