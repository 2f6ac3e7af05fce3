/*
 * A MainEvent subtype carrying user contact details and email-verified state.
 */
package com.sybelix.listing.ui.main

data class SetUserDetails(
    val name: String,
    val mobileNumber: String,
    val email: String,
    val userProfilePic: String,
    val isEmailVerified : Boolean
) : MainEvent()
