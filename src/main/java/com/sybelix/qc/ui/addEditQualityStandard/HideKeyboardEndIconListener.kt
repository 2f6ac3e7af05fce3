/*
 * Hides the soft keyboard each time the watched TextInputLayout's end icon changes, whatever the
 * previous icon was. It uses that layout's window token and no flags.
 */
package com.sybelix.qc.ui.addEditQualityStandard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputLayout

class HideKeyboardEndIconListener(private val activity: AddEditQualityStandardActivity) :
    TextInputLayout.OnEndIconChangedListener {
    override fun onEndIconChanged(textInputLayout: TextInputLayout, previousIcon: Int) {
        val imm: InputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(textInputLayout.windowToken, 0)
    }
}
