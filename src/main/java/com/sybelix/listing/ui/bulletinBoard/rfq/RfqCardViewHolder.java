package com.sybelix.listing.ui.bulletinBoard.rfq;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import com.sybelix.listing.databinding.ListItemRfqBulletinBoardBinding;

/**
 * Holds one RFQ card; the binding's MaterialCardView root is the item view.
 */
public final class RfqCardViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final ListItemRfqBulletinBoardBinding binding;

    public RfqCardViewHolder(@NonNull ListItemRfqBulletinBoardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
