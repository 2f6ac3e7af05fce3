/*
 * Runs one of three dialog actions, picked by the action number, then dismisses the dialog. The
 * actions are: start scanning for a result (request code 115), leave with result code 100 after
 * resetting the image index, or delete the report.
 */
package com.sybelix.qc.ui.qcReportDetails

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.sybelix.qc.ui.ScanningActivity
import com.sybelix.qc.ui.upload.imageSelection.ImageSelectionActivity
import kotlinx.coroutines.launch

class DialogClickListener(private val activity: QcReportDetailsActivity, private val dialog: AlertDialog, private val action: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.startActivityForResult(Intent(activity, ScanningActivity::class.java), 115)
                dialog.dismiss()
            }
            1 -> {
                ImageSelectionActivity.currentImageIndex = 0
                activity.setResult(100, Intent())
                activity.finish()
                dialog.dismiss()
            }
            else -> {
                // Launched in the activity's lifecycle scope; the dialog closes without waiting
                // for the delete event to be handled.
                activity.lifecycleScope.launch { activity.viewModel.setStateEvent(DeleteQcReport(activity.reportId)) }
                dialog.dismiss()
            }
        }

    }
}
