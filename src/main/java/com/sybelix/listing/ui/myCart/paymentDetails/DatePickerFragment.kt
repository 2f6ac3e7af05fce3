package com.sybelix.listing.ui.myCart.paymentDetails

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.sybelix.listing.business.domain.utils.DatePickerListener
import java.util.Calendar

/**
 * Transfer date picker of the RTGS payment screen: opens on the date picked before, or on today,
 * and hands the pick to DatePickerListener, which fills the date field and the activity's
 * transferDate.
 */
class DatePickerFragment : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity() as RTGSPaymentActivity
        val calendar = activity.transferDate ?: Calendar.getInstance()
        return DatePickerDialog(
            activity, DatePickerListener(activity.binding.fieldOneView, activity, 1),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
    }
}
