package users.cache

/**
 * Nullable id lets an entry exist before it has been assigned one.
 */
data class UsersCacheEntity(
    val id: Int?,
    val name: String,
    val email: String,
    val gender: String,
    val status: String,
)
