/*
 * Immutable address value with a numeric pincode, where only district may be null.
 */
package app.models.business

data class AddressDataModel(
    val pincode: Int,
    val city: String,
    val addressLine1: String,
    val addressLine2: String,
    val label: String,
    val state: String,
    val landmark: String,
    val district: String?
)
