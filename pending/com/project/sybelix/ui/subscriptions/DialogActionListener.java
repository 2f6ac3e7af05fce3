/*
 * Routes a click on an AlertDialog view to one of four SubscriptionFragment handlers, chosen by
 * the action code set at construction, and passes the fragment, the dialog and the clicked view to
 * that handler.
 */
package com.project.sybelix.ui.subscriptions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogActionListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int action;
    public final SubscriptionFragment fragment;

    /**
     * All three values are final, so one instance always calls the same handler.
     */
    public DialogActionListener(SubscriptionFragment subscriptionFragment, AlertDialog alertDialog, int i) {
        this.action = i;
        this.fragment = subscriptionFragment;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SubscriptionFragment subscriptionFragment = this.fragment;
        AlertDialog alertDialog = this.dialog;
        // Codes 0, 1 and 2 each pick their own handler; any other value, such as 3 or -1, goes to
        // the cancel-confirmation handler.
        switch (i) {
            case 0:
                SubscriptionFragment.onRenewWarningDialogClick(subscriptionFragment, alertDialog, view);
                return;
            case 1:
                SubscriptionFragment.onUpgradeConfirmationDialogClick(subscriptionFragment, alertDialog, view);
                return;
            case 2:
                SubscriptionFragment.onCancelSubscriptionConfirmationDialogClick(subscriptionFragment, alertDialog, view);
                return;
            default:
                SubscriptionFragment.onCancelConfirmationDialogClick(subscriptionFragment, alertDialog, view);
                return;
        }
    }
}
