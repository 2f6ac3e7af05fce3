package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result.ViewState

/**
 * Nothing is fetched until collected; each collection issues its own request.
 */
fun UserRepository.getUser(token: String): Flow<ViewState> = flow<ViewState> {
    userNetworkDataSource.getUser(token).collect(UserFlowCollector(this))
}
