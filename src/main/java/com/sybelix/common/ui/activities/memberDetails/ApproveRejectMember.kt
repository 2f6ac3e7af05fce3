/*
 * A MemberDetailsViewItem carrying a member id and an ApproveRejectStatus outcome.
 */
package com.sybelix.common.ui.activities.memberDetails

import com.sybelix.common.business.domain.utils.enums.ApproveRejectStatus

data class ApproveRejectMember(
    val id: String,
    val status: ApproveRejectStatus
) : MemberDetailsViewItem()
