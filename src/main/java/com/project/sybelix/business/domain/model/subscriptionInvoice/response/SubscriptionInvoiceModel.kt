/*
 * Holds one returned invoice: its id, number, date, status strings, nested BillingAddressModel and
 * total, with the date and statuses kept as plain strings and cart items as a string list.
 */
package com.project.sybelix.business.domain.model.subscriptionInvoice.response

data class SubscriptionInvoiceModel(
    val _id: String,
    val billingAddressModel: BillingAddressModel,
    val businessId: String,
    val cartItems: List<String>,
    val createdBy: String,
    val invoiceDate: String,
    val invoiceNumber: String,
    val invoiceStatus: String,
    val invoiceType: String,
    val paymentStatus: String,
    val subscriptionPlan: String,
    val totalAmount: Double
)
