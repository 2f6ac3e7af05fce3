/*
 * Event asking for an OTP to be resent to a mobile number.
 */
package com.sybelix.common.ui.activities.personalDetails.updatenumber

data class ResendOtp(val mobileNumber: String) : OTPConformState()
