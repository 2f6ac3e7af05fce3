/*
 * Relays each result of an upstream sell-offer creation flow to a wrapped collector, rebuilding
 * every Error, LoadingState or Success as a new value carrying the same exception, flag or data.
 */
package com.sybelix.trading.business.repository.selloffer

import app.parcel2.CreateSellOfferResponse
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class CreateSellOfferCollector (
    val downstream: FlowCollector<Resource<CreateSellOfferResponse>>
) : FlowCollector<Resource<CreateSellOfferResponse>> {

    /**
     * The checks run in order Error, LoadingState, Success; a Resource of any other subtype is
     * dropped, and each emit suspends until downstream has handled the value.
     */
    override suspend fun emit(resourceResult: Resource<CreateSellOfferResponse>) {
        if (resourceResult is Error) {
            downstream.emit(Error(resourceResult.exception))
            // the value is read but not used
            resourceResult.exception.toString()
        } else if (resourceResult is LoadingState) {
            downstream.emit(LoadingState(resourceResult.isLoading))
        } else if (resourceResult is Success) {
            downstream.emit(Success(resourceResult.data))
            // the value is read but not used
            resourceResult.data.message
        }
    }
}
