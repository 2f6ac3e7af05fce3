/*
 * Stores the printer chosen from a list on the activity and enables the print button only while a
 * printer is selected.
 */
package com.sybelix.qc.ui.qcReportDetails

import android.view.View
import com.google.android.material.button.MaterialButton

class PrinterSelectListener(private val activity: QcReportDetailsActivity, private val printButton: MaterialButton?): android.widget.AdapterView.OnItemClickListener {
    override fun onItemClick(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null printerList leaves printerDevice null, which disables the button.
        activity.printerDevice = activity.printerList?.get(position)
        printButton?.isEnabled = (activity.printerDevice != null)
    }
}
