/*
 * Fetches the details of one quote and reports progress as Resource states sent to a flow
 * collector. It first emits a loading flag, then either a success holding the response body or an
 * error, and then clears the flag. Exceptions thrown during the call are turned into states
 * instead of propagating.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.quotes.quoteDetails.QuoteDetailsResponseModel
import state.Resource
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.SuccessState

class QuoteDetails2: suspend (FlowCollector<Resource<QuoteDetailsResponseModel>>) -> Unit {
    private val owner: ListingRetrofitServiceImpl
    private val token: String
    private val id: String
    private val businessId: String
    constructor(
        owner: ListingRetrofitServiceImpl,
        token: String,
        id: String,
        businessId: String
    ) {
        this.owner = owner;
        this.token = token;
        this.id = id;
        this.businessId = businessId;

    }

    override suspend fun invoke(collector: FlowCollector<Resource<QuoteDetailsResponseModel>>) {
        try {
            collector.emit(LoadingState(true))
            val response = owner.listingWebServices.quotesDetail(token,id,businessId)
            if (response.isSuccessful) {
                // If the body is null, the !! throws, and the catch block below handles it.
                collector.emit(SuccessState(response.body()!!))
            } else {
                val error: APIError = owner.errorUtils.parseError(response)
                // Only the first server message is shown: if parseError yields messages [a, b],
                // the emitted error carries a. An empty list falls back to a generic text.
                if (error.message.isNotEmpty()) {
                    collector.emit(ErrorState(CancellationException(error.message[0])))
                } else {
                    collector.emit(ErrorState(CancellationException("Something went wrong")))
                }
            }
            collector.emit(LoadingState(false))
        } catch (e: Exception) {
            // An exception whose silent message is empty emits no error, only the loading-flag
            // reset.
            if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
                collector.emit(ErrorState(CancellationException(CommonUtils.getSilentErrorMessage(e))))
            }
            collector.emit(LoadingState(false))
        }

    }
}
