/*
 * Row holder for a quality-standard list item that wires four of its views to click listeners.
 * Each listener gets the adapter, this holder and a distinct index from 0 to 3, so the shared
 * listener class can tell which view was tapped.
 */
package com.sybelix.qc.ui.qualityStandardList;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.qc.databinding.ListItemQualityStandardBinding;

public final class QualityStandardListHolder extends RecyclerView.ViewHolder {
  public final ListItemQualityStandardBinding binding;

  public QualityStandardListHolder(final QualityStandardAdapter adapter,
      final ListItemQualityStandardBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    binding.imageContainer.setOnClickListener(new StandardClickListener(adapter, this, 0));
    binding.detailView.setOnClickListener(new StandardClickListener(adapter, this, 1));
    binding.actionView.setOnClickListener(new StandardClickListener(adapter, this, 2));
    binding.contentView.setOnClickListener(new StandardClickListener(adapter, this, 3));
  }
}
