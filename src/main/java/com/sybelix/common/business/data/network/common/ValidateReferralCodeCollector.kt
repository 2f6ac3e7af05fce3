package com.sybelix.common.business.data.network.common

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.commodities.ReferralNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Relays each state to downstream, rebuilding the wrapper object; a success carries only the
 * reply's verified flag, which the referral screen reads.
 */
class ValidateReferralCodeCollector(
    private val downstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        handleResult(value)
    }

    suspend fun handleResult(result: ViewState) =
        when (result) {
            is ResultError -> downstream.emit(ResultError(result.exception))
            is LoadingState -> downstream.emit(LoadingState(result.isLoading))
            is ResultSuccess -> downstream.emit(ResultSuccess((result.data as ReferralNetworkResponse).data.verified))
        }

}
