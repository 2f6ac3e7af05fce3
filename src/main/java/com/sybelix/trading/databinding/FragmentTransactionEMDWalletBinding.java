/*
 * Holds the views of the EMD wallet transaction list. With no bind method, a caller builds it
 * through the public constructor, passing the root and four child views, which are stored
 * unchanged.
 */
package com.sybelix.trading.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/** Binding of fragment_transaction_e_m_d_wallet: the transaction request list, its title, the empty text and the progress indicator. */
public final class FragmentTransactionEMDWalletBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * noDataFoundTv is the empty text and trasactionRequest the list's title. Neither is shown or
     * hidden by this class.
     */
    public final MaterialTextView noDataFoundTv;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView transactionRequestRv;
    public final MaterialTextView trasactionRequest;

    /**
     * noDataFoundTv and trasactionRequest share a type, so swapping them compiles and only shows
     * as the wrong text on screen.
     */
    public FragmentTransactionEMDWalletBinding(ConstraintLayout root, MaterialTextView noDataFoundTv,
            CircularProgressIndicator progressBar, RecyclerView transactionRequestRv, MaterialTextView trasactionRequest) {
        this.root = root;
        this.noDataFoundTv = noDataFoundTv;
        this.progressBar = progressBar;
        this.transactionRequestRv = transactionRequestRv;
        this.trasactionRequest = trasactionRequest;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
