/*
 * Tokens returned after OTP verification, with the refresh token's expiry.
 */
package app.model

data class OtpVerifyResponse(
    val accessToken: String,
    val refreshToken: String,
    val refreshTokenExpireTime: Long
)
