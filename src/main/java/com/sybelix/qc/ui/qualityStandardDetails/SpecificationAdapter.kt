/*
 * Shows a standard's specifications in a RecyclerView, one row per Specification, filling five
 * text fields from it. The list is a public mutable field, and the adapter never calls notify
 * methods itself, so code that replaces or edits the list must refresh the view.
 */
package com.sybelix.qc.ui.qualityStandardDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.qc.business.domain.model.qcStandard.Specification
import com.sybelix.qc.databinding.ListItemQualityStandardDetailsBinding

class SpecificationAdapter : RecyclerView.Adapter<QualityStandardDetailRowHolder>() {
    var qualityStandardDetail: ArrayList<Specification> = ArrayList()

    override fun getItemCount(): Int {
        return qualityStandardDetail.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityStandardDetailRowHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ListItemQualityStandardDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = QualityStandardDetailRowHolder(binding)
        return viewHolder
    }

    override fun onBindViewHolder(holder: QualityStandardDetailRowHolder, position: Int) {
        // RecyclerView passes only positions below getItemCount, which is the list size.
        val detail = qualityStandardDetail[position]
        holder.binding.apply {

            txtTitle.text= detail.name
            txtRequired.text=detail.require
            txtMaxMin.text=detail.minMax
            txtTolerance.text=detail.tolerance
            txtDiscount.text=detail.discount
        }
    }

}
