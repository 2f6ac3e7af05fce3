/*
 * A MemberDetailsViewItem carrying a member id and the target MemberStates value.
 */
package com.sybelix.common.ui.activities.memberDetails

import com.sybelix.common.business.domain.utils.enums.MemberStates

data class ActivateDeactivateMember(
    val id: String,
    val state: MemberStates
) : MemberDetailsViewItem()
