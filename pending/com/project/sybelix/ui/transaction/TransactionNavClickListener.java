/*
 * Sends clicks from the transaction screen's header controls to one of three static fragment
 * handlers, chosen by a mode fixed at construction.
 */
package com.project.sybelix.ui.transaction;

import android.view.View;

public final class TransactionNavClickListener implements View.OnClickListener {
    public final int mode;
    public final TransactionFragment fragment;

    public TransactionNavClickListener(TransactionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 is the type icon and 1 is the type field. Any other value, including negatives, opens
        // the filter handler.
        switch (mode) {
            case 0:
                TransactionFragment.onTransactionTypeIconClick(fragment, view);
                break;
            case 1:
                TransactionFragment.onTransactionTypeFieldClick(fragment, view);
                break;
            default:
                TransactionFragment.onFilterButtonClick(fragment, view);
                break;
        }
    }
}
