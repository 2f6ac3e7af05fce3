/*
 * A MemberDetailsViewItem carrying only the id of an invite to cancel.
 */
package com.sybelix.common.ui.activities.memberDetails

data class CancelInvite(
    val id: String
) :MemberDetailsViewItem()
