/*
 * Holds one receipt row, keeping its binding and the BankTransactionAdapter that created it, for
 * later binding.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ReceiptItemBinding;

public final class TransactionDetailViewHolder extends RecyclerView.ViewHolder {
    public final BankTransactionAdapter adapter;
    public final ReceiptItemBinding binding;

    public TransactionDetailViewHolder(BankTransactionAdapter bankTransactionAdapter, ReceiptItemBinding receiptItemBinding) {
        // The binding's root view becomes this holder's item view.
        super(receiptItemBinding.root);
        this.adapter = bankTransactionAdapter;
        this.binding = receiptItemBinding;
    }
}
