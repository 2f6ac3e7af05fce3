package app.user.cache

/**
 * Id is nullable, so an entry can exist before any id is assigned.
 */
data class UsersCacheEntity(
    val id: Int?,
    val name: String,
    val email: String,
    val gender: String,
    val status: String
)
