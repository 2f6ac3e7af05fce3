/*
 * Document verification state whose only field is an Aadhaar verification request.
 */
package com.sybelix.common.ui.activities.kyc.document

import com.sybelix.common.business.domain.model.aadhaarverify.VerifyAadhaarRequest

data class OnVerifyAadhaar(val verifyAadhaarRequest: VerifyAadhaarRequest) : DocumentVerificationState()
