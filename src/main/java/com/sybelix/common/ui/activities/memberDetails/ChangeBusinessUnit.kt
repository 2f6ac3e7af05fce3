/*
 * A MemberDetailsViewItem pairing one profile id with a mutable list of business ids.
 */
package com.sybelix.common.ui.activities.memberDetails

data class ChangeBusinessUnit(
    val profileId: String,
    val businessIds: ArrayList<String>
) : MemberDetailsViewItem()
