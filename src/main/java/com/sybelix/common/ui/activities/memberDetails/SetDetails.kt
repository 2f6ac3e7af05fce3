/*
 * A MemberDetailsEvent wrapping one network DataItem holding a member's details.
 */
package com.sybelix.common.ui.activities.memberDetails

import com.sybelix.common.datasource.network.models.members.details.DataItem

data class SetDetails(
    val data: DataItem
) : MemberDetailsEvent()
