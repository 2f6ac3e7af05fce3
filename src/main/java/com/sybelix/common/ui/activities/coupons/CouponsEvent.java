/*
 * Empty marker interface declaring no methods.
 */
package com.sybelix.common.ui.activities.coupons;

public interface CouponsEvent {}
