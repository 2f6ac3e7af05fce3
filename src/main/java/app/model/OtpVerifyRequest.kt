/*
 * Request sending the entered OTP with session, token, language and UUID.
 */
package app.model

data class OtpVerifyRequest(
    val mobile: String,
    val otpInput: String,
    val sessionId: String,
    val fcmToken: String?,
    val language: String,
    val UUID : String
)
