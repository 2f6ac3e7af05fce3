package com.sybelix.common.business.repository

import com.sybelix.common.datasource.network.models.users.UserNetworkRequest
import kotlinx.coroutines.flow.flow
import app.result.ViewState

/**
 * Every state from the data source passes through UpdateUserFlowMapper before reaching the caller.
 */
fun UserRepository.updateUser(
    token: String,
    request: UserNetworkRequest
) = flow<ViewState> {
    userNetworkDataSource.updateUser(token, request).collect(UpdateUserFlowMapper(this))
}
