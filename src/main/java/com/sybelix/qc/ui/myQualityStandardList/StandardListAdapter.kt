/*
 * Shows quality standards in a RecyclerView and supports filtering through ListFilter. Rows are
 * drawn from filteredStandards, while originalStandards keeps a second copy that this file never
 * changes. StandardViewHolder reads filteredStandards by adapter position when a row is clicked,
 * so that list and the row positions must stay in step.
 */
package com.sybelix.qc.ui.myQualityStandardList

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.qc.databinding.ListItemQualityStandardBinding
import com.sybelix.common.ui.activities.address.myaddress.ListFilter
import com.sybelix.qc.business.domain.model.qcStandard.QcStandard

private const val NONE = 8

class StandardListAdapter(list: ArrayList<QcStandard>, val listener: MyQualityStandardListFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),Filterable {

    /**
     * Both lists are new ArrayLists copied from the constructor argument, so later changes to the
     * caller's list are not seen here.
     */
    val originalStandards: ArrayList<QcStandard> = ArrayList(list)
    var filteredStandards: ArrayList<QcStandard> = ArrayList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ListItemQualityStandardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StandardViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as StandardViewHolder
        val standard = filteredStandards[position]
        with(holder.binding) {
            listView.text = standard.name
            // A standard whose variant has no commodityMasterId throws here. For example, master
            // "Wheat" and variant "Durum" give "Wheat - Durum".
            footerView.text = "${standard.commodityVariantId.commodityMasterId!!.name} - ${standard.commodityVariantId.name}"
            // The action and content views are set to the same NONE value in every row.
            actionView.visibility = NONE
            contentView.visibility = NONE
        }
    }

    override fun getItemCount(): Int {
        return filteredStandards.size
    }

    /**
     * A new ListFilter is created for each call, and it is given this adapter.
     */
    override fun getFilter(): Filter {
        return ListFilter(this, 8)
    }

}
