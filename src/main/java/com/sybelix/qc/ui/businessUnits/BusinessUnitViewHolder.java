/*
 * Holds the binding for one business unit row and makes the whole row clickable through an
 * OrderActionClickListener given the adapter and this holder.
 */
package com.sybelix.qc.ui.businessUnits;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.qc.databinding.ListItemBusinessUnitBinding;

import com.sybelix.listing.ui.orders.OrderActionClickListener;


public final class BusinessUnitViewHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE;

  public final ListItemBusinessUnitBinding binding;

  static {
    // Assigned once in the static initializer; the view type is 0.
    VIEW_TYPE = 0;
  }

  public BusinessUnitViewHolder(BusinessUnitAdapter adapter, ListItemBusinessUnitBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    binding.getRoot().setOnClickListener(new OrderActionClickListener(11, adapter, this));
  }
}
