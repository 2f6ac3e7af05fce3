/*
 * Holds one commodities list item and routes clicks on its card view through an
 * OrderActionClickListener. That listener is given the owning adapter and this holder, so the
 * adapter can tell which item was tapped. VIEW_TYPE marks these rows as type 0.
 */
package com.sybelix.trading.ui.home;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.trading.databinding.ListItemCommoditiesHomeBinding;

public final class TradingHomeViewHolder extends RecyclerView.ViewHolder {
   public final CommoditiesHomeAdapter listener;
   public final ListItemCommoditiesHomeBinding binding;

   public TradingHomeViewHolder(CommoditiesHomeAdapter listener, ListItemCommoditiesHomeBinding binding) {
      super(binding.getRoot());
      this.listener = listener;
      this.binding = binding;
      binding.relCardView.setOnClickListener(new com.sybelix.listing.ui.orders.OrderActionClickListener(28, listener, this));
   }

   public static final int VIEW_TYPE = 0;
}
