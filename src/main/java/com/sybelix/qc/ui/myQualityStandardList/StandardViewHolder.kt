/*
 * Binds one quality standard row and sends taps on its image container to the list fragment's view
 * model. The standard is looked up in the adapter's filtered list at click time, not at bind time.
 */
package com.sybelix.qc.ui.myQualityStandardList

import androidx.recyclerview.widget.RecyclerView
import com.sybelix.qc.databinding.ListItemQualityStandardBinding

class StandardViewHolder(parent: StandardListAdapter, internal val binding: ListItemQualityStandardBinding) :
    RecyclerView.ViewHolder(binding.root) {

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
            // The position is NO_POSITION while the row is being removed or is not yet laid out.
            // The tap is ignored in that case to avoid an out-of-range index.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val standard = parent.filteredStandards[position]
            parent.listener.viewModel.navigateToStandardDetails(standard)
        }
    }
}
