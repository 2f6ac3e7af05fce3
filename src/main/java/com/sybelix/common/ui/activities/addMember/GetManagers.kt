/*
 * An AddMemberContract value that wraps one GetManagersNetworkRequest as its only field.
 */
package com.sybelix.common.ui.activities.addMember

import com.sybelix.common.datasource.network.models.getManagers.GetManagersNetworkRequest

data class GetManagers(val request: GetManagersNetworkRequest) : AddMemberContract()
