/*
 * Shows a rounded Material alert dialog with a month picker and a year picker, both starting at
 * the current month and year. onCreateDialog inflates the layout and sets the picker ranges. It
 * then gives the filter button a DialogButtonClickListener that receives this fragment, both
 * pickers, the dialog and code 0, and gives the cancel button a listener that only dismisses. The
 * built dialog is returned for DialogFragment to show.
 */
package com.sybelix.common.business.domain.utils

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import com.sybelix.common.R.style as StyleRes
import java.util.Calendar

class MonthYearPickerDialogFragment : DialogFragment() {

    /**
     * Null until a caller assigns it; nothing in this class reads it.
     */
    var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val cal = Calendar.getInstance()
        val builder = MaterialAlertDialogBuilder(requireActivity(), StyleRes.MaterialAlertDialog_Rounded)
        val dialogView = layoutInflater.inflate(LayoutRes.month_year_picker_dialog, null)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        val monthPicker = dialogView.findViewById<NumberPicker>(IdRes.picker_month)
        val yearPicker = dialogView.findViewById<NumberPicker>(IdRes.picker_year)
        val currentYear = cal.get(Calendar.YEAR)
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        // Calendar.MONTH counts from 0, so adding 1 fits the 1 to 12 range: in March it returns 2
        // and the picker shows 3.
        monthPicker.value = cal.get(Calendar.MONTH) + 1
        yearPicker.minValue = 1900
        yearPicker.maxValue = currentYear
        yearPicker.value = currentYear
        val btnFilter = dialogView.findViewById<MaterialButton>(IdRes.btn_filter)
        val btnCancel = dialogView.findViewById<MaterialButton>(IdRes.btn_cancel)

        btnFilter?.setOnClickListener(
            DialogButtonClickListener(
                this,
                yearPicker,
                monthPicker,
                alertDialog, initialValue
            )
        )
        btnCancel?.setOnClickListener(DismissDialogClickListener(alertDialog, initialValue))
        return alertDialog
    }

    companion object {
        const val initialValue = 0
    }
}
