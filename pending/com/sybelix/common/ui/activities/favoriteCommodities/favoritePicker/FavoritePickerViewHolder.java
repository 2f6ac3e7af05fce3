/*
 * Holds one row's binding for the favorite picker list and sends clicks on the row's item layout
 * to a DispatchingClickListener. That listener receives the binding, the adapter and this holder.
 */
package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.common.ui.activities.addMember.DispatchingClickListener;

import databinding.ListItemBinding;

public final class FavoritePickerViewHolder extends RecyclerView.ViewHolder {
  public static final int VIEW_TYPE;

  static {
    VIEW_TYPE = 0;
  }

  public final FavoritePickerAdapter listener;
  public final ListItemBinding binding;

  public FavoritePickerViewHolder(final FavoritePickerAdapter listener, final ListItemBinding b) {
    super(b.root);
    this.listener = listener;
    this.binding = b;

    b.itemLayout.setOnClickListener(new DispatchingClickListener(b, 6, listener, this));
  }
}
