/*
 * Carries the user's name, contact details, picture and email-verified flag as a profile event.
 */
package com.sybelix.listing.ui.profile

data class SetUserDetails(
    val name : String,
    val mobileNumber : String,
    val email : String,
    val userProfilePic: String,
    val emailVerified: Boolean
) : ProfileMenuEvent()
