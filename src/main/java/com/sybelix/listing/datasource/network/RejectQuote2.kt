/*
 * Sends a quote rejection with a status value and reports the outcome as states emitted to a flow
 * collector. It emits a loading flag and calls the rejectQuote endpoint. It then emits either a
 * success wrapping the response body or an error built from the parsed failure, and finally clears
 * the loading flag.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.SuccessState

class RejectQuote2 : suspend (FlowCollector<Any>) -> Unit {
    private val owner: ListingRetrofitServiceImpl
    private val token: String
    private val id: String
    private val status: String
    constructor(
        owner: ListingRetrofitServiceImpl,
        token: String,
        id: String,
        status: String
    ) {
        this.owner = owner;
        this.token = token;
        this.id = id;
        this.status = status;

    }

    override suspend fun invoke(collector: FlowCollector<Any>) {
        // This first emit sits outside the try, so an exception thrown here is not turned into a
        // state.
        collector.emit(LoadingState(true))
        try {
            val response = owner.listingWebServices.rejectQuote(token,id,status)
            if (response.isSuccessful) {
                collector.emit(SuccessState(response.body()!!))
            } else {
                val error: APIError = owner.errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    collector.emit(ErrorState(CancellationException(error.message[0])))
                } else {
                    collector.emit(ErrorState(CancellationException("Something went wrong")))
                }
            }
            collector.emit(LoadingState(false))
        } catch (e: Exception) {
            // Whether an error is emitted depends on the silent message being non-empty, but the
            // emitted text comes from getErrorMessage. The loading flag is cleared either way.
            if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
                collector.emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            collector.emit(LoadingState(false))
        }


    }
}
