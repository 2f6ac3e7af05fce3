/*
 * Routes clicks from several views of the top-up payment screen to static handlers on
 * PayTopUpActivity. The integer action fixed at construction picks the handler, so one listener
 * class serves several buttons.
 */
package com.project.sybelix.ui.subscriptions.payTopup;

import android.view.View;

public final class PayTopUpClickListener implements View.OnClickListener{
    public final int action;
    public final PayTopUpActivity activity;

    public PayTopUpClickListener(PayTopUpActivity activity, int action) {
        this.action=action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:PayTopUpActivity.onSelectBillingAddressClicked(activity, view);
            break;
            case 1:PayTopUpActivity.dismissRemoveCouponDialog(activity, view);
            break;
            case 2:PayTopUpActivity.onCouponRowClicked(activity, view);
            break;
            // Any code other than 0, 1 or 2, including negative values, removes the coupon.
            default:
                PayTopUpActivity.onRemoveCouponClicked(activity, view);
        }
    }
}
