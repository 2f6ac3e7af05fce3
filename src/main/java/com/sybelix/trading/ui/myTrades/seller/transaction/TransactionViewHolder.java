/*
 * Row holder for transaction requests in a RecyclerView. It passes the binding's root view to the
 * base holder and keeps the binding and the owning SellerTransactionAdapter for use when rows are
 * bound.
 */
package com.sybelix.trading.ui.myTrades.seller.transaction;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TransactionRequestItemBinding;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    public final TransactionRequestItemBinding binding;
    public final SellerTransactionAdapter adapter;

    public TransactionViewHolder(
            @NonNull SellerTransactionAdapter adapter,
            TransactionRequestItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
