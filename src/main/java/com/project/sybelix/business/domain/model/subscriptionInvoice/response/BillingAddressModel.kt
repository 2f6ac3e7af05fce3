/*
 * Holds a response's billing address immutably; unlike the request address, district may be null.
 */
package com.project.sybelix.business.domain.model.subscriptionInvoice.response

data class BillingAddressModel(
    val addressLine1: String,
    val addressLine2: String,
    val district: String?,
    val city: String,
    val pincode: Int,
    val state: String
)
