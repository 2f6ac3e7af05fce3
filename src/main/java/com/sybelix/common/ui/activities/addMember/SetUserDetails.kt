/*
 * An AddMemberSpec value holding the user's name, mobile number, email, profile picture and
 * email-verified flag.
 */
package com.sybelix.common.ui.activities.addMember

data class SetUserDetails(
    val name: String,
    val mobileNumber: String,
    val email: String,
    val userProfilePic: String,
    val isEmailVerified: Boolean
) : AddMemberSpec()
