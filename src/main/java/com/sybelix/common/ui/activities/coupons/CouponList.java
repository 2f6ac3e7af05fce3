/*
 * Coupons UI state holding a minimum transaction amount, with value equality over that amount.
 */
package com.sybelix.common.ui.activities.coupons;

public final class CouponList extends CouponsUiState {
    public final double minimumTransactionAmount;

    public CouponList(double minimumTransactionAmount) {
        super();
        this.minimumTransactionAmount = minimumTransactionAmount;
    }

    @Override
    public final String toString() {
        return "CouponList(minimumTransactionAmount=" + minimumTransactionAmount + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CouponList)) return false;
        CouponList that = (CouponList) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0. This
        // matches Double.hashCode below, so objects that compare equal always share a hash.
        return Double.compare(minimumTransactionAmount, that.minimumTransactionAmount) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(minimumTransactionAmount);
    }
}
