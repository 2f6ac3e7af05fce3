/*
 * Item row holder for the report list. A tap on the item layout goes to an order action listener
 * built with code 20, with the adapter passed before this holder.
 */
package com.sybelix.qc.ui.reports;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.listing.ui.orders.OrderActionClickListener;

import com.sybelix.qc.databinding.ListItemQcReportBinding;

public final class ReportItemHolder extends RecyclerView.ViewHolder {
  public final ListItemQcReportBinding binding;

  public ReportItemHolder(final QcReportAdapter adapter, final ListItemQcReportBinding binding) {
    super(binding.rootView());
    this.binding = binding;
    binding.itemLayout.setOnClickListener(new OrderActionClickListener(20, adapter, this));
  }

  public static final int viewType = 0;
}
