/*
 * Holds one seller trade row: its card view, its binding and the owning adapter.
 */
package com.sybelix.trading.ui.myTrades.seller;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.sybelix.trading.databinding.ListItemBuyerSellerBinding;

public final class SellerTradeViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final ListItemBuyerSellerBinding binding;
    /**
     * Despite its name, this field holds the SellerListAdapter passed in.
     */
    public final SellerListAdapter fragment;

    public SellerTradeViewHolder(SellerListAdapter sellerListAdapter, ListItemBuyerSellerBinding orderDetailBinding) {
        // The binding's cardView becomes this holder's item view.
        super(orderDetailBinding.cardView);
        this.fragment = sellerListAdapter;
        this.binding = orderDetailBinding;
    }

    static {
        // Always 0.
        VIEW_TYPE = 0;
    }
}
