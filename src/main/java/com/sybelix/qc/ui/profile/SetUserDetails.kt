package com.sybelix.qc.ui.profile

/**
 * Event to set the User details in
 * the corresponding UI component.
 *
 * @param email Email address of user.
 * @param mobileNumber Mobile number of user.
 * @param name Name of user.
 * @param userProfilePic Profile picture of user.
 * @param emailVerified Verification status of user email address.*/
data class SetUserDetails(
    val name: String,
    val mobileNumber: String,
    val email: String,
    val userProfilePic: String,
    val emailVerified: Boolean
) : ProfileEvent()
