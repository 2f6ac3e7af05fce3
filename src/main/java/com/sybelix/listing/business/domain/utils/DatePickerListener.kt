/*
 * Date-set callback that writes the picked date into a text field as dd-MM-yyyy and stores a
 * matching Calendar in the owner. For mode 0 the owner must be a Kotlin Ref.ObjectRef holder; for
 * any other mode it must be an RTGSPaymentActivity.
 */
package com.sybelix.listing.business.domain.utils

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.sybelix.listing.ui.myCart.paymentDetails.RTGSPaymentActivity
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar
import kotlin.jvm.internal.Ref

class DatePickerListener(
    private val editText: TextInputEditText,
    private val owner : Any,
    private val mode: Int
) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        when (mode) {
            0->{
                // Ref.ObjectRef is the holder Kotlin creates for a captured var, so the caller's
                // variable sees the new Calendar; any other owner type makes this cast throw
                // ClassCastException.
                val myCalendar : Ref.ObjectRef<Calendar> = owner as Ref.ObjectRef<Calendar>
                val dd = String.format("%02d", dayOfMonth)
                // DatePicker months are zero-based, so monthOfYear 0 becomes "01" and 11 becomes
                // "12".
                val mm = String.format("%02d", (monthOfYear + 1))
                val yy = String.format("%04d", year)
                val date = "$dd-$mm-$yy"
                editText.setText(date)
                myCalendar.element = Calendar.getInstance()
                // getInstance gives the current moment and set replaces only year, month and day,
                // so the time of day stays the current one.
                myCalendar.element.set(year, monthOfYear, dayOfMonth)
                
            }
            
            else->{
                // The picked Calendar is stored in the activity's transferDate, replacing any
                // earlier choice.
                var act = owner as RTGSPaymentActivity
                val isPermissionRequest = RTGSPaymentActivity.isPermissionRequested
                val dd = String.format("%02d", dayOfMonth)
                val mm = String.format("%02d", (monthOfYear + 1))
                val yy = String.format("%04d", year)
                val date = "$dd-$mm-$yy"
                editText.setText(date)
                act.transferDate = Calendar.getInstance()
                act.transferDate!!.set(year, monthOfYear, dayOfMonth)
                
                
            }
        }
        
    }
}
