package com.sybelix.common.ui.activities.myTeam

/**
 * Member states used to group team members in lists.
 */
enum class MemberType {
  Active, Invited, ApprovalPending, Inactive, Rejected
}
