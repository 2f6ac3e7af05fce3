/*
 * Row holder for a report image list item. It keeps the item's view binding and hides both image
 * views when it is built, so binding code must make them visible.
 */
package com.sybelix.qc.ui.qcReportDetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.QualityStandardItemBinding;

public final class QcReportDetailsImageHolder extends RecyclerView.ViewHolder {
  public final QualityStandardItemBinding binding;

  public QcReportDetailsImageHolder(final QualityStandardItemBinding binding) {
    // The binding's root becomes this holder's itemView, and RecyclerView recycles it together
    // with the binding.
    super(binding.getRoot());
    this.binding = binding;
    // Both images start hidden
    ((ShapeableImageView) binding.imageContainer).setVisibility(View.GONE);
    ((ShapeableImageView) binding.contentView).setVisibility(View.GONE);
  }
}
