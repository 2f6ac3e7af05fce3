/*
 * Shows quality results as rows of specification name and percentage, with a divider between rows.
 * results must be assigned before the RecyclerView asks for the item count, since reading an unset
 * lateinit property throws.
 */
package com.sybelix.qc.ui.qcReportDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ProgressItemBinding
import beltaro.QualityResultItem

class ProgressAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var results:ArrayList<QualityResultItem>

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sectionHolder = holder as QcReportDetailsSectionHolder
        val model = results[position]
        val view = sectionHolder.binding

        view.name.text = model.specification
        // A count of 12 is shown as "12%".
        view.value.text = "${model.count}%"
        // With three results, the row at position 2 hides its divider, so no line follows the last
        // row.
        view.divider.visibility = if (position == (sectionHolder.adapter.results.size - 1)) View.GONE else View.VISIBLE

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProgressItemBinding.inflate(inflater, parent)
        return QcReportDetailsSectionHolder(this, binding)
    }

    override fun getItemCount(): Int {
        return results.size
    }
}
