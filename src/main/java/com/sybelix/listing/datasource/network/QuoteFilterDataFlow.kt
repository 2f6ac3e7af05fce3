/*
 * Runs one request for quote filter data and reports it to a collector as a sequence of Resource
 * states. Loading is switched on first. A successful call then yields a SuccessState, a failed
 * call yields an ErrorState from the parsed error body, and a thrown exception yields an
 * ErrorState from the exception's message. Every path ends by emitting LoadingState(false).
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.filter.QuoteFilterDataNetworkResponse
import state.Resource
import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class QuoteFilterDataFlow(
    private val listingRetrofitServiceImpl: ListingRetrofitServiceImpl,
    private val token: String,
    private val businessId: String,
    private val searchValue:String,
    private val filterByStatus:String
) {

    /**
     * Declared as an operator so a caller can write quoteFilterDataFlow(collector), for example
     * inside a flow builder.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Resource<QuoteFilterDataNetworkResponse>>) {
        flowCollector.emit(LoadingState(true))
        try {
            val response= listingRetrofitServiceImpl.listingWebServices.getQuoteFilterData(token,businessId, searchValue,filterByStatus)
            if(response.isSuccessful)
            {
                flowCollector.emit(SuccessState(response.body()!!))
                flowCollector.emit(LoadingState(false))
            }
            else
            {
                val errorBody = listingRetrofitServiceImpl.errorUtils.parseError(response)
                // Only the first server message is used: for messages ["Invalid token", "Expired"]
                // the error carries "Invalid token", and an empty list falls back to a generic
                // text.
                if(errorBody.message.isNotEmpty())
                {
                    val exception = CancellationException(errorBody.message[0])
                    flowCollector.emit(ErrorState(exception))
                }
                else
                {
                    flowCollector.emit(ErrorState(CancellationException("Something went wrong")))
                }
                flowCollector.emit(LoadingState(false))
            }


        } catch (e: Exception) {
            if (e.toString().isNotEmpty()) {
                flowCollector.emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            flowCollector.emit(LoadingState(false))

        }
    }

}
