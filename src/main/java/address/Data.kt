/*
 * Holds a user's id, mobile number, verification flags and list of addresses.
 */
package address

data class Data(
    val id: String,
    val isEmailVerified: Boolean,
    val mobile: String,
    val isMobileVerified: Boolean,
    val isNewUser: Boolean,
    val address: List<Address>
)
