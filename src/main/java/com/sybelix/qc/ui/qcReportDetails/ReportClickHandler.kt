/*
 * Handles two buttons on the report details screen, picked by action. Action 0 opens the terms and
 * conditions screen, and any other action prints a quality certificate. Printing connects to the
 * printer the activity selected and reads the fields from the activity's report details. It then
 * builds ESC/POS formatted text with alignment tags such as [L], [C] and [R] plus bold tags, and
 * sends that text to the printer.
 */
package com.sybelix.qc.ui.qcReportDetails

import android.content.Intent
import android.view.View
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import com.dantsu.escposprinter.exceptions.EscPosConnectionException
import com.dantsu.escposprinter.EscPosPrinter

class ReportClickHandler(private val activity: QcReportDetailsActivity,private val action: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0 -> {
                activity.startActivity(Intent(activity, TermsConditionsActivity::class.java))
            }
            else -> {
                var p = activity.printerDevice
                // A failed connection is logged, and the printer reference is cleared before the
                // builder is created.
                try { p?.connect() }catch (e : EscPosConnectionException){ e.printStackTrace(); p = null }
                val printerCommandBuilder = EscPosPrinter(p)

                // Every field is read through safe calls, so missing report data appears in the
                // printed text as the word null from Kotlin string templates.
                val i = activity.reportDetails
                val itemName = i?.commodityDataQc?.name
                val lotNo = i?.commodityDetailQc?.LOTNumber
                val quantity = i?.commodityDetailQc?.totalQuality
                val weight = i?.commodityDetailQc?.totalWeight
                val truck = i?.commodityDetailQc?.truckNumber
                val gpsLocation = i?.locationQc?.name
                val sdr = i?.commodityDetailQc?.CIDNumber

                // one numbered row per manual QC result
                var extra = ""
                val results = i?.manualQCResult
                // Each row ends with a newline plus eight spaces, matching the raw string's
                // indentation so trimIndent strips them. For example, results A=5 and B=7 give the
                // rows "1. A ... 5" and "2. B ... 7".
                if(results != null) for((count,item) in results.withIndex()) extra = "${extra}[L]<b>${count+1}. ${item.name}</b>[R]<b>${item.value}</b>\n        "

                // The User Name and By lines both show the view model's userType.
                val command = """
        [L]
        [C]<b>Northfield Produce</b>
        [C]<b>Storage Company</b>
        [C]<b>All disputes subject to delhi jurisdiction only</b>
        [L]
        [C]<b>Corp Off - 101~102, Example Tower, 1 Sample Street</b>
        [C]<b>Sample Road, Example Colony, Sample City - 000000</b>
        [L]
        [C]<b>Quality Certificate</b>
        [C]-----------------------------------------------
        [L]<b>Document Details : -</b>
        [L]<b>QC No</b>[R]<b>${i?.qcId}</b>
        [L]<b>QC Date</b>[R]<b>${i?.createdAt}</b>
        [L]<b>User Name</b>[R]<b>${activity.viewModel.userType}</b>
        [L]<b>Item Details : -</b>
        [L]<b>Item Name</b>[R]<b>$itemName</b>
        [L]<b>Lot No</b>[R]<b>$lotNo</b>
        [L]<b>Quantity</b>[R]<b>$quantity</b>
        [L]<b>Weight</b>[R]<b>$weight</b>
        [L]<b>Truck No</b>[R]<b>$truck</b>
        [L]<b>GPS Location</b>[R]<b>$gpsLocation</b>
        [L]<b>Client Name</b>[R]<b>${i?.clientName}</b>
        [L]<b>Supplier Name</b>[R]<b>${i?.supplierName}</b>
        [L]<b>CID/SDR No</b>[R]<b>$sdr</b>
        [L]<b>Sampling Procedure</b>[R]<b>FieldLens & Physical</b>
        [L]
        [L]<b>S.No Parameter Name</b>[R]<b>Rec Spec</b>
        [C]-----------------------------------------------
        $extra
        [C]-----------------------------------------------
        [L]<b>Disclaimer</b>
        [L]<b>This Quality Certificate(QC) so generated is</b>
        [L]<b>only preliminary in nature and will be verified</b>
        [L]<b>for its correctness. This QC cannot be used for</b>
        [L]<b>any legal purposes. No liability will fall upon</b>
        [L]<b>Northfield Produce Storage Company,(NPSC)</b>
        [L]<b>due to any reliance being put on this QC by</b>
        [L]<b>anyone.</b>
        [L]<b>E&OE.</b>
        [C]-----------------------------------------------
        [L]<b>Printed on</b>[R]<b>${activity.printerDevice?.device?.name}</b>
        [L]<b>By</b>[R]<b>${activity.viewModel.userType}</b>
        [L]
        [L]
        [L]
        """.trimIndent()
                // Print failures are logged and not reported to the user.
                try { printerCommandBuilder.print(command) }catch (e : Exception){ e.printStackTrace() }
            }
        }
    }
}
