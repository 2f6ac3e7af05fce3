/*
 * onCreate reads the id, builds the screen binding, wires the view-more, terms and print controls,
 * starts observing the view model, and then asks it to load. Each successful details state goes to
 * showReport, which stores it in reportDetails and fills the id, commodity, image pager and three
 * lists. The specification list first shows three rows, while the whole list is kept in
 * qcSpecList. Printing and deleting run through dialogs whose buttons delegate, with small integer
 * codes, to DialogClickListener, ReportClickHandler and PrinterSelectListener. Those handlers are
 * given this activity, whose printerList, printerDevice and reportDetails stay reachable to them.
 */
package com.sybelix.qc.ui.qcReportDetails

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding.ScreenBinding
import app.qc.imagepager.QcImagePagerAdapter
import beltaro.SpecificationItem
import androidx.activity.viewModels
import app.result22.Success
import com.bumptech.glide.RequestManager
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.sybelix.common.business.domain.utils.collectLatestFlow
import com.sybelix.qc.R
import com.sybelix.qc.business.domain.model.qcReportDetails.QcReportDetailsResponse
import com.sybelix.qc.ui.manualQC.btUtilities.BluetoothManager.BluetoothState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One QC report, opened with its id in the REPORT_ID extra (from the home list, the reports list
 * or a notification). Loads the report, reloads it when the connection returns, and closes with
 * result 1100 once the report is deleted (the reports list then reloads).
 */
@AndroidEntryPoint
class QcReportDetailsActivity : Hilt_QcReportDetailsActivity() {

    /**
     * Hilt sets this during super.onCreate; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var glideRequestManager: RequestManager

    /**
     * The view model is scoped to this activity, so it survives rotation and its LiveData
     * re-delivers the last state to the new observers.
     */
    val viewModel: QcReportDetailsViewModel by viewModels()

    lateinit var reportId: String

    /** The last loaded report; null until the first load succeeds. */
    var reportDetails: QcReportDetailsResponse? = null

    val btManager by lazy { BluetoothState() }
    var bluetoothEnabled = false

    /** Paired printers offered for the certificate print, and the one picked. */
    var printerList: List<BluetoothConnection>? = null
    var printerDevice: BluetoothConnection? = null

    lateinit var binding: ScreenBinding

    /** The report's full specification list, and the adapter showing it or its first three rows. */
    var qcSpecList: List<SpecificationItem>? = null
    var qcSpecAdapter: SpecificationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id, which is still passed to fetchReportDetails below.
        reportId = intent.getStringExtra("REPORT_ID").orEmpty()
        // The layout is inflated without a parent and cast, so its root must be a
        // CoordinatorLayout.
        val root = layoutInflater.inflate(R.layout.activity_qc_report_details, null, false) as CoordinatorLayout
        binding = ScreenBinding(root, root.findViewById(R.id.divider_three), root.findViewById(R.id.list_layout))
        setContentView(root)
        setSupportActionBar(root.findViewById(R.id.toolbar))
        // binding is assigned above because this listener receives it at construction.
        binding.dividerThree.setOnClickListener(ViewMoreClickListener(this, binding))
        findViewById<View>(R.id.terms).setOnClickListener(ReportClickHandler(this, 0))
        findViewById<View>(R.id.print).setOnClickListener { showPrinterDialog() }
        // Only Success states are handled here; loading and error states change nothing on screen.
        viewModel.detailsState.observe(this) { state ->
            if (state is Success) showReport(state.data as QcReportDetailsResponse)
        }
        viewModel.updateState.observe(this) { state ->
            if (state is Success) {
                // Code 1100 tells the reports list to reload. It is set before finish so the
                // caller receives it.
                setResult(1100, Intent())
                finish()
            }
        }
        // Each NetworkAvailable event loads the same report again, and showReport then replaces
        // every list.
        collectLatestFlow(viewModel.eventFlow) {
            if (it is NetworkAvailable) viewModel.fetchReportDetails(reportId)
        }
        // This initial load runs on every onCreate, including after a configuration change.
        viewModel.fetchReportDetails(reportId)
    }

    private fun showReport(details: QcReportDetailsResponse) {
        // The report is stored first, so click handlers built earlier read the newest one.
        reportDetails = details
        val state = SetReportDetails(details)
        findViewById<TextView>(R.id.qc_id).text = details.qcId
        findViewById<TextView>(R.id.commodity_name).text = details.commodityDataQc.name
        findViewById<ViewPager>(R.id.view_pager).adapter =
            QcImagePagerAdapter(this, details.imageUrlList, QcReportDetailsHelper(state, this))
        findViewById<View>(R.id.view_sample_images).setOnClickListener(ViewMoreClickListener(state, this))
        // Null quality or manual results become empty lists. Each adapter gets its own ArrayList
        // copy of the report's list.
        showList(R.id.quality_results, ProgressAdapter().apply { results = ArrayList(details.qualityResultQc?.result.orEmpty()) })
        showList(R.id.manual_qc_results, QcReportDetailsAdapter().apply { items = ArrayList(details.manualQCResult.orEmpty()) })
        qcSpecList = details.qcStandardListModel.specificationModel
        // take(3) shows rows 0 to 2 of a five-item list, and shows every row when there are fewer
        // than three. The !! throws if specificationModel is null.
        qcSpecAdapter = SpecificationAdapter().apply { specifications = ArrayList(qcSpecList!!.take(3)) }
        showList(R.id.list_layout, qcSpecAdapter!!)
    }

    private fun showList(id: Int, adapter: RecyclerView.Adapter<*>) {
        // Each call installs a new layout manager and adapter, so a reload replaces the previous
        // list contents outright.
        val list = findViewById<RecyclerView>(id)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    /** Offers the paired printers; printing starts from the dialog once one is picked. */
    private fun showPrinterDialog() {
        // show() is called before the lookups because findViewById on an AlertDialog finds views
        // only after it has been shown.
        val dialog = MaterialAlertDialogBuilder(this)
            .setView(layoutInflater.inflate(R.layout.dialog_qc_success, null, false)).show()
        val printButton = dialog.findViewById<MaterialButton>(R.id.printButton)
        // The paired printers are read again each time the dialog opens; a null list gives an
        // empty dropdown through orEmpty.
        printerList = BluetoothPrintersConnections().list?.toList()
        dialog.findViewById<MaterialAutoCompleteTextView>(R.id.printer_list_tv)?.apply {
            // Names are listed in printerList order, so a click on dropdown position i corresponds
            // to printerList[i].
            setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, printerList.orEmpty().map { it.device.name }))
            onItemClickListener = PrinterSelectListener(this@QcReportDetailsActivity, printButton)
        }
        // Code 1 sends the print button's click to ReportClickHandler, sharing this activity's
        // printer fields.
        printButton?.setOnClickListener(ReportClickHandler(this, 1))
        // The scan and close buttons share one listener class and are told apart by codes 0 and 1.
        dialog.findViewById<View>(R.id.bluetoothScanBtn)?.setOnClickListener(DialogClickListener(this, dialog, 0))
        dialog.findViewById<View>(R.id.dialogButton)?.setOnClickListener(DialogClickListener(this, dialog, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_qc_report_details, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items other than delete go to the default handling.
        if (item.itemId != R.id.delete_report) return super.onOptionsItemSelected(item)
        // The positive listener is null here and replaced below. A listener set directly on the
        // button stops the dialog from closing on its own, so DialogClickListener decides when to
        // dismiss it.
        val dialog = MaterialAlertDialogBuilder(this).setMessage(R.string.text_delete_report_confirm)
            .setPositiveButton(R.string.text_delete_report, null).setNegativeButton(android.R.string.cancel, null).show()
        // Code 2 selects the delete action of DialogClickListener.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(DialogClickListener(this, dialog, 2))
        return true
    }

    /**
     * Left empty, so changes in network status show no snackbar on this screen.
     */
    override fun showNetworkSnackBar(status: Boolean) {
    }

    companion object {
        const val defaultFlag = 0
    }
}
