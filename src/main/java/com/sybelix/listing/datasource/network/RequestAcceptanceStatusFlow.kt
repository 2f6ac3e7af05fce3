/*
 * Turns one request-acceptance-status call for an order into a sequence of Resource states:
 * LoadingState(true), then the response body as SuccessState or an ErrorState, then
 * LoadingState(false). Both the normal path and the exception path end with LoadingState(false),
 * so collectors can use it as the end signal.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import state.Resource
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Any>>.requestAcceptanceStatusFlow(
    service: ListingRetrofitServiceImpl,
    token: String,
    orderId: String,
): Unit {
    emit(LoadingState(true))
    try {
        service.listingWebServices.requestAcceptanceStatus(
            authorization = token,
            orderId = orderId,
        ).run {
            if (isSuccessful) {
                body().toString()
                emit(SuccessState(body()!!))
            } else {
                // Only the first parsed message reaches the collector; for example, messages
                // ["Order closed", "Retry"] give "Order closed", while an empty list falls back to
                // the generic text.
                val error = service.errorUtils.parseError(this)
                if (error.message.isNotEmpty()) emit(ErrorState(CancellationException(error.message[0])))
                else emit(ErrorState(CancellationException("Something went wrong")))
            }
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        // the shared helper decides whether this failure is reported
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            emit(
                ErrorState(
                    CancellationException(
                        CommonUtils.getErrorMessage(
                            e
                        )
                    )
                )
            )
        }
        emit(LoadingState(false))
    }
}
