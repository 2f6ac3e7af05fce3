/*
 * Row holder that uses the form binding's card root as its item view. In the constructor it routes
 * taps on the progress indicator to an ActionClickListener built with action 3, this holder and
 * the adapter.
 */
package com.sybelix.listing.ui.home;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.listing.ui.customerReviews.ActionClickListener;

import ui.binding.FormScreenBinding2;

public final class HomeItemViewHolder extends RecyclerView.ViewHolder {
  /**
   * Fixed at zero and never read inside this class.
   */
  public static final int VIEW_TYPE = 0;

  public final FormScreenBinding2 binding;

  public HomeItemViewHolder(RecentListingsAdapter fragment, FormScreenBinding2 binding) {
    super(binding.cardRoot());
    this.binding = binding;
    ((LinearLayoutCompat)binding.progressIndicator).setOnClickListener(new ActionClickListener(3, this, fragment));
  }
}
