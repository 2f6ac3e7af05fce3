package com.sybelix.qc.ui.demo;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemUserBinding;

/**
 * Holds one demo user row; the binding root must be a CardView or the cast throws.
 */
public final class DemoViewHolder extends RecyclerView.ViewHolder {

    public final ItemUserBinding binding;

    public DemoViewHolder(ItemUserBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
