package com.sybelix.qc.ui.businessUnits;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivitySuccessScreenBinding;

import com.sybelix.listing.ui.orders.OrderActionClickListener;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds one business unit card; a click on the card is sent to the adapter.
 */
public final class BusinessUnitViewHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE;

  public final ActivitySuccessScreenBinding binding;

  static {
    // This holder is the list's only view type, 0.
    VIEW_TYPE = 0;
  }

  /**
   * Listener is attached once per holder, not per bind, so recycled views never gain extra
   * listeners.
   */
  public BusinessUnitViewHolder(BusinessUnitAdapter adapter, ActivitySuccessScreenBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    ((MaterialCardView) binding.cardView).setOnClickListener(new OrderActionClickListener(11, adapter, this));
  }
}
