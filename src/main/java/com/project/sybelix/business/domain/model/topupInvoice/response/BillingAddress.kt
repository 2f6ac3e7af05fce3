/*
 * Holds one postal address as immutable values; district is the only field that may be null.
 */
package com.project.sybelix.business.domain.model.topupInvoice.response

data class BillingAddress(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val pincode: Int,
    val state: String,
    val district: String?
)
