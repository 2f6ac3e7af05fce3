/*
 * A delivery location's address fields; only district may be null.
 */
package app.buyerorder

data class LocationModel(
    val _id: String,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val label: String,
    val landmark: String,
    val pincode: Int,
    val state: String,
    val district: String?,
)
