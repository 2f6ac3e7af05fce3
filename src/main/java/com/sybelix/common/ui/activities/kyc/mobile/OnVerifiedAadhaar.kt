/*
 * Event wrapping one verified-Aadhaar request, which setStateEvent sends to the repository.
 */
package com.sybelix.common.ui.activities.kyc.mobile

import com.sybelix.common.business.domain.model.aadhaarverify.VerifiedAadhaarRequest

data class OnVerifiedAadhaar(val verifiedAadhaarRequest: VerifiedAadhaarRequest): MobileVerificationState()
