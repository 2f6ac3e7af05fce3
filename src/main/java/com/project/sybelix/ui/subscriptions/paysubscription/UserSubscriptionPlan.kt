/*
 * Closed set of subscription requests, each bundling the values its step needs.
 */
package com.project.sybelix.ui.subscriptions.paysubscription

import com.project.sybelix.business.domain.model.subscriptionInvoice.request.BillingAddress

sealed class UserSubscriptionPlan {
    /**
     * The billing address is a plain String here, unlike the structured BillingAddress in
     * SubscribeInvoice.
     */
    data class SubscribeNow(
        val businessId: String,
        val subscriptionId: String,
        val billingAddress: String
    ) : UserSubscriptionPlan()

    data class subscribeToWallet(
        val amount: String
    ) : UserSubscriptionPlan()

    /**
     * No field has a default, so all nine values, including the coupon ones, must be passed to
     * construct it.
     */
    data class SubscribeInvoice(
        val billingAddress: BillingAddress,
        val businessId: String,
        val subscriptionPlan: String,
        val totalAmount: Double,
        val couponId: String,
        val couponDiscount: Double,
        val GSTAmount: Double,
        val GSTPercentage: Double,
        val invoiceType: String
    ) : UserSubscriptionPlan()
}
