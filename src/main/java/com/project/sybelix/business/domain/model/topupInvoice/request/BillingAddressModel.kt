/*
 * Groups billing address parts, and every field is nullable, so any part may be absent.
 */
package com.project.sybelix.business.domain.model.topupInvoice.request

data class BillingAddressModel(
    val addressLine1: String?,
    val addressLine2: String?,
    val district: String?,
    val city: String?,
    val pincode: Int?,
    val state: String?
)
