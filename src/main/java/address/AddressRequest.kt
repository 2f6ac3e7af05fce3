/*
 * Wraps exactly one Address as the body of an address request.
 */
package address

data class AddressRequest(
    val address: Address
)
