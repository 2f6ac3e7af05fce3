package com.razorpay;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in: the checkout SDK's shared-preference editor under the short name the recovered code
 * calls (the SDK keeps it package-private, so it is reached from this package).
 */
public final class b_2 {
    public static SharedPreferences.Editor h(Context context) {
        return p.b(context);
    }
}
