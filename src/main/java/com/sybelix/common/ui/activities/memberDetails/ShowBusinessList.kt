/*
 * A MemberDetailsEvent wrapping a list of BusinessUnitListResponse entries for display.
 */
package com.sybelix.common.ui.activities.memberDetails

import app.businessunit3.BusinessUnitListResponse

data class ShowBusinessList(
    val data: List<BusinessUnitListResponse>
) : MemberDetailsEvent()
