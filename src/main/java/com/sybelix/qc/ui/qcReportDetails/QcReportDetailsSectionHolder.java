/*
 * Section holder that keeps a progress item binding and the progress adapter it was made with, and
 * uses the binding's root as the row view.
 */
package com.sybelix.qc.ui.qcReportDetails;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ProgressItemBinding;

public final class QcReportDetailsSectionHolder extends RecyclerView.ViewHolder {
  public final ProgressAdapter adapter;

  public final ProgressItemBinding binding;

  public QcReportDetailsSectionHolder(final ProgressAdapter adapter,
      final ProgressItemBinding binding) {
    super(binding.root);
    this.adapter = adapter;
    this.binding = binding;
  }
}
