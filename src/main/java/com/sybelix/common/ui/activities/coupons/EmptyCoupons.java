/*
 * Stateless state object exposed through one shared instance.
 */
package com.sybelix.common.ui.activities.coupons;

public final class EmptyCoupons extends CouponsStateBase {
    public static final EmptyCoupons instance = new EmptyCoupons();
}
