/*
 * Handles taps on the receipt screen's controls, choosing the behaviour by actionId. Action 0
 * shows a dialog that offers camera or gallery. Action 1 opens a date picker seeded from the
 * activity's transferDate, or from today when none is set. Any other value posts the activity's
 * pending upload part to its view model as FetchUploadUrl. The camera and gallery buttons are
 * handed to PermissionDialogClickListener with actions 1 and 2, which take over the permission
 * checks and launching.
 */
package com.sybelix.listing.ui.myCart.paymentDetails

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.View
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.utils.DatePickerListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar

class ReceiptClickListener(private val activity: RTGSPaymentActivity, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val builder = MaterialAlertDialogBuilder(
                    activity,
                    R.style.MaterialAlertDialog_Rounded
                )
                // Inflate and set the layout for the dialog
                val createDialog = builder
                    .setView(LayoutInflater.from(activity).inflate(R.layout.dialog_image_picker, null))
                    .create().apply {
                        setCanceledOnTouchOutside(true)
                        show()
                    }
                // The buttons are looked up after show(), and a null lookup leaves that button
                // without a listener.
                val cameraButton = createDialog.findViewById<MaterialButton>(R.id.btn_camera)
                val galleryButton = createDialog.findViewById<MaterialButton>(R.id.btn_gallery)
                cameraButton?.setOnClickListener(
                    PermissionDialogClickListener(
                        createDialog,
                        activity,
                        1
                    )
                )
                // Action 2 falls into the else branch of PermissionDialogClickListener, which is
                // the gallery path.
                galleryButton?.setOnClickListener(
                    PermissionDialogClickListener(
                        createDialog,
                        activity,
                        2
                    )
                )
            }

            1 -> {
                val profileBinding = activity.binding
                val dateOfBirth = profileBinding.fieldOneView
                val calendar = activity.transferDate
                val calendarInstance = Calendar.getInstance()
                // Each field falls back to today on its own when transferDate is null.
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no adjustment is
                // needed.
                val year = calendar?.get(Calendar.YEAR) ?: calendarInstance.get(Calendar.YEAR)
                val month = calendar?.get(Calendar.MONTH) ?: calendarInstance.get(Calendar.MONTH)
                val day =
                    calendar?.get(Calendar.DAY_OF_MONTH) ?: calendarInstance.get(Calendar.DAY_OF_MONTH)
                // The picked date goes to DatePickerListener, built with fieldOneView, the
                // activity and 1.
                DatePickerDialog(
                    activity, DatePickerListener(
                        dateOfBirth,
                        activity,
                        1
                    ), year, month, day
                ).show()
            }

            else -> {
                // Uploads whatever receipt part the activity currently holds; none picked sends nothing.
                activity.uploadRequestBody?.let { activity.viewModel.setStateEvent(FetchUploadUrl(it)) }
            }
        }
    }
}
