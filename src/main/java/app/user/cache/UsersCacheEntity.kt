/*
 * User record whose @JvmField properties become public Java fields with no getters; id may be
 * null.
 */
package app.user.cache

data class UsersCacheEntity(
    @JvmField val id: Int?,
    @JvmField val name: String,
    @JvmField val email: String,
    @JvmField val gender: String,
    @JvmField val status: String
)
