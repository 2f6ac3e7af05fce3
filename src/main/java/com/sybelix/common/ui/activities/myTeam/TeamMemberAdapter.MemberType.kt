package com.sybelix.common.ui.activities.myTeam

/** Holds the member states the team lists are grouped by. */
class TeamMemberAdapter {
/**
 * Member states used to group team members in lists.
 */
enum class MemberType {
  Active, Invited, ApprovalPending, Inactive, Rejected
}
}
