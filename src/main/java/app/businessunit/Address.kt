/*
 * Holds a postal address: area, first line and a numeric pincode.
 */
package app.businessunit

data class Address(
    val area: String,
    val line1: String,
    val pincode: Int
)
