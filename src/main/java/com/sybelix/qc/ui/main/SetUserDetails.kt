/*
 * MainEvent that carries the user's name, mobile number, email, profile picture and email-verified
 * flag.
 */
package com.sybelix.qc.ui.main

data class SetUserDetails(
    val name: String,
    val mobileNumber: String,
    val email: String,
    val userProfilePic: String,
    val isEmailVerified: Boolean,
): MainEvent()
