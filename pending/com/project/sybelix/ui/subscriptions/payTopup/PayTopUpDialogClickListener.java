/*
 * Forwards clicks inside an AlertDialog on the top-up screen to static PayTopUpActivity handlers,
 * passing the activity, the dialog and the clicked view. The action code given at construction
 * selects the handler.
 */
package com.project.sybelix.ui.subscriptions.payTopup;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class PayTopUpDialogClickListener implements View.OnClickListener{
    public final int action;
    public final PayTopUpActivity activity;
    public final AlertDialog dialog;

    public PayTopUpDialogClickListener(PayTopUpActivity activity,AlertDialog dialog, int action) {
        this.action=action;
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:PayTopUpActivity.onOpenBusinessDetailsClicked(activity,dialog,view);
            break;
            case 1:PayTopUpActivity.onUpdatedDialogDismissed(activity,dialog,view);
            break;
            // Codes other than 0 and 1 all fall through to confirming coupon removal.
            default:
                PayTopUpActivity.onRemoveCouponConfirmed(activity,dialog,view);
        }
    }
}
