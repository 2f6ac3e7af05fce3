/*
 * Bundles a top-up invoice request: a nested billing address, ids, and Double values for the
 * total, coupon discount and GST.
 */
package com.project.sybelix.business.domain.model.topupInvoice.request

/**
 * Unlike the address parts, every field here is non-null, coupon id included.
 */
data class TopupInvoiceRequestModel(
    val billingAddressModel: BillingAddressModel,
    val businessId: String,
    val paymentSubscriptionId: String,
    val topupPlanId: String,
    val totalAmount: Double,
    val couponId: String,
    val couponDiscount: Double,
    val GSTAmount: Double,
    val GSTPercentage: Double
)
