/*
 * Groups an invoice request's address, business, plan, coupon and GST amounts; its nested
 * BillingAddress stays mutable after construction.
 */
package com.project.sybelix.business.domain.model.subscriptionInvoice.request

data class SubscriptionInvoiceRequestModel(
    val billingAddress: BillingAddress,
    val businessId: String,
    val subscriptionPlan: String,
    val totalAmount: Double,
    val couponId: String,
    val couponDiscount: Double,
    val GSTAmount: Double,
    val GSTPercentage: Double,
    val invoiceType: String
)
