package com.sybelix.common.business.domain.model.aadhaarverify

/**
 * The OTP a user entered for an Aadhaar number, with the client id the verify step returned.
 */
data class VerifiedAadhaarRequest(val aadhaarNumber: String, val client_id: String, val otp: String)
