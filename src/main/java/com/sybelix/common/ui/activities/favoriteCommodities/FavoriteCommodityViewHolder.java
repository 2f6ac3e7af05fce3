/*
 * Keeps one favorite row's binding and its owning adapter. Long presses on the row's item layout
 * go to a FavoriteLongClickListener, which gets both the adapter and this holder so it can tell
 * which row was pressed.
 */
package com.sybelix.common.ui.activities.favoriteCommodities;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.common.databinding.ListItemFavoriteBinding;

public final class FavoriteCommodityViewHolder extends RecyclerView.ViewHolder {
  public final ListItemFavoriteBinding binding;
  public final FavoriteCommoditiesAdapter adapter;

  public FavoriteCommodityViewHolder(final FavoriteCommoditiesAdapter owner, ListItemFavoriteBinding b) {
    super(b.getRoot());
    this.adapter = owner;
    this.binding = b;

    b.itemLayout.setOnLongClickListener(new FavoriteLongClickListener(adapter, this));
  }
}
