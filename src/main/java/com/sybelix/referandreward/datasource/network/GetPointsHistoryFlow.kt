/*
 * Requests one user's points history and reports it to a FlowCollector in order: a loading-on
 * marker, at most one success or error state, then a loading-off marker. The class is itself a
 * suspend function over the collector, so each invocation makes one request.
 */
package com.sybelix.referandreward.datasource.network

import com.sybelix.common.business.domain.utils.getErrorMessage
import com.sybelix.common.business.domain.utils.getSilentErrorMessage
import java.util.concurrent.CancellationException
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class GetPointsHistoryFlow(
    private val service: ReferAndRewardRetrofitServiceImpl,
    private val token: String,
    private val userId: String,
): suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(DataStateLoading(true))

        val result: Any? = try {

            val response = service.webServices.getPointsHistory(token,userId)

            if (response.isSuccessful) {
                // A null body makes the !! throw, and that exception is handled by the catch block
                // below.
                DataStateSuccess(response.body()!!)
            } else {
                // For a non-successful response only the first entry of the parsed error's message
                // list is kept, with a fixed fallback text when that list is empty.
                val error = service.retrofit.parseError(response)
                if (error.message.isNotEmpty()) {
                    DataStateError(CancellationException(error.message[0]))
                } else DataStateError(CancellationException("Something went wrong"))
            }
        } catch (e: Exception) {
            // When getErrorMessage returns an empty string, result stays null and no error state
            // is emitted.
            if (getErrorMessage(e).isNotEmpty()) {
                val message = getSilentErrorMessage(e)
                DataStateError(CancellationException(message))
            } else null
        }

        result?.let { collector.emit(it) }
        collector.emit(DataStateLoading(false))
    }
}
