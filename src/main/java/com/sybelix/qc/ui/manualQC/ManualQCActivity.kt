/*
 * Shows a manual quality-check form for one report and, after a successful submit, guides the user
 * to print the result or open its PDF. onCreate reads the report id from the intent and asks the
 * view model for the form and the report details. It then observes three LiveData states and a
 * form flow; the flow rebuilds one input row per parameter into formContainer and
 * viewModel.pendingItems. A submit success runs the Bluetooth permission and enable checks, then
 * showPrinterDialog, which lists printers or sends the user to ScanningActivity under request code
 * 115; a RESULT_OK return from there reopens the dialog. reportDetails and qualityResultPdf are
 * filled from deleteState and read only by the dialog's PDF button.
 */
package com.sybelix.qc.ui.manualQC

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.sybelix.qc.databinding.ActivityManualQcactivityBinding
import com.sybelix.qc.R
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DecimalInputFilter
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.qc.business.domain.model.qcReportDetails.QcReportDetailsResponse
import com.sybelix.qc.business.domain.utils.CheckedChangeToggler
import com.sybelix.qc.ui.ScanningActivity
import com.sybelix.qc.ui.manualQC.btUtilities.BluetoothManager.BluetoothState
import app.qc.ManualQcParamItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import qc.ManualQcFormItem
import qc.ManualQcFormItem2
import logging.Logger
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections

class ManualQCActivity : Hilt_ManualQCActivity() {
    lateinit var binding: ActivityManualQcactivityBinding
    /**
     * Set once in onCreate from the REPORT_ID extra and reused for the form, details and
     * confirmation requests.
     */
    lateinit var reportId: String
    /**
     * Chosen from the printer dropdown; the tapped position indexes into btPrinters, so the two
     * must come from the same dialog opening.
     */
    var selectedPrinter: BluetoothConnection? = null
    var reportDetails: QcReportDetailsResponse? = null
    /**
     * Assigned only when deleteState reports Success, so the PDF button checks isInitialized
     * before reading it.
     */
    lateinit var qualityResultPdf: String
    internal val viewModel: ManualQCViewModel by viewModels()
    /**
     * Becomes true once permissions are granted and the adapter is on, letting later submit
     * successes skip straight to the printer dialog.
     */
    var bluetoothReady = false
    val formViews = ArrayList<ManualQcParamItem>()
    val bluetoothManager by lazy {
        BluetoothState()
    }
    val deviceList = ArrayList<Any>()
    /**
     * Continues the submit flow only when every requested permission is granted; if any is denied
     * the callback does nothing and no dialog appears.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grants ->
        if (grants.isNotEmpty() && grants.values.all { it }) {
            // Rechecks the adapter state here, but opens the dialog whether or not Bluetooth is
            // on.
            bluetoothReady = bluetoothManager.isBluetoothEnabled()
            showPrinterDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualQcactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // The non-null assertion makes the activity throw at start if it is launched without
        // REPORT_ID.
        reportId = intent.getStringExtra("REPORT_ID")!!
        showProgress(false)
        // Indefinite snackbar kept for showNetworkSnackBar, which shows and dismisses it as
        // connectivity changes.
        snack = Snackbar.make(binding.root, getString(R.string.text_network_not_available), Snackbar.LENGTH_INDEFINITE)
        binding.btnSubmit.setOnClickListener {
            QCConfirmationDialog.showConfirmationDialog(this, reportId)
        }
        // Both requests are sent before the observers below attach; LiveData hands its latest
        // value to an observer when it becomes active, so early results still reach them.
        viewModel.setStateEvent(GetManualQcForm(reportId))
        viewModel.setStateEvent(GetReportDetails(reportId))
        viewModel.manualQcState.observe(this, Observer { resultState ->
            when (resultState) {
                is Success -> {
                    // Success only passes the items to the view model; the views are built in the
                    // formDataFlow collector further down.
                    viewModel.createForm(resultState.data as List<ManualQcFormItem>)
                }

                is Error -> {
                    CommonUtils.showShortToast(
                        this, resultState.exception.message
                    )
                }

                is LoadingState -> {
                    showProgress(resultState.isLoading)
                }
            }
        })
            // Registered once, alongside the form state observer
            viewModel.deleteState.observe(this, Observer { state ->
                when (state) {
                    is Success -> {
                        // A null payload leaves qualityResultPdf as an empty string, which the PDF
                        // button treats the same as not loaded.
                        reportDetails = state.data as QcReportDetailsResponse?
                        qualityResultPdf = reportDetails?.qualityResultPdf ?: ""
                    }

                    is Error -> CommonUtils.showShortToast(
                        this,
                        state.exception.message
                    )

                    is LoadingState -> showProgress(state.isLoading)
                }

            })


        viewModel.submitState.observe(this, Observer { resultState ->
            when (resultState) {
                is Success -> {
                    // A submit success is the only path into printing. Once bluetoothReady is
                    // true, the permission and adapter checks below are skipped.
                    if (bluetoothReady) {
                        showPrinterDialog()
                    } else {
                        // Start permission request flow first!
                        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

                        val missingPermissions = permissions.filter {
                            ContextCompat.checkSelfPermission(
                                this,
                                it
                            ) != PackageManager.PERMISSION_GRANTED
                        }

                        // The launcher callback resumes the flow, so this branch does not open the
                        // dialog itself.
                        if (missingPermissions.isNotEmpty()) {
                            permissionLauncher.launch(missingPermissions.toTypedArray())
                        } else {
                            // When the adapter is off, enabling is requested and no dialog opens;
                            // bluetoothReady stays false, so the next submit success repeats these
                            // checks.
                            if (!bluetoothManager.isBluetoothEnabled()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    val intent =
                                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).apply {
                                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        }
                                    startActivity(intent)
                                } else {
                                    BluetoothAdapter.getDefaultAdapter().enable()
                                }
                                BluetoothState.requestEnable(this)
                            } else {
                                bluetoothReady = true
                                showPrinterDialog()
                            }

                        }
                    }

                }

                is Error -> CommonUtils.showShortToast(
                    this,
                    resultState.exception.message!!
                )

                is LoadingState -> showProgress(resultState.isLoading)
            }
        })

        // Each CreateForm replaces the whole form. The container views and pendingItems are both
        // cleared first, so the nth child view and the nth pending item always describe the same
        // parameter.
        CommonUtils.collectLatest(this, viewModel.formDataFlow) { formData ->
            when (formData) {
                is CreateForm -> {
                    formData.data.toString()
                    binding.formContainer.removeAllViews()
                    viewModel.pendingItems.clear()
                    formData.data.forEach { s ->
                        val binderFields =
                            layoutInflater.inflate(
                                R.layout.form_title_template_qc,
                                null,
                                false
                            ) as ConstraintLayout?
                        val title: TextView? = binderFields?.findViewById(R.id.title)
                        val title2: TextView? = binderFields?.findViewById(R.id.asterisk)
                        val cbx: MaterialCheckBox? =
                            binderFields?.findViewById(R.id.cbx)
                        val edittext: TextInputEditText? =
                            binderFields?.findViewById(R.id.value)
                        val edittextInput: TextInputLayout? =
                            binderFields?.findViewById(R.id.value_il)
                        // A required parameter gets an asterisk and an enabled field. An optional
                        // one shows a checkbox and starts with a disabled, half-transparent field
                        // until the checkbox's CheckedChangeToggler changes it.
                        if (s.isRequired) {
                            cbx?.visibility = View.GONE
                            title2?.visibility = View.VISIBLE
                            edittext?.isEnabled = true
                            edittext?.alpha = 1f
                        } else {
                            cbx?.visibility = View.VISIBLE
                            title2?.visibility = View.GONE
                            edittext?.isEnabled = false
                            edittext?.alpha = 0.5F
                        }


                        title?.setText(s.qcParameterName)
                        val params = LinearLayoutCompat.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        // Numeric keyboard with a decimal point; the filters set just below
                        // further limit what can be typed.
                        edittext?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

                        // Parameters flagged requiredCount are entered as a percentage and get
                        // DecimalInputFilter(3, 2); all others get DecimalInputFilter(10, 2).
                        if (s.requiredCount) {
                            edittext?.hint = "Enter ${s.qcParameterName} (%)"
                            edittext?.filters = arrayOf(DecimalInputFilter(3, 2));
                        } else {
                            edittext?.hint = "Enter ${s.qcParameterName}"
                            edittext?.filters = arrayOf(DecimalInputFilter(10, 2));
                        }
                        // The edit text is force-unwrapped here, which assumes the template always
                        // contains the field whenever it contains its layout.
                        if (edittextInput != null) {
                            CommonUtils.addEditTextErrorWatcher(edittextInput, edittext!!)
                        }
                        edittext?.addTextChangedListener(
                            SearchTextWatcher(21, edittext, s)
                        )
                        cbx?.setOnCheckedChangeListener(
                            CheckedChangeToggler(edittext, 0)
                        )
                        // Margins and padding are raw pixel values, so the spacing varies with
                        // screen density.
                        params.setMargins(0, 24, 0, 0)
                        binderFields?.layoutParams = params
                        binderFields?.setPadding(0, 24, 0, 0)
                        binding.formContainer.addView(binderFields)
                        // Pairs the inflated row with its parameter so the view model can later
                        // read each entered value against the right parameter.
                        viewModel.pendingItems.add(ManualQcFormItem2(binderFields, s))
                    }

                }
            }

        }

    }

    /**
     * Rebuilt every time the printer dialog opens, so it always matches the current dropdown
     * contents.
     */
    var btPrinters: ArrayList<BluetoothConnection>? = null


    private fun showProgress(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Builds a non-cancelable dialog with done, print and PDF buttons plus a printer dropdown, and
     * wires each button to its action. If no printer qualifies, it starts ScanningActivity and
     * closes at once; onActivityResult brings it back.
     */
    private fun showPrinterDialog() {
        val dialogBuilder = MaterialAlertDialogBuilder(
            this, R.style.MaterialAlertDialog_Rounded
        )
        val inflater = LayoutInflater.from(this)
        val dialogView =
            inflater.inflate(R.layout.dialog_qc_success, null, false)
        dialogBuilder.setView(dialogView)

        val alertDialog = dialogBuilder.create()
        // With cancel disabled, the dialog closes only through its buttons or the scan redirects
        // below.
        alertDialog.setCancelable(false)
        alertDialog.show()
        // Child views are looked up after show(), because the dialog's content view is created
        // only once it is shown.
        val doneButton =
            alertDialog.findViewById<MaterialButton>(R.id.dialogButton)
        val printButton =
            alertDialog.findViewById<MaterialButton>(R.id.printButton)
        val pdfButton =
            alertDialog.findViewById<MaterialButton>(R.id.pdfButton)
        val printerListTv = alertDialog.findViewById<MaterialAutoCompleteTextView>(
            R.id.printer_list_tv
        )

        val bluetoothScanButton =
            alertDialog.findViewById<MaterialButton>(R.id.bluetoothScanBtn)

        // Offer only devices named as BT printers; without any, open the scanner instead
        btPrinters = BluetoothPrintersConnections().list?.filterTo(ArrayList()) {
            // Only devices whose name contains "BTprinter" are offered. A device with a null name
            // is skipped.
            it.device.name?.contains("BTprinter") == true
        }
        if (!btPrinters.isNullOrEmpty()) {
            // The dropdown shows names in the same order as btPrinters, so a tapped position maps
            // straight back to its connection.
            val printerNames = btPrinters!!.map { it.device.name }
            val arrayAdapter =
                ArrayAdapter(
                    this, android.R.layout.simple_dropdown_item_1line, printerNames
                )
            printerListTv?.setAdapter(arrayAdapter)
            printerListTv?.setOnItemClickListener { _, _, position, _ ->
                selectedPrinter = btPrinters?.get(position)
                // The print button becomes usable only after a printer has been picked, which
                // gives selectedPrinter a value before printing.
                printButton?.isEnabled = true
            }
        } else {
            // Request code 115 is matched in onActivityResult to reopen this dialog after
            // scanning.
            startActivityForResult(
                Intent(this, ScanningActivity::class.java), 115
            )
            alertDialog.dismiss()
        }

        // A manual rescan follows the same route as the empty-list case: scan, then reopen on
        // success.
        bluetoothScanButton?.setOnClickListener {
            startActivityForResult(
                Intent(
                    this, ScanningActivity::class.java
                ), 115
            )
            alertDialog.dismiss()
        }
        // Done and print delegate to separate listener classes, each given this activity and the
        // value 1.
        doneButton?.setOnClickListener(ManualQcDialogClickListener(this, alertDialog, 1))
        printerListTv?.setOnClickListener {

        }
        printButton?.setOnClickListener {
            ManualQcClickListener(this, 1).onClick(it)
        }
        pdfButton?.setOnClickListener {
            // Opens the PDF in a custom tab with a fixed title and the theme colour; otherwise a
            // toast says no PDF is available.
            if (::qualityResultPdf.isInitialized && qualityResultPdf.isNotEmpty()) {
                Logger.e("qualityResultPdf", qualityResultPdf)
                app.ui.activity.BaseActivity.openCustomTab(
                    this, "แสดงผลวิเคราะห์", R.color.colorTheme, qualityResultPdf
                )
            } else {
                CommonUtils.showShortToast(
                    this, "No quality result pdf available"
                )

            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan reopens the dialog, which re-queries the printer list; a
        // cancelled scan leaves no dialog on screen.
        if (requestCode == 115 && resultCode == RESULT_OK) {
            showPrinterDialog()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish() // Close the activity and go back to the previous screen
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A toast appears on reconnect only if the offline snackbar was visible, so a normal start
     * with a working network shows nothing.
     */
    override fun showNetworkSnackBar(isConnected: Boolean) {

        if (isConnected) {
            Logger.i()

            if (snack.isShown) {
                CommonUtils.showShortToast(this, getString(R.string.text_network_connected))
                snack.dismiss()
            }
        } else {
            Logger.i()
            snack.show()
        }
    }

    companion object {
        const val DUMMY_INDEX = 0
    }
}
