/*
 * Holds the binding for one custom quality standard list item. It wires the image container and
 * the content view to SpecificationItemClickListener instances that share the adapter and this
 * holder and differ only in a 0 or 1 selector.
 */
package com.sybelix.qc.ui.addEditQualityStandard;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.qc.databinding.ListItemCustomQcStandardBinding;

public final class CommodityViewHolder extends RecyclerView.ViewHolder {

    public final ListItemCustomQcStandardBinding binding;

    public CommodityViewHolder(QualityStandardSpecAdapter adapter, ListItemCustomQcStandardBinding binding) {
        // The binding's root becomes the item view that RecyclerView recycles together with this
        // holder.
        super(binding.getRoot());
        this.binding = binding;
        // The last argument tells the listener which of the two images was clicked.
        binding.imageContainer.setOnClickListener(new SpecificationItemClickListener(adapter, this, 0));
        binding.contentView.setOnClickListener(new SpecificationItemClickListener(adapter, this, 1));
    }
}
