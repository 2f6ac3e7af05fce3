/*
 * Cold flow that maps the PAN request through dataMapper, calls the PAN verification endpoint and
 * relays each state through SoltaTecCollector.
 */
package com.sybelix.common.business.data.network.soltaTec

import app.result.ViewState
import soltatec.SoltaTecRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DocumentVerifyNetworkDataSourceImpl.soltaTecFlow(
    authToken: String,
    request: SoltaTecRequest
): Flow<ViewState> = flow {
    val mappedRequest = dataMapper.mapToNetwork(request)
    val result = retrofitService.getPanVerified(authToken, mappedRequest)

    // The collector writes into this flow's own collector.
    result.collect(SoltaTecCollector(this, this@soltaTecFlow))
}
