/*
 * Event asking for the business OTP to be resent to a mobile number.
 */
package com.sybelix.common.ui.activities.personalDetails.updatenumber

data class ResendBusinessOtp(val mobileNumber: String) : OTPConformState()
