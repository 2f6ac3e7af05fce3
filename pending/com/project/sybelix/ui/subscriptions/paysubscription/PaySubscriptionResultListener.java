/*
 * Forwards an activity result to one of three static handlers on PaySubscriptionActivity, picked
 * by the action code fixed at construction, so each launcher needs its own instance.
 */
package com.project.sybelix.ui.subscriptions.paysubscription;

import com.project.agrireach.ui.subscriptions.paysubscription.PaySubscriptionActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The action mapping differs from the top-up listener: 0 coupon, 1 payment, any other value
 * billing address.
 */
public final class PaySubscriptionResultListener implements ActivityResultCallback {
    public final int action;
    public final PaySubscriptionActivity activity;

    /**
     * The action is not validated, so an unexpected value such as 5 silently selects the billing
     * address handler.
     */
    public PaySubscriptionResultListener(PaySubscriptionActivity activity, int action) {
        this.action=action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (action){
            case 0:PaySubscriptionActivity.onCouponResult(activity, (ActivityResult) o);
            break;
            case 1:PaySubscriptionActivity.onPaymentResult(activity, (ActivityResult) o);
            break;
            default:
                PaySubscriptionActivity.onBillingAddressResult(activity, (ActivityResult) o);
        }
    }


}
