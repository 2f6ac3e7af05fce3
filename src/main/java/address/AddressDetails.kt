/*
 * Carries the same fields as Address, except that the default flag and id can never be null.
 */
package address

data class AddressDetails(
    val label: String,
    val district: String?,
    val line1: String,
    val area: String,
    val city: String,
    val state: String,
    val pinCode: Int,
    val landmark: String,
    val defaultFlag: Boolean,
    val _id: String
)
