/*
 * Row holder for a sell-offer list, keeping the row's binding and the SellOfferListAdapter that
 * built it. ITEM_TYPE is 0, the same value TorneToListViewHolder uses.
 */
package com.sybelix.trading.ui.buySell.sellList;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.databinding.MultiLayoutBinding2;

public final class SellOfferViewHolder extends RecyclerView.ViewHolder {
  public static final int ITEM_TYPE = 0;

  public final MultiLayoutBinding2 binding;

  public final SellOfferListAdapter listener;

  public SellOfferViewHolder(SellOfferListAdapter listener, MultiLayoutBinding2 binding) {
    // The row's root view is the binding's secondaryButton, cast to MaterialCardView.
    super((MaterialCardView) binding.secondaryButton);
    this.listener = listener;
    this.binding = binding;
  }
}
