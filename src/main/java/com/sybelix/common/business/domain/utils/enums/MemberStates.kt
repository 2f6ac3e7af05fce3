/*
 * Enumerates member states with label strings; PENDING_APPROVAL's label is
 * OwnerVerificationPending rather than a form of its name.
 */
package com.sybelix.common.business.domain.utils.enums

enum class MemberStates (val label:String) {
    ACTIVE("Active"),
    INACTIVE("Inactive"),
    PENDING_APPROVAL("OwnerVerificationPending"),
    INVITED("Invited"),
    REJECTED("Rejected"),
    OTP_VERIFICATION_PENDING("OtpVerificationPending")
}
