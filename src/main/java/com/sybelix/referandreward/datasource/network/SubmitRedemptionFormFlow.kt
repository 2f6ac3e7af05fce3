/*
 * Submits the redemption form with a token and emits loading on, then a success or error state,
 * then loading off. Unlike the fetch flows, it gathers the later states in a list and emits them
 * together after the try, so loading off is queued on both the normal and the exception path.
 */
package com.sybelix.referandreward.datasource.network

import com.sybelix.common.business.domain.utils.getErrorMessage
import com.sybelix.common.business.domain.utils.getSilentErrorMessage
import java.util.concurrent.CancellationException
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitRedemptionFormFlow(
    private val service: ReferAndRewardRetrofitServiceImpl,
    private val token: String,
): suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(DataStateLoading(true))

        // Buffered states are emitted only after the request finishes, so exceptions from the
        // collector never reach the catch.
        val states = mutableListOf<Any>()
        try {

            val response = service.webServices.submitRedemptionForm(token)
            if (response.isSuccessful) {
                // A null body throws at !! before anything is added, so the catch block decides
                // what is queued.
                states.add(DataStateSuccess(response.body()!!))
            } else {
                val error = service.retrofit.parseError(response)
                if (error.message.isNotEmpty()) {
                    states.add(DataStateError(CancellationException(error.message[0])))
                } else states.add(DataStateError(CancellationException("Something went wrong")))
            }

            states.add(DataStateLoading(false))
        } catch (e: Exception) {
            // If getErrorMessage returns empty text, only the loading-off marker is queued for
            // this exception.
            if (getErrorMessage(e).isNotEmpty()) {
                val message = getSilentErrorMessage(e)
                states.add(DataStateError(CancellationException(message)))
            }
            states.add(DataStateLoading(false))
        }
        states.forEach { collector.emit(it) }
    }
}
