/*
 * One click handler that branches on the action int it is built with and keeps no state of its
 * own, reading and writing everything on the ManualQCActivity. Action 0 validates the view model's
 * pending form rows, marks the empty ones that must be filled, then rebuilds activity.formViews as
 * name/value pairs and posts a SubmitManualQcForm event. Action 1 connects the selected printer
 * and prints a certificate from reportDetails and formViews, so the printed parameters are
 * whatever the last successful submit left in formViews. Any other action opens qualityResultPdf
 * once loading has finished, trying an external PDF viewer first and falling back to
 * PdfViewActivity.
 */
package com.sybelix.qc.ui.manualQC

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.pdfView.PdfViewActivity
import com.dantsu.escposprinter.exceptions.EscPosConnectionException
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.qc.ManualQcParamItem
import com.dantsu.escposprinter.EscPosPrinter
import app.resources.StringResources
import com.sybelix.qc.R.id as ViewIds

class ManualQcClickListener(private val activity: ManualQCActivity,
private val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.apply {
                    // Stays true until the first failing row, so only that first row's field gets
                    // focus while every failing row still gets its error.
                    var isAllGood = true
                    viewModel.pendingItems.forEach {
                        val view: ConstraintLayout = it.view as ConstraintLayout
                        val checkBox = view.findViewById<MaterialCheckBox>(ViewIds.cbx)
                        val valueTil = view.findViewById<TextInputEditText>(ViewIds.value)
                        val textInputLayout = view.findViewById<TextInputLayout>(ViewIds.value_il)
                        // A row must have a value when it is required or its checkbox is ticked;
                        // an unticked optional row is skipped even if empty. length() counts
                        // spaces, so a value of only spaces passes.
                        if ((it.formItem.isRequired || checkBox.isChecked) && valueTil.length() == 0) {
                            if (isAllGood) {
                                valueTil.requestFocus()
                            }
                            isAllGood = false
                            textInputLayout.error = "Required"
                        }
                    }
                    // On any failure or an empty row list nothing is submitted and formViews keeps
                    // its earlier contents.
                    if (!isAllGood || viewModel.pendingItems.isEmpty()) {
                        return@apply
                    }
                    // Cleared first so repeated submits don't pile up duplicate entries in the
                    // list the print branch reads.
                    formViews.clear()
                    viewModel.pendingItems.forEach {
                        val view: ConstraintLayout = it.view as ConstraintLayout
                        val checkBox = view.findViewById<MaterialCheckBox>(ViewIds.cbx)
                        val valueTil = view.findViewById<TextInputEditText>(ViewIds.value)
                        val formItem = it.formItem
                        // Same test as the validation pass, so every value added here is
                        // non-empty. For example, rows that are required, ticked and
                        // optional-unticked give two entries.
                        if (formItem.isRequired || checkBox.isChecked) {
                            val value = valueTil.text.toString()
                            formViews.add(ManualQcParamItem(formItem.qcParameterName, value))
                        }
                    }
                    viewModel.setStateEvent(SubmitManualQcForm(reportId, formViews))
                }
            }
            1 -> {
                // A failed connection stops printing and tells the user
                val pr = try {
                    activity.selectedPrinter?.also { it.connect() }
                } catch (e: EscPosConnectionException) {
                    e.printStackTrace()
                    CommonUtils.showShortToast(activity, "Printer not connected")
                    return
                }
                val printer =  EscPosPrinter(pr)

                var body = ""
                val report = activity.reportDetails
                val qcData = report?.commodityDataQc
                val qcDetail = report?.commodityDetailQc
                val qcLocation = report?.locationQc
                // One line per entry, numbered from 1: name "Moisture" with value "12" gives
                // "[L]<b>1. Moisture</b>[R]<b>12</b>". The eight spaces after each newline match
                // the template's indent, so trimIndent strips the same margin from these lines.
                activity.formViews.forEachIndexed { index, it ->
                    body += "[L]<b>${index + 1}. ${it.name}</b>[R]<b>${it.value}</b>\n        "
                }
                // [L], [C] and [R] are the printer library's left, centre and right alignment tags
                // and <b> is bold. Null fields print as the text "null", because string templates
                // render null that way.
                val reportBody = """
        [L]
        [C]<b>Northwind Produce</b>
        [C]<b>Trading Co.</b>
        [C]<b>All disputes subject to delhi jurisdiction only</b>
        [L]
        [C]<b>Corp Off - 100, Example Tower, 1 Sample Street</b>
        [C]<b>Example Road, Sample Nagar, Example City - 000000</b>
        [L]
        [C]<b>Quality Certificate</b>
        [C]-----------------------------------------------
        [L]<b>Document Details : -</b>
        [L]<b>QC No</b>[R]<b>${report?.qcId}</b>
        [L]<b>QC Date</b>[R]<b>${report?.createdAt}</b>
        [L]<b>User Name</b>[R]<b>${activity.viewModel.userType}</b>
        [L]<b>Item Details : -</b>
        [L]<b>Item Name</b>[R]<b>${qcData?.name}</b>
        [L]<b>Lot No</b>[R]<b>${qcDetail?.LOTNumber}</b>
        [L]<b>Quantity</b>[R]<b>${qcDetail?.totalQuality}</b>
        [L]<b>Weight</b>[R]<b>${qcDetail?.totalWeight}</b>
        [L]<b>Truck No</b>[R]<b>${qcDetail?.truckNumber}</b>
        [L]<b>GPS Location</b>[R]<b>${qcLocation?.name}</b>
        [L]<b>Client Name</b>[R]<b>${report?.clientName}</b>
        [L]<b>Supplier Name</b>[R]<b>${report?.supplierName}</b>
        [L]<b>CID/SDR No</b>[R]<b>${qcDetail?.CIDNumber}</b>
        [L]<b>Sampling Procedure</b>[R]<b>FieldCheck & Physical</b>
        [L]
        [L]<b>S.No Parameter Name</b>[R]<b>Rec Spec</b>
        [C]-----------------------------------------------
        $body
        [C]-----------------------------------------------
        [L]<b>Disclaimer</b>
        [L]<b>This Quality Certificate(QC) so generated is</b>
        [L]<b>only preliminary in nature and will be verified</b>
        [L]<b>for its correctness. This QC cannot be used for</b>
        [L]<b>any legal purposes. No liability will fall upon</b>
        [L]<b>Northwind Produce Trading Co.,(NPT)</b>
        [L]<b>due to any reliance being put on this QC by</b>
        [L]<b>anyone.</b>
        [L]<b>E&OE.</b>
        [C]-----------------------------------------------
        [L]<b>Printed on</b>[R]<b>${activity.selectedPrinter?.device?.name}</b>
        [L]<b>By</b>[R]<b>${activity.viewModel.userType}</b>
        [L]
        [L]
        [L]
        """.trimIndent()
                printer.print(reportBody)
            }
            else -> {
                with(activity) {
                    // qualityResultPdf is lateinit; an unset url counts as not ready
                    val hasPdfUrl = try {
                        qualityResultPdf.isNotEmpty()
                    } catch (e: UninitializedPropertyAccessException) {
                        false
                    }
                    // Both a hidden progress bar and a non-empty url are needed; otherwise the
                    // user only gets the report-getting-ready toast.
                    if (!binding.progressBar.isVisible && hasPdfUrl) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        val urlData = Uri.parse(qualityResultPdf)
                        intent.data = urlData
                        // Naming a concrete package and activity makes this an explicit intent for
                        // that one viewer.
                        intent.setClassName(
                            "com.google.android.apps.docs",
                            "com.google.android.apps.viewer.PdfViewerActivity"
                        )
                        val intentChooser = Intent.createChooser(intent, "No Application Found")
                        intentChooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                        val pm = this.packageManager
                        // resolveActivityInfo gives null when that viewer activity isn't
                        // installed, and the in-app PdfViewActivity then gets the url under the
                        // "PDF_URL" extra.
                        val choice = intent.resolveActivityInfo(pm, 0) != null
                        if (choice) {
                            startActivity(intentChooser)
                        } else {
                            val nextIntent = Intent(this, PdfViewActivity::class.java)
                            nextIntent.putExtra("PDF_URL", qualityResultPdf)
                            startActivity(nextIntent)
                        }
                    } else {
                        CommonUtils.showShortToast(
                            this,
                            getString(StringResources.your_report_is_getting_ready)
                        )
                    }
                }
            }
        }
    }
}
