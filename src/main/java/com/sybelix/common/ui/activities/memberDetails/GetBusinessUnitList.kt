/*
 * A MemberDetailsViewItem carrying the single business id to list units for.
 */
package com.sybelix.common.ui.activities.memberDetails

data class GetBusinessUnitList(
    val businessId: String
) : MemberDetailsViewItem()
