package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.flow
import app.result.ViewState

/**
 * The refer code is passed through unchanged; any checking happens in the data source.
 */
fun UserRepository.updateRefer(
    token: String,
    refercode: String
) = flow<ViewState> {
    userNetworkDataSource.updateRefer(token, refercode).collect(ReferUpdateFlowCollector(this))
}
