package com.sybelix.common.business.domain.utils.dataStore

/**
 * Plain value holder for user fields; nothing here validates them.
 */
data class UserPreferences(
    val userId: String,
    val userName: String,
    val userEmail: String,
    val userMobile: String,
    val userProfilePic: String,
    /** The country dial code the user signed in with (saveDialCode); "" until stored. */
    val dialCode: String = ""
)
