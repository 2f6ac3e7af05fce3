package com.sybelix.common.ui.activities.memberDetails

/**
 * Event carrying the business units to show for selection.
 */
data class ShowBusinessList(
    val data: List<IBusinessData>
) : MemberDetailsEvent()
