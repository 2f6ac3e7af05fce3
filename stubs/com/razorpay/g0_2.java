package com.razorpay;

/**
 * Stand-in: the checkout SDK's OpinionatedSoln callback under the short name the recovered code
 * calls.
 */
public final class g0_2 {
    public static void e() {
        OpinionatedSoln.INSTANCE.sendCallbackIfExists();
    }
}
