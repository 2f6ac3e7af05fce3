/*
 * Holds one deduction row, keeping its binding and the TransactionDeductionAdapter that created
 * it.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.trading.databinding.ListItemTransactionDeductionBinding;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final TransactionDeductionAdapter adapter;
    public final ListItemTransactionDeductionBinding binding;

    public TransactionViewHolder(TransactionDeductionAdapter adapter, ListItemTransactionDeductionBinding summaryCardBinding) {
        // The binding's cardRoot, not a generic root, becomes the item view.
        super(summaryCardBinding.cardRoot);
        this.adapter = adapter;
        this.binding = summaryCardBinding;
    }

    static {
        // Always 0.
        VIEW_TYPE = 0;
    }
}
