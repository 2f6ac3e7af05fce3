/*
 * Maps clicks on the subscription payment screen to static PaySubscriptionActivity actions by an
 * integer code. Code 0 opens the billing address picker, and 1 and 2 open the coupon list through
 * two separate handlers.
 */
package com.project.sybelix.ui.subscriptions.paysubscription;

import com.project.agrireach.ui.subscriptions.paysubscription.PaySubscriptionActivity;
import android.view.View;

public final class PaySubscriptionClickListener implements View.OnClickListener{
    public final int action;
    public final PaySubscriptionActivity activity;

    public PaySubscriptionClickListener(PaySubscriptionActivity activity, int action) {
        this.action=action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:PaySubscriptionActivity.openBillingAddressPicker(activity, view);
            break;
            case 1:PaySubscriptionActivity.openCouponListFromText(activity, view);
            break;
            case 2:PaySubscriptionActivity.openCouponList(activity, view);
            break;
            // Any other code, including negatives, removes the coupon.
            default:
                PaySubscriptionActivity.removeCoupon(activity, view);
        }
    }
}
