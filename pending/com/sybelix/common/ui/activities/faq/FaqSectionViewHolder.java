package com.sybelix.common.ui.activities.faq;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.common.business.domain.utils.SpacingItemDecoration;
import com.google.common.reflect.v_2;

/**
 * Section row with a nested vertical list of FAQ items.
 */
public final class FaqSectionViewHolder extends RecyclerView.ViewHolder {
    public final v_2 binding;

    public FaqSectionViewHolder(v_2 binding) {
        super((LinearLayout) binding.d);
        this.binding = binding;
        RecyclerView recyclerView = (RecyclerView) binding.g;
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(
            new LinearLayoutManager(recyclerView.getContext(), 1, false)
        );
        // Adds spacing of 28 between nested items.
        recyclerView.addItemDecoration(new SpacingItemDecoration(28));
    }
}
