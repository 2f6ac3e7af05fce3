/*
 * A MemberDetailsViewItem carrying the id of the member whose details are wanted.
 */
package com.sybelix.common.ui.activities.memberDetails

data class GetMemberDetails(
    val id: String
) : MemberDetailsViewItem()
