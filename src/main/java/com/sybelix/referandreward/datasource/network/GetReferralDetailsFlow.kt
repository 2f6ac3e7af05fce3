/*
 * Fetches referral details for a user and turns the outcome into a short state sequence on the
 * collector: loading on, then a success, an error or nothing, then loading off.
 */
package com.sybelix.referandreward.datasource.network

import com.sybelix.common.business.domain.utils.getErrorMessage
import com.sybelix.common.business.domain.utils.getSilentErrorMessage
import java.util.concurrent.CancellationException
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class GetReferralDetailsFlow(
    private val service: ReferAndRewardRetrofitServiceImpl,
    private val userId: String,
    private val token: String,
): suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(DataStateLoading(true))

        val result: Any? = try {

            val response = service.webServices.getReferralDetails(userId,token)

            if (response.isSuccessful) {
                // A null body makes the !! throw, which falls into the catch block like any other
                // failure.
                DataStateSuccess(response.body()!!)
            } else {
                val error = service.retrofit.parseError(response)
                // Only the first message entry of the parsed error becomes the error text; an
                // empty list uses a fixed fallback.
                if (error.message.isNotEmpty()) {
                    DataStateError(CancellationException(error.message[0]))
                } else DataStateError(CancellationException("Something went wrong"))
            }
        } catch (e: Exception) {
            // The error text comes from getSilentErrorMessage, but only when getErrorMessage
            // returns non-empty text; otherwise result is null.
            if (getErrorMessage(e).isNotEmpty()) {
                val message = getSilentErrorMessage(e)
                DataStateError(CancellationException(message))
            } else null
        }

        // These emits sit outside the try, so an exception thrown by the collector propagates
        // instead of becoming an error state.
        result?.let { collector.emit(it) }
        collector.emit(DataStateLoading(false))
    }
}
