/*
 * Immutable billing address with structural equality; district alone may be null.
 */
package emd

data class BillingAddressModel(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val pincode: Int,
    val state: String,
    val district: String?
)
