/*
 * Saved location identified by _id and label; carries the billing address fields plus a landmark,
 * with district nullable.
 */
package app.order.model

data class LocationModel(
    val _id: String,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val label: String,
    val landmark: String,
    val pincode: Int,
    val state: String,
    val district: String?
)
