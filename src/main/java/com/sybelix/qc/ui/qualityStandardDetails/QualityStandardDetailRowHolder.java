/*
 * Row holder for one quality-standard detail list item, keeping its view binding for filling the
 * row's views.
 */
package com.sybelix.qc.ui.qualityStandardDetails;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.qc.databinding.ListItemQualityStandardDetailsBinding;

public final class QualityStandardDetailRowHolder extends RecyclerView.ViewHolder {
  public final ListItemQualityStandardDetailsBinding binding;

  public QualityStandardDetailRowHolder(final ListItemQualityStandardDetailsBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
