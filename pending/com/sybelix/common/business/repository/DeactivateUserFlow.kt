package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.flow
import app.result.ViewState

/**
 * Cold flow: the network call starts only when a caller collects, and again for each collector.
 */
fun UserRepository.deactivateUser(token: String) = flow<ViewState> {
    userNetworkDataSource.deactivateUser(token).collect(DeactivateUserFlowCollector(this))
}
