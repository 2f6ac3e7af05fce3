/*
 * Enumerates approval and invitation states, each paired with a PascalCase label string that
 * differs from its constant name.
 */
package com.sybelix.common.business.domain.utils.enums

enum class ApproveRejectStatus(val label: String) {
    INVITED("Invited"),
    NOT_REQUIRED("NotRequired"),
    PENDING_OWNER_APPROVAL("PendingOwnerApproval"),
    PENDING_USER_APPROVAL("PendingUserApproval"),
    ACCEPTED("Accepted"),
    REJECTED("Rejected"),
    EXPIRED("Expired")
}
