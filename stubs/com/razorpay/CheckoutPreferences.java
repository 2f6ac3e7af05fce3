package com.razorpay;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in: reaches the checkout SDK's editor of its private preferences (SharedPreferenceUtil,
 * which the SDK keeps package-private as {@code p}), so it sits in the SDK's package.
 */
public final class CheckoutPreferences {
    public static SharedPreferences.Editor privateEditor(Context context) {
        return p.b(context);
    }
}
