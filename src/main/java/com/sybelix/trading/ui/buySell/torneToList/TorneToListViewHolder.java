/*
 * Row holder for a trade-request list, keeping the row's binding and the TorneToListAdapter that
 * built it. ITEM_TYPE is 0, the same value SellOfferViewHolder uses, and the row root is
 * binding.rootView.
 */
package com.sybelix.trading.ui.buySell.torneToList;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListItemTradeRequestBinding;

public final class TorneToListViewHolder extends RecyclerView.ViewHolder {
  public static final int ITEM_TYPE = 0;

  public final ListItemTradeRequestBinding binding;

  public final TorneToListAdapter listener;

  public TorneToListViewHolder(TorneToListAdapter listener,
      ListItemTradeRequestBinding binding) {
    super(binding.rootView);
    this.listener = listener;
    this.binding = binding;
  }
}
