/*
 * Empty abstract base that EmptyCoupons extends.
 */
package com.sybelix.common.ui.activities.coupons;

public abstract class CouponsStateBase {}
