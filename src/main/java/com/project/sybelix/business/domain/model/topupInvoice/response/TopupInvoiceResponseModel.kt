/*
 * Carries one top-up invoice as immutable values, with the billing address nested as a
 * BillingAddress object.
 */
package com.project.sybelix.business.domain.model.topupInvoice.response

data class TopupInvoiceResponseModel(
    val _id: String,
    val billingAddress: BillingAddress,
    val businessId: String,
    val cartItems: List<Any>,
    val createdBy: String,
    val invoiceDate: String,
    val invoiceNumber: String,
    val invoiceStatus: String,
    val invoiceType: String,
    val paymentStatus: String,
    val paymentSubscriptionId: String,
    val topupPlanId: String,
    val totalAmount: Double
)
