/*
 * Fetches wallet details for a user id and token and reports the request's progress and outcome to
 * the collector as a loading-on marker, an optional success or error state, then a loading-off
 * marker.
 */
package com.sybelix.referandreward.datasource.network

import com.sybelix.common.business.domain.utils.getErrorMessage
import com.sybelix.common.business.domain.utils.getSilentErrorMessage
import java.util.concurrent.CancellationException
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class GetWalletDetailFlow(
    private val service: ReferAndRewardRetrofitServiceImpl,
    private val userId: String,
    private val token: String,
): suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(DataStateLoading(true))

        // The try is an expression, so either the response mapping or the catch block supplies
        // result.
        val result: Any? = try {
            val response = service.webServices.getWalletDetail(userId, token)

            if (response.isSuccessful) {
                // A null body throws at !! and ends up in the catch block below.
                DataStateSuccess(response.body()!!)
            } else {
                val error = service.retrofit.parseError(response)
                // An empty message list in the parsed error falls back to a fixed text; otherwise
                // only its first entry is used.
                if (error.message.isNotEmpty()) {
                    DataStateError(CancellationException(error.message[0]))
                } else DataStateError(CancellationException("Something went wrong"))
            }
        } catch (e: Exception) {
            // An exception whose getErrorMessage text is empty leaves result null, so no error
            // state is emitted.
            if (getErrorMessage(e).isNotEmpty()) {
                val message = getSilentErrorMessage(e)
                DataStateError(CancellationException(message))
            } else null
        }

        // Emitting outside the try keeps collector failures from being reported as error states.
        result?.let { collector.emit(it) }
        // Loading is cleared on every path.
        collector.emit(DataStateLoading(false))
    }
}
