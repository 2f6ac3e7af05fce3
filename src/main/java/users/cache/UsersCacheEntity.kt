/*
 * Cached user record whose @JvmField properties appear as plain Java fields.
 */
package users.cache

data class UsersCacheEntity(
    @JvmField val id: Int?,
    @JvmField val name: String,
    @JvmField val email: String,
    @JvmField val gender: String,
    @JvmField val status: String,
)
