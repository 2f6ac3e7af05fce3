/*
 * A MemberDetailsViewItem keyed by mobile number rather than by an id.
 */
package com.sybelix.common.ui.activities.memberDetails

data class ReInviteMember(
    val mobile: String
) : MemberDetailsViewItem()
