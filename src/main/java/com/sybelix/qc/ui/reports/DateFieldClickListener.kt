package com.sybelix.qc.ui.reports

import android.view.View
import com.google.android.material.textfield.TextInputEditText

/**
 * Opens the date picker for the start date (action 0) or for the end date.
 */
class DateFieldClickListener(private val fragment: QcReportsFragment, private val dateField: TextInputEditText, private val action:Int): View.OnClickListener {
    /**
     * The true flag marks the start date, so that picker writes startCalendar and the other writes
     * endCalendar.
     */
    override fun onClick(v: View) {

        when(action){
            0->{
                fragment.openCalender(dateField,true)
            }
            else->{
                fragment.openCalender(dateField,false)
            }
        }
    }

}
