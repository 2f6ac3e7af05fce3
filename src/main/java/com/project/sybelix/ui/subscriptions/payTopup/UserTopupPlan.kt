/*
 * Models two closed cases of top-up plan data: one holds an integer price and a payment status,
 * the other a Double total with coupon and GST figures.
 */
package com.project.sybelix.ui.subscriptions.payTopup

import com.sybelix.common.business.domain.model.address.Address

sealed class UserTopupPlan {
    data class setTopUpPlan(
        val topupId: String,
        val price: Int,
        val invoiceId: String,
        val activeSubscriptionId: String,
        val businessId: String,
        val paymentStatus: String,
        val billingAddress: Address
    ) : UserTopupPlan()

    /**
     * These amounts are Double while setTopUpPlan's price is Int, so moving values between the two
     * cases needs an explicit conversion.
     */
    data class getTopUpPlanInvoice(
        val billingAddressModel: Address,
        val businessId: String,
        val paymentSubscriptionId: String,
        val topupPlanId: String,
        val totalAmount: Double,

        val couponId: String,
        val couponDiscount: Double,
        val GSTAmount: Double,
        val GSTPercentage: Double
    ) : UserTopupPlan()
}
