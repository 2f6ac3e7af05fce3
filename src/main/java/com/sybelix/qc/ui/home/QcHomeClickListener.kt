/*
 * Handles a click on the home fragment with one of three actions fixed at construction. The
 * actions are navigating to the reports destination, opening the fragment's current report, or
 * asking again for location permission through the host QcMainActivity. The report action reads
 * the fragment's reportStatus, isManualQcCompleted and isAIModelAvailable to choose between the
 * details screen and the manual QC screen.
 */
package com.sybelix.qc.ui.home

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.sybelix.qc.business.domain.utils.enums.ReportStatus
import com.sybelix.qc.ui.main.QcMainActivity
import com.sybelix.qc.ui.manualQC.ManualQCActivity
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsActivity
import com.sybelix.qc.R.id as ViewIds

class QcHomeClickListener(private val context: QcHomeFragment, private val actionType: Int) :
    View.OnClickListener {

    /**
     * Values for actionType; any other value falls through to the location-permission branch.
     */
    private companion object {

        const val ACTION_REDIRECT_TO_YOUR_REPORTS = 0
        const val ACTION_REDIRECT_TO_REPORT_DETAILS = 1
    }

    override fun onClick(v: View?) {

        when (actionType) {

            ACTION_REDIRECT_TO_YOUR_REPORTS -> {

                context.findNavController().navigate(ViewIds.nav_qc_reports)

            }

            ACTION_REDIRECT_TO_REPORT_DETAILS -> {
                // A report whose status is IN_PROGRESS ignores the click; every other status opens
                // a screen.
                if (context.reportStatus != ReportStatus.IN_PROGRESS.label) {

                    if (context.reportStatus == ReportStatus.MANUAL_PENDING.label) {
                        // A MANUAL_PENDING report opens details only once manual QC is completed
                        // or the AI model is available. Otherwise ManualQCActivity is started
                        // through the fragment's activityLauncher instead of startActivity.
                        if (context.isManualQcCompleted || context.isAIModelAvailable) {

                            val intent = Intent(context.activity, QcReportDetailsActivity::class.java)
                            intent.putExtra("REPORT_ID", context.reportId)
                            context.startActivity(intent)
                        } else {
                            val intent = Intent(context.activity, ManualQCActivity::class.java)
                            intent.putExtra("REPORT_ID", context.reportId)
                            context.activityLauncher.launch(intent)
                        }
                    } else {
                        val intent = Intent(context.activity, QcReportDetailsActivity::class.java)
                        intent.putExtra("REPORT_ID", context.reportId)
                        context.startActivity(intent)
                    }
                }
            }

            else -> {

                // Any other action resets the retry count and asks for the location permission again
                val activity = (context.activity as QcMainActivity)
                activity.locationRetryCount = 0
                activity.requestLocationPermission(activity.locationRequestCode)

            }

        }
    }
}
