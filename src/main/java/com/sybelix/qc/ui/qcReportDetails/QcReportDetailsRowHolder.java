/*
 * Row holder that keeps a progress item binding and the report-details adapter that created it,
 * and uses the binding's root as the row view.
 */
package com.sybelix.qc.ui.qcReportDetails;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ProgressItemBinding;

public final class QcReportDetailsRowHolder extends RecyclerView.ViewHolder {
  public final QcReportDetailsAdapter adapter;

  public final ProgressItemBinding binding;

  public QcReportDetailsRowHolder(final QcReportDetailsAdapter adapter, final ProgressItemBinding binding) {
    super(binding.root);
    this.adapter = adapter;
    this.binding = binding;
  }
}
