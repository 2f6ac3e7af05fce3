package com.sybelix.trading.business.repository

import app.result2.Error
import com.sybelix.trading.datasource.network.models.sellOfferDetails.SellOfferDetailNetworkResponse
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards offer details results one to one, rebuilding each Resource around the
 * same SellOfferDetailNetworkResponse, throwable or loading state.
 */
class OfferDetailsFlowMapper(
    private val upstream: FlowCollector<Resource<SellOfferDetailNetworkResponse>>
) : FlowCollector<Resource<SellOfferDetailNetworkResponse>> {

    override suspend fun emit(value: Resource<SellOfferDetailNetworkResponse>) {
        // Each incoming value yields exactly one emission upstream, in the same order.
        when (value) {
            is Error -> upstream.emit(
                Error(value.exception)
            )

            is LoadingState -> upstream.emit(
                LoadingState(value.isLoading)
            )

            is Success -> upstream.emit(
                Success(
                    value.data
                )
            )
        }
    }
}
