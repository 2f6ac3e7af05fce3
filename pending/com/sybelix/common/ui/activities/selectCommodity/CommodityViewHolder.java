package com.sybelix.common.ui.activities.selectCommodity;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.common.ui.activities.addMember.SwitchedClickListener;
import me.ShipmentListBinding;

/**
 * Holds one bound commodity row and forwards taps on that row to the adapter.
 */
public final class CommodityViewHolder extends RecyclerView.ViewHolder {

    public final ShipmentListBinding binding;
    public final SelectCommodityAdapter callback;

    public static final int VIEW_TYPE_ITEM = 0;

    public CommodityViewHolder(SelectCommodityAdapter callback, ShipmentListBinding binding) {
        super(binding.getRoot());
        this.callback = callback;
        // The number passed selects this row's case in the shared listener. The listener also
        // receives the holder, which lets it find the tapped position.
        this.binding = binding;
        ((LinearLayout) binding.itemLayout).setOnClickListener(new SwitchedClickListener(19, callback, this));
    }
}
