package com.sybelix.common.business.domain.model.aadhaarverify

/**
 * The Aadhaar number a user asks to verify; the data source sends it as the network request's id_number.
 */
data class VerifyAadhaarRequest(val aadhaarNumber: String)
