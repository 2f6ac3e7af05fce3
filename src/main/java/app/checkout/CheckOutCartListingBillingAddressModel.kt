/*
 * Holds one billing address in which only district may be null.
 */
package app.checkout

data class CheckOutCartListingBillingAddressModel(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val pincode: Int,
    val state: String,
    val district: String?
)
