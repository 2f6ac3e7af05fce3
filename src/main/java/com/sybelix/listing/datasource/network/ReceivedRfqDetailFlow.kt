/*
 * Fetches the details of one received RFQ by id and business and reports the outcome to a
 * collector as Resource states. It emits LoadingState(true), then either a SuccessState with the
 * body or an ErrorState, then LoadingState(false) on each path. It follows the same steps as the
 * quote filter flow, but exceptions are turned into text through CommonUtils.getSilentErrorMessage
 * rather than getErrorMessage.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedRfqDetailNetworkResponse
import state.Resource
import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class ReceivedRfqDetailFlow(
    private val listingRetrofitServiceImpl: ListingRetrofitServiceImpl,
    private val token: String,
    private val id: String,
    private val businessId: String
) {

    /**
     * This is not an operator function, so callers must write invoke(collector) explicitly.
     */
    suspend fun invoke(flowCollector: FlowCollector<Resource<ReceivedRfqDetailNetworkResponse>>) {
        flowCollector.emit(LoadingState(true))
        try {
            val response= listingRetrofitServiceImpl.listingWebServices.getReceivedRfqDetails(token,id,businessId)
            if(response.isSuccessful)
            {
                flowCollector.emit(SuccessState(response.body()!!))
                flowCollector.emit(LoadingState(false))
            }
            else
            {
                val errorBody = listingRetrofitServiceImpl.errorUtils.parseError(response)
                // When the parsed body has no messages, a generic "Something went wrong" error is
                // sent instead of indexing an empty list.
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
                flowCollector.emit(ErrorState(CancellationException(CommonUtils.getSilentErrorMessage(e))))
            }
            flowCollector.emit(LoadingState(false))

        }

    }

}
