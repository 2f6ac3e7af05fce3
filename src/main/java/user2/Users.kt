/*
 * A user record whose id may be null, alongside name, email, gender and status.
 */
package user2

data class Users(
    val id: Int?,
    val name: String,
    val email: String,
    val gender: String,
    val status: String
)
