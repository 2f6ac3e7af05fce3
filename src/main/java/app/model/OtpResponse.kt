/*
 * Response body carrying one Details string from an OTP request.
 */
package app.model

data class OtpResponse(
    val Details: String,
)
