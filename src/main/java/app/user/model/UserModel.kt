/*
 * Holds one user's record, where the id may be null and every other field is required.
 */
package app.user.model

data class Users(
    val id: Int?,
    val name: String,
    val email : String,
    val gender : String,
    val status : String
)
