/*
 * RecyclerView holder wrapping one FAQ question binding, with the binding's root as the item view;
 * its view type constant is 0.
 */
package com.sybelix.common.ui.activities.faq;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.common.databinding.ListItemFaqQuestionBinding;

public final class FaqItemViewHolder extends RecyclerView.ViewHolder {
    public final ListItemFaqQuestionBinding binding;

    public FaqItemViewHolder(ListItemFaqQuestionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static final int viewType = 0;
}
