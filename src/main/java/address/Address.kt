/*
 * Holds one labelled postal address with a numeric pin code; district, default flag and id may be
 * null.
 */
package address

data class Address(
    val label: String,
    val district: String?,
    val line1: String,
    val area: String,
    val city: String,
    val state: String,
    val pinCode: Int,
    val landmark: String,
    val defaultFlag: Boolean?,
    val _id: String?
)
