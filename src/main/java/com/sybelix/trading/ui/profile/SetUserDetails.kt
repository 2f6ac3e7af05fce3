/*
 * Profile menu state carrying the user's details and email-verified flag.
 */
package com.sybelix.trading.ui.profile

data class SetUserDetails(
    val name: String,
    val mobileNumber: String,
    val email: String,
    val userProfilePic: String,
    val emailVerified: Boolean
) : ProfileMenuState()
