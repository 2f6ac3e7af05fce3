/*
 * Holds one labelled address with a landmark and an integer pincode; only district may be null.
 */
package app.rfq

data class SentAddress(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val label: String,
    val landmark: String,
    val pincode: Int,
    val state: String,
    val district: String?
)
