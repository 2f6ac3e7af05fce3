/*
 * Holds a billing address whose mutable fields default to empty strings and a zero pincode.
 */
package com.project.sybelix.business.domain.model.subscriptionInvoice.request

data class BillingAddress(
    var addressLine1: String = "",
    var addressLine2: String ="",
    var district: String = "",
    var city: String = "",
    var pincode: Int =0,
    var state: String = "",
)
