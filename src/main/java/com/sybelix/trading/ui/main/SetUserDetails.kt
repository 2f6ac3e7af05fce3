/*
 * Main UI event carrying user contact details, picture and email-verified flag.
 */
package com.sybelix.trading.ui.main

data class SetUserDetails(
    val name: String,
    val mobileNumber: String,
    val email: String,
    val userProfilePic: String,
    val isEmailVerified: Boolean
) : MainUiEvent()
