/*
 * Receives a picked date. In mode 0 it writes the date to a report date field and stores it as the
 * fragment's start or end Calendar; any other mode passes the pick to
 * TransactionFragment.onDateChosen.
 */
package com.sybelix.qc.ui.reports

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.project.sybelix.ui.transaction.TransactionFragment
import java.util.Calendar

class QcReportsDateSetListener(private val dateField: TextInputEditText, private val isStartDate: Boolean, private val fragment: Fragment, private val mode:Int):
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        when(mode){

            0->{
                val fragment = fragment as QcReportsFragment
                // the picker's month is zero-based
                dateField.setText(String.format("%02d-%02d-%04d", monthOfYear + 1, dayOfMonth, year))
                val calendar: Calendar
                if (isStartDate) {
                    calendar = Calendar.getInstance()
                    fragment.startCalendar = calendar
                } else {
                    calendar = Calendar.getInstance()
                    fragment.endCalendar = calendar
                }
                // The fragment already holds this Calendar, so setting it here updates the stored
                // date; the time of day stays at the current time.
                calendar.set(year, monthOfYear, dayOfMonth)
            }
            else->{
                TransactionFragment.onDateChosen(
                    dateField, isStartDate, fragment as TransactionFragment, view, year, monthOfYear, dayOfMonth
                )
            }
        }
    }
}
