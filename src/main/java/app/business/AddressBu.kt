/*
 * Plain value holder for an address; only district may be null.
 */
package app.business

data class AddressBu(
    val area: String,
    val city: String,
    val label: String,
    val landmark: String,
    val line1: String,
    val pincode: Int,
    val state: String,
    val district: String?
)
