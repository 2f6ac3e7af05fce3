/*
 * Billing address value with read-only fields; pincode is numeric and district may be null.
 */
package app.order.model

data class BillingAddressModel(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val pincode: Int,
    val state: String,
    val district: String?
)
