/*
 * Keeps one row's binding and its adapter together, so the RecyclerView can reuse them.
 */
package wallet.transactions.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ReceiptItemBinding;

/**
 * Holds one wallet transaction log row of WalletTransactionLogsAdapter.
 */
public final class TransactionLogViewHolder extends RecyclerView.ViewHolder {
    public final WalletTransactionLogsAdapter adapter;
    public final ReceiptItemBinding binding;

    public TransactionLogViewHolder(WalletTransactionLogsAdapter adapter, ReceiptItemBinding binding) {
        // The binding's root becomes itemView, so the row shown is that binding's layout.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
