/*
 * Closed set of OTP screen requests: verify an entered code with its session, resend, or fetch the
 * user.
 */
package com.project.sybelix.ui.login.otp

sealed class OtpStateEvent {

    data class VerifyOtp(
        val mobileNumber: String,
        val otpInput: String,
        val sessionId: String,
    ) : OtpStateEvent()

    data class ResendOtp(val mobileNumber: String) : OtpStateEvent()

    object GetUser : OtpStateEvent()

}
