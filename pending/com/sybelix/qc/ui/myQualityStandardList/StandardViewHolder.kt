package com.sybelix.qc.ui.myQualityStandardList

import androidx.recyclerview.widget.RecyclerView
import app.databinding.QualityStandardItemBinding

/**
 * Routes a tap on the image area to the standard-details navigation for this row.
 */
class StandardViewHolder(parent: StandardListAdapter, internal val binding: QualityStandardItemBinding) :
    RecyclerView.ViewHolder(binding.cardView) {

    init {
        binding.imageContainer.setOnClickListener {
            handleItemClick(parent,this)
        }
    }

    companion object {
        fun handleItemClick(
            parent: StandardListAdapter,
            holder: StandardViewHolder,
        ) {
            // adapterPosition indexes filteredStandards, so the tapped item matches the filtered
            // list shown.
            val standard = parent.filteredStandards[holder.adapterPosition]
            parent.listener.viewModel.navigateToStandardDetails(standard)
        }
    }
}
