/*
 * Lists quality specifications, one row per item, filling five text views with parameter name,
 * requirement, min/max, tolerance and discount. specifications must be assigned before the
 * RecyclerView queries the item count. ViewMoreClickListener replaces this adapter with a new
 * instance each time the list is expanded or collapsed.
 */
package com.sybelix.qc.ui.qcReportDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import beltaro.SpecificationItem
import app.databinding.QualityStandardItemBinding

class SpecificationAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var specifications:ArrayList<SpecificationItem>

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageHolder = holder as QcReportDetailsImageHolder
        val model = specifications[position]
        val view = imageHolder.binding
        (view.listView as MaterialTextView).text = model.qcParameterName
        (view.progressView as MaterialTextView).text = model.require
        (view.priceView as MaterialTextView).text = model.minMax
        (view.footerView as MaterialTextView).text = model.tolerance
        (view.detailView as MaterialTextView).text = model.discount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = QualityStandardItemBinding.inflateCustomStandard(inflater, parent)
        return QcReportDetailsImageHolder(binding)
    }
    override fun getItemCount(): Int {
        return specifications.size
    }
}
