/*
 * Holds one transaction row's binding, together with its adapter, so RecyclerView can recycle the
 * row's views.
 */
package com.sybelix.trading.ui.wallet.transactions;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TransactionRequestItemBinding;

public final class TransactionViewHolder  extends RecyclerView.ViewHolder {

        public final TransactionRequestAdapter callback;
        public final TransactionRequestItemBinding binding;

        public TransactionViewHolder(TransactionRequestAdapter callback, TransactionRequestItemBinding binding) {
            // The binding's root view becomes this holder's itemView.
            super(binding.root);
            this.callback = callback;
            this.binding = binding;
        }
}
