/*
 * Keeps one list row's generated view binding in a public field so callers can reach its child
 * views.
 */
package com.sybelix.listing.ui.home;

import com.sybelix.listing.databinding.ListItemHomeRfqBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder whose itemView is the binding's root view.
 */
public final class HomeCardViewHolder extends RecyclerView.ViewHolder {
  /**
   * Fixed at zero and never read inside this class.
   */
  public static final int VIEW_TYPE = 0;

  public final ListItemHomeRfqBinding binding;

  public HomeCardViewHolder(ListItemHomeRfqBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
