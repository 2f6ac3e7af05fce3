/*
 * Empty abstract base that CouponList extends.
 */
package com.sybelix.common.ui.activities.coupons;

public abstract class CouponsUiState {}
