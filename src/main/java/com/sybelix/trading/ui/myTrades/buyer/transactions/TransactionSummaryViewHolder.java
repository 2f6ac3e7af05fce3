/*
 * Holds one transaction request row, along with its binding and the owning TransactionsAdapter.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TransactionRequestItemBinding;

public final class TransactionSummaryViewHolder extends RecyclerView.ViewHolder {
    public final TransactionsAdapter adapter;
    public final TransactionRequestItemBinding binding;

    public TransactionSummaryViewHolder(TransactionsAdapter transactionsAdapter, TransactionRequestItemBinding transactionRequestItemBinding) {
        // The binding's root view becomes the item view that RecyclerView recycles.
        super(transactionRequestItemBinding.root);
        this.adapter = transactionsAdapter;
        this.binding = transactionRequestItemBinding;
    }
}
