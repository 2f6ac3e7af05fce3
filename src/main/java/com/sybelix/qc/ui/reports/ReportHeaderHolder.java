/*
 * Header row holder for the paged report list. A tap on the item layout goes to an order action
 * listener built with code 21, this holder and the paged adapter.
 */
package com.sybelix.qc.ui.reports;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.listing.ui.orders.OrderActionClickListener;

import com.sybelix.qc.databinding.ListItemQcReportBinding;

public final class ReportHeaderHolder extends RecyclerView.ViewHolder {
  public final ListItemQcReportBinding binding;

  public ReportHeaderHolder(final PagedReportAdapter adapter, final ListItemQcReportBinding binding) {
    super(binding.rootView());
    this.binding = binding;
    binding.itemLayout.setOnClickListener(new OrderActionClickListener(21, this, adapter));
  }

  /**
   * View type 0, the same value that ReportItemHolder declares.
   */
  public static final int viewType = 0;
}
