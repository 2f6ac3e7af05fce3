/*
 * Holds one cart row; its root view is the binding's card view, and the binding is kept for
 * binding data later.
 */
package com.sybelix.listing.ui.myCart;

import androidx.recyclerview.widget.RecyclerView;

import databinding.MyCartItemBinding;

public final class MyCartViewHolder extends RecyclerView.ViewHolder {

    public final MyCartItemBinding binding;

    public MyCartViewHolder(MyCartItemBinding binding) {
        super(binding.getCardView());
        this.binding = binding;
    }
}
