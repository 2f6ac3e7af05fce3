/*
 * Fetches RFQs for a token and count and emits typed Resource states: loading on, then
 * SuccessState with the body or ErrorState with the first parsed message, then loading off.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkResponse
import state.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal suspend fun ListingRetrofitServiceImpl.getAllRfqFlow(
    token: String,
    count: String,
    collector: FlowCollector<Resource<AllRfqNetworkResponse>>
) {
    // This is emitted before the try, so a failure while emitting this state is not caught here.
    collector.emit(LoadingState(true))
    try {
        val getAllRfq = listingWebServices.getAllRfq(token, count)
        if (getAllRfq.isSuccessful) {
            collector.emit(SuccessState(getAllRfq.body()!!))
        } else {
            val error = errorUtils.parseError(getAllRfq)
            if (error.message.isNotEmpty()) {

                collector.emit(ErrorState(CancellationException(error.message[0])))
            } else {
                collector.emit(ErrorState(CancellationException("Something went wrong")))

            }
        }
        collector.emit(LoadingState(false))
    } catch (e: Exception) {
        // Unlike the OTP flow, the error is emitted before loading off, and it is skipped entirely
        // when the exception message is empty.
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            collector.emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        collector.emit(LoadingState(false))
    }

}
