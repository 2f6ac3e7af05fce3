/*
 * Holder for an FAQ group row whose nested RecyclerView is set up once, at construction.
 */
package com.sybelix.common.ui.activities.faq;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.common.business.domain.utils.SpacingItemDecoration;
import com.sybelix.common.databinding.ListItemFaqGroupBinding;

public final class FaqSectionViewHolder extends RecyclerView.ViewHolder {
    public final ListItemFaqGroupBinding binding;

    public FaqSectionViewHolder(ListItemFaqGroupBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        RecyclerView recyclerView = binding.recyclerViewItem;
        // Orientation 1 is LinearLayoutManager.VERTICAL and false disables reverse layout. Doing
        // this in the constructor adds the spacing decoration once per holder rather than on every
        // bind.
        recyclerView.setLayoutManager(
            new LinearLayoutManager(recyclerView.getContext(), 1, false)
        );
        recyclerView.addItemDecoration(new SpacingItemDecoration(28));
    }
}
