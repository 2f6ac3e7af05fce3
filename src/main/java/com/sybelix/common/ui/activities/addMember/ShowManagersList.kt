package com.sybelix.common.ui.activities.addMember

import com.sybelix.common.datasource.network.models.getManagers.Data

/**
 * Managers to show in the pick dialog.
 */
data class ShowManagersList(val managersList: List<Data>) : AddMemberSpec()
