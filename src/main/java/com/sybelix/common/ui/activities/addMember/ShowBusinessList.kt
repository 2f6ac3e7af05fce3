package com.sybelix.common.ui.activities.addMember

import app.businessunit3.BusinessUnitListResponse

/**
 * Business units to show in the pick dialog.
 */
data class ShowBusinessList(val businessList: List<BusinessUnitListResponse>) : AddMemberSpec()
