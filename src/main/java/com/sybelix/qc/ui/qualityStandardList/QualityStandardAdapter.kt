/*
 * Shows quality standards in a RecyclerView, one row per entry, with the standard's name above a
 * commodity and variant footer. It keeps two copies of the input list. allStandards stays whole,
 * while filteredStandards is the list that binding and the item count read, so whatever changes
 * filteredStandards changes what is shown.
 */
package com.sybelix.qc.ui.qualityStandardList

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.ui.activities.address.myaddress.ListFilter
import com.sybelix.qc.business.domain.model.qcStandard.QcStandard
import com.sybelix.qc.databinding.ListItemQualityStandardBinding

class QualityStandardAdapter(list: ArrayList<QcStandard>,listener:QualityStandardListActivity):RecyclerView.Adapter<RecyclerView.ViewHolder>(),Filterable {



    /**
     * Both lists are copies, so later changes to the caller's list do not reach the adapter.
     */
    val allStandards = ArrayList<QcStandard>(list)
    val listener :QualityStandardListListener = listener
    var filteredStandards:ArrayList<QcStandard> = ArrayList(list)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val holder = holder as QualityStandardListHolder
        val standard = filteredStandards[i]
        standard.name
        holder.binding.apply {
            listView.text = standard.name
            // commodityMasterId must be non-null or binding throws; a master named "Wheat" and a
            // variant named "Durum" show "Wheat - Durum".
            footerView.text = standard.commodityVariantId.commodityMasterId!!.name + " - "+standard.commodityVariantId.name

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {

        val binding = ListItemQualityStandardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QualityStandardListHolder(this,binding)
    }


    override fun getFilter(): Filter {
        return ListFilter(this, 9)
    }

    override fun getItemCount(): Int {
       return filteredStandards.size
    }

}
