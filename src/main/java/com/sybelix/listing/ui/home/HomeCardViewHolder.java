package com.sybelix.listing.ui.home;

import android.support.v4.media.q_2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder whose itemView is the binding's c() view.
 */
public final class HomeCardViewHolder extends RecyclerView.ViewHolder {
  public static final int VIEW_TYPE = 0;

  public final q_2 binding;

  public HomeCardViewHolder(q_2 binding) {
    super(binding.c());
    this.binding = binding;
  }
}
