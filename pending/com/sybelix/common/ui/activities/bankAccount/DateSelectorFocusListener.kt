package com.sybelix.common.ui.activities.bankAccount

import android.view.View
import android.widget.EditText
import com.google.android.material.datepicker.DateSelector

// The date picker library's own focus listener over an EditText array, recovered into
// AddBankAccountFocusChangeListener's last branch; split off from it, as nothing of the app builds it.
class DateSelectorFocusListener(private val target: Any?) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        DateSelector.e(target as Array<EditText?>? as Array<EditText?>, v, hasFocus)
    }
}
