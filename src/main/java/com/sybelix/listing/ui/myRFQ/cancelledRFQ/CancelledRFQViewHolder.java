/*
 * Holds one cancelled RFQ row, whose root view is the binding's card root; the adapter and binding
 * stay reachable for filling in the row.
 */
package com.sybelix.listing.ui.myRFQ.cancelledRFQ;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemBinding;

/**
 * Holds the views of one cancelled RFQ list item.
 */
public final class CancelledRFQViewHolder extends RecyclerView.ViewHolder {

  public static final int ITEM_VIEW_TYPE = 0;
  public final CancelledRfqAdapter adapter;
  public final ListItemBinding binding;

  public CancelledRFQViewHolder(CancelledRfqAdapter adapter, ListItemBinding binding) {
    super(binding.getCardRoot());
    this.adapter = adapter;
    this.binding = binding;
  }
}
