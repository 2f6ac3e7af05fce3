/*
 * Immutable postal address used in requests; every field may be null.
 */
package app.model.request

data class Address(
    val area: String?,
    val city: String?,
    val label: String?,
    val landmark: String?,
    val line1: String?,
    val pincode: Int?,
    val state: String?,
    val district: String?
)
