package com.sybelix.qc.ui.qcReportDetails

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.result22.Success
import com.bumptech.glide.RequestManager
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection
import com.sybelix.common.business.domain.utils.collectLatestFlow
import com.sybelix.qc.business.domain.model.qcReportDetails.QcReportDetailsResponse
import com.sybelix.qc.ui.manualQC.btUtilities.BluetoothManager.BluetoothState
import javax.inject.Inject

/**
 * One QC report, opened with its id in the REPORT_ID extra (from the home list, the reports list
 * or a notification). Loads the report, reloads it when the connection returns, and closes with
 * result 100 once the report is deleted.
 */
class QcReportDetailsActivity : Hilt_QcReportDetailsActivity() {

    @Inject
    lateinit var glideRequestManager: RequestManager

    val viewModel: QcReportDetailsViewModel by viewModels()

    lateinit var reportId: String

    /** The last loaded report; null until the first load succeeds. */
    var reportDetails: QcReportDetailsResponse? = null

    val btManager by lazy { BluetoothState() }
    var bluetoothEnabled = false

    /** Paired printers offered for the certificate print, and the one picked. */
    var printerList: List<BluetoothConnection>? = null
    var printerDevice: BluetoothConnection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportId = intent.getStringExtra("REPORT_ID").orEmpty()
        viewModel.detailsState.observe(this) { state ->
            if (state is Success) reportDetails = state.data as QcReportDetailsResponse
        }
        viewModel.updateState.observe(this) { state ->
            if (state is Success) {
                setResult(100, Intent())
                finish()
            }
        }
        collectLatestFlow(viewModel.eventFlow) {
            if (it is NetworkAvailable) viewModel.fetchReportDetails(reportId)
        }
        viewModel.fetchReportDetails(reportId)
    }

    override fun showNetworkSnackBar(status: Boolean) {
    }

    companion object {
        const val defaultFlag = 0
    }
}
