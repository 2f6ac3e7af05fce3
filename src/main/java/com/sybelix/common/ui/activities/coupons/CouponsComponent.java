/*
 * Empty interface that Hilt_CouponsActivity casts its component to.
 */
package com.sybelix.common.ui.activities.coupons;

public interface CouponsComponent {
}
