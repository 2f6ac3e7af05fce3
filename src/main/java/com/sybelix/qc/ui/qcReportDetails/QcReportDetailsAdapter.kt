/*
 * Shows a list of ManualQCItemData rows, one ProgressItemBinding row each, with the item's name,
 * its analyst value as a percentage or "NA", and a divider under every row except the last. The
 * adapter never calls a notify method, so whoever replaces or changes items must notify it.
 */
package com.sybelix.qc.ui.qcReportDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import databinding.ProgressItemBinding
import com.google.android.material.textview.MaterialTextView
import beltaro.ManualQCItemData

class QcReportDetailsAdapter : RecyclerView.Adapter<QcReportDetailsRowHolder>() {
    /**
     * Read directly by onBindViewHolder and getItemCount, so its size and order must match what
     * the adapter was last notified about.
     */
    var items: ArrayList<ManualQCItemData> = ArrayList()

    override fun onBindViewHolder(holder: QcReportDetailsRowHolder, position: Int) {
        val holderObj = holder
        val itemObj = items[position]

        (holderObj.binding.name as MaterialTextView).text = itemObj.name
        // For example, a value of "45" would show as "45%", while a value
        // BuyLeadsHelper.trimmedLength counts as empty shows "NA".
        val itemValue = itemObj.qcAnalystValue

        (holderObj.binding.value as MaterialTextView).text =
            if (BuyLeadsHelper.trimmedLength(itemValue) > 0) "$itemValue%" else "NA"

        (holderObj.binding.divider as View).visibility =
            if (position == holder.adapter.items.size - 1)
                // Only the final row hides its divider; with 5 items, position 4 gets GONE and
                // positions 0 to 3 stay VISIBLE.
                View.GONE
            else
                View.VISIBLE
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QcReportDetailsRowHolder {
        val binding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return QcReportDetailsRowHolder(this, binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
