/*
 * Event carrying a mobile number, the entered OTP and a session id.
 */
package com.sybelix.common.ui.activities.personalDetails.updatenumber

data class validateNewNumber(val mobileNumber: String, val otpInput: String, val sessionId: String) :
    OTPConformState()
