/*
 * Address value; pincode is an Int, so leading zeros are lost.
 */
package request

data class Location(
    val addressLine1: String,
    val addressLine2: String,
    val area: String,
    val city: String,
    val landmark: String,
    val pincode: Int,
    val state: String
)
