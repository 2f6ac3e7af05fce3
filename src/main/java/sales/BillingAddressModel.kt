/*
 * Immutable billing address whose district may be null; pincode is numeric.
 */
package sales

data class BillingAddressModel(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val pincode: Int,
    val state: String,
    val district: String?,
)
