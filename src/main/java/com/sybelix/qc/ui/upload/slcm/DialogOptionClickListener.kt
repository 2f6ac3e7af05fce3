/*
 * Click handler for the upload screen, where the action chooses what to open. Action 0 builds and
 * shows a non-cancelable sample-weight dialog and wires its buttons. Action 1 and any other value
 * open a QCAddBUSFragment bottom sheet of type BUSINESS or CID, with the fragment as its
 * completion listener. Both sheet branches go through CommonUtils.throttleClick with the
 * fragment's clickThrottleMillis and store the clickTime it passes back in that field for the next
 * check.
 */
package com.sybelix.qc.ui.upload.slcm

import android.view.LayoutInflater
import android.view.View
import com.sybelix.qc.R.layout as LayoutIds
import com.sybelix.qc.R.style as StyleIds
import com.sybelix.qc.R.id as ViewIds
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.listing.business.domain.utils.LeadingZeroWatcher
import com.sybelix.qc.ui.businessUnitDetails.DismissDialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

class DialogOptionClickListener(
    val fragment: QcUploadSLCMFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val dialogBuilder = MaterialAlertDialogBuilder(
                    fragment.requireContext(),
                    StyleIds.MaterialAlertDialog_Rounded
                )
                val dialogView = LayoutInflater.from(fragment.requireContext()).inflate(
                    LayoutIds.dialog_sample_weight,
                    null
                )
                dialogBuilder.setView(dialogView)
                val dialog = dialogBuilder.create()
                // Back presses and outside taps do not close this dialog, so it is closed through
                // its own buttons.
                dialog.setCancelable(false)
                dialog.show()

                // These lookups come after show() because the dialog's view hierarchy is installed
                // when it is shown; before that, findViewById can return null.
                val inputWeight = dialog.findViewById<TextInputEditText>(ViewIds.input_weight)
                val btnAdd = dialog.findViewById<MaterialButton>(ViewIds.dialogButtonAdd)
                val btnCancel = dialog.findViewById<MaterialButton>(ViewIds.dialogButtonCancel)

                // The watcher is attached only when the field was found, as the safe call shows.
                inputWeight?.addTextChangedListener(LeadingZeroWatcher(inputWeight, 2))

                // Add hands the input field, the fragment and the dialog to
                // DispatchingClickListener, while Cancel gets a DismissDialogClickListener for the
                // same dialog.
                btnAdd!!.setOnClickListener(
                    DispatchingClickListener(inputWeight, 22, fragment, dialog)
                )
                btnCancel!!.setOnClickListener(DismissDialogClickListener(dialog, 17))
            }

            1 -> {
                CommonUtils.throttleClick(fragment.clickThrottleMillis) { clickTime ->
                    fragment.clickThrottleMillis = clickTime
                    // Setting the fragment as completionListener lets the sheet report back to the
                    // screen that opened it.
                    val bottomSheetFragment =
                        QCAddBUSFragment.newInstance(QCAddBUSType.BUSINESS).apply {
                            completionListener = fragment
                        }
                    bottomSheetFragment.showNow(fragment.childFragmentManager, "QCAddBUSFragment")
                    // showNow runs the transaction at once, so the dialog is already created and
                    // shown here.
                    (bottomSheetFragment.dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
                        CommonUtils.disableDragging(bottomSheetDialog)
                    }
                }
            }

            else -> {
                CommonUtils.throttleClick(fragment.clickThrottleMillis) { clickTime ->
                    fragment.clickThrottleMillis = clickTime
                    // Same steps as the BUSINESS branch but with type CID; both sheets use the
                    // same fragment tag.
                    val bottomSheetFragment =
                        QCAddBUSFragment.newInstance(QCAddBUSType.CID).apply {
                            completionListener = fragment
                        }
                    // The as? cast skips disabling dragging if the dialog is not a
                    // BottomSheetDialog.
                    bottomSheetFragment.showNow(fragment.childFragmentManager, "QCAddBUSFragment")
                    (bottomSheetFragment.dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
                        CommonUtils.disableDragging(bottomSheetDialog)
                    }
                }
            }
        }
    }
}
