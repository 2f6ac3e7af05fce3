/*
 * Client address with two nullable lines and a nullable integer pincode.
 */
package beltaro

data class ClientAddressModel(
    val addressLine1: String?,
    val addressLine2: String?,
    val pincode: Int?
)
