/*
 * Shows each specification in a list as one RecyclerView row by writing its fields straight into
 * the inflated item binding. What a row shows comes only from its list entry at bind time, and
 * nothing is cached in the adapter.
 */
package com.sybelix.qc.ui.addEditQualityStandard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.sybelix.qc.databinding.ListItemCustomQcStandardBinding
import app.quality.SpecificationModel

/**
 * The list is held by reference, so entries changed elsewhere show up on the next bind or when a
 * new adapter is set over it.
 */
class QualityStandardSpecAdapter(
    val specifications: ArrayList<SpecificationModel>,
    val listener: QualityStandardCallback
) : RecyclerView.Adapter<CommodityViewHolder>() {

    override fun onBindViewHolder(holder: CommodityViewHolder, position: Int) {
        val item = specifications[position]
        // INVISIBLE hides the action view but keeps its space, so rows stay aligned. The last
        // field joins both discounts, so 2 and 5 become 2:5.
        holder.binding.apply {
            (listView as MaterialTextView).text = item.qcParameterMasterName
            (actionView as TextView).visibility = if (item.isRequired) View.VISIBLE else View.INVISIBLE
            (progressView as MaterialTextView).text = item.require
            (priceView as MaterialTextView).text = item.minMax
            (footerView as MaterialTextView).text = item.tolerance
            (detailView as MaterialTextView).text = "${item.discount1}:${item.discount2}"
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommodityViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding =
            ListItemCustomQcStandardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommodityViewHolder(this, binding)
    }


    override fun getItemCount(): Int = specifications.size


}
