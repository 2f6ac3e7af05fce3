/*
 * Immutable address value with an area, a first line and a numeric pincode.
 */
package client

data class AddressClient(
    val area: String,
    val line1: String,
    val pincode: Int
)
