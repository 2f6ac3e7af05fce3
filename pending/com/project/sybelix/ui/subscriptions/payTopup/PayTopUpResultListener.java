/*
 * Receives activity results for the top-up screen and hands each to a PayTopUpActivity handler
 * chosen by the action code: 0 for billing address, 1 for coupon, and any other value for payment.
 */
package com.project.sybelix.ui.subscriptions.payTopup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PayTopUpResultListener implements ActivityResultCallback {
    public final int action;
    public final PayTopUpActivity activity;

    public PayTopUpResultListener(PayTopUpActivity activity, int action) {
        this.action=action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (action){
            case 0:PayTopUpActivity.onBillingAddressResult(activity, (ActivityResult) o);
            break;
            case 1:PayTopUpActivity.onCouponResult(activity, (ActivityResult) o);
            break;
            default:
                PayTopUpActivity.onPaymentResult(activity, (ActivityResult) o);
        }
    }


}
