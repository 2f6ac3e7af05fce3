package com.sybelix.qc.ui.qualityStandardDetails;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SummaryCardBinding;

/**
 * Holder for one standard detail row built on a summary card.
 */
public final class QualityStandardDetailRowHolder extends RecyclerView.ViewHolder {
  public final SummaryCardBinding binding;

  public QualityStandardDetailRowHolder(final SummaryCardBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
