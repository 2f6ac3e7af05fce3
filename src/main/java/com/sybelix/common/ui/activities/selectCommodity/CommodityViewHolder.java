/*
 * Row holder for the commodity list. It keeps the row's binding and the SelectCommodityAdapter,
 * and attaches a click listener to the item layout once, at construction.
 */
package com.sybelix.common.ui.activities.selectCommodity;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.common.ui.activities.addMember.SwitchedClickListener;
import com.sybelix.common.databinding.ListItemCommodityBinding;

public final class CommodityViewHolder extends RecyclerView.ViewHolder {

    public final ListItemCommodityBinding binding;
    public final SelectCommodityAdapter callback;

    public static final int VIEW_TYPE_ITEM = 0;

    public CommodityViewHolder(SelectCommodityAdapter callback, ListItemCommodityBinding binding) {
        super(binding.getRoot());
        this.callback = callback;
        this.binding = binding;
        // The listener receives both the adapter and this holder, so a click on the item layout
        // can be passed back to the adapter together with this holder.
        binding.itemLayout.setOnClickListener(new SwitchedClickListener(19, callback, this));
    }
}
