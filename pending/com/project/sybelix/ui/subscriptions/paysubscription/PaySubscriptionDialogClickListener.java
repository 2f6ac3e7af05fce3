/*
 * Handles clicks inside an AlertDialog on the subscription payment screen, forwarding the dialog,
 * the activity and the clicked view to a PaySubscriptionActivity handler chosen by the action
 * code.
 */
package com.project.sybelix.ui.subscriptions.paysubscription;

import com.project.agrireach.ui.subscriptions.paysubscription.PaySubscriptionActivity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class PaySubscriptionDialogClickListener implements View.OnClickListener{
    public final int action;
    public final PaySubscriptionActivity activity;
    public final AlertDialog dialog;

    /**
     * The two-argument form fixes the action at 1, so this listener always routes to the dismissal
     * handler. Its parameter order is dialog first, the reverse of the three-argument form.
     */
    public PaySubscriptionDialogClickListener(AlertDialog dialog, PaySubscriptionActivity activity) {
        this.action = 1;
        this.dialog = dialog;
        this.activity = activity;
    }

    public PaySubscriptionDialogClickListener(PaySubscriptionActivity activity, AlertDialog dialog, int action) {
        this.action=action;
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:PaySubscriptionActivity.onOpenBusinessDetailsClicked(dialog,activity,view);
            break;
            case 1:PaySubscriptionActivity.onUpdatedDialogDismissed(dialog,activity,view);
            break;
            // Codes other than 0 and 1 confirm coupon removal.
            default:
                PaySubscriptionActivity.onRemoveCouponConfirmed(dialog,activity,view);
        }
    }

}
