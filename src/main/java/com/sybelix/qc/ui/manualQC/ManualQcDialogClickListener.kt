package com.sybelix.qc.ui.manualQC

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sybelix.qc.ui.ScanningActivity
import com.sybelix.qc.ui.upload.imageSelection.ImageSelectionActivity

/**
 * action 0 opens the scanner; any other value closes this screen and returns result 1100 (the
 * report changed), on which the reports list reloads.
 */
class ManualQcDialogClickListener(
    private val activity: ManualQCActivity,
    private val mDialog: AlertDialog,
    private val action: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            0 -> {
                val intent =
                    Intent(activity, ScanningActivity::class.java)
                // Request code 115 lets the activity's result handler recognise a return from the
                // scanner.
                activity.startActivityForResult(
                    intent,
                    115
                )
                mDialog.dismiss()
            }
            else -> {
                // Resets the shared image index so the next image selection starts at the first
                // image.
                ImageSelectionActivity.currentImageIndex = 0
                activity.setResult(1100, Intent())
                activity.finish()
                mDialog.dismiss()
            }
        }
    }
}
