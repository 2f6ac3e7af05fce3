package com.sybelix.common.ui.activities.coupons

/**
 * Receiver of a tapped coupon row; the coupon rows' click handler casts it back to the screen
 * (CouponsActivity) that shows the confirmation dialog.
 */
interface OnCouponClickListener
