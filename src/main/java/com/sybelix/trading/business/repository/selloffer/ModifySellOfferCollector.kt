/*
 * Forwards the results of a sell-offer modification flow into another collector, copying each
 * Error, LoadingState or Success into a fresh instance of the same kind so that downstream sees
 * the same sequence of states.
 */
package com.sybelix.trading.business.repository.selloffer

import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferResponse
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class ModifySellOfferCollector (
    val downstream: FlowCollector<Resource<ModifySellOfferResponse>>
) : FlowCollector<Resource<ModifySellOfferResponse>> {

    /**
     * A Resource that matches none of the three checked subtypes produces no emission, so
     * downstream never sees it.
     */
    override suspend fun emit(resourceResult: Resource<ModifySellOfferResponse>) {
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
