/*
 * Fetches wallet card details for a user id and token, emitting loading on, then one success or
 * error state when there is one, then loading off. Each invocation performs a single request and
 * sends its states to the given collector.
 */
package com.sybelix.referandreward.datasource.network

import com.sybelix.common.business.domain.utils.getErrorMessage
import com.sybelix.common.business.domain.utils.getSilentErrorMessage
import java.util.concurrent.CancellationException
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class GetWalletCardDetailFlow(
    private val service: ReferAndRewardRetrofitServiceImpl,
    private val userId: String,
    private val token: String,
): suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(DataStateLoading(true))

        val result: Any? = try {
            val response = service.webServices.getWalletCardDetail(userId, token)
            if (response.isSuccessful) {
                // A successful response with no body throws at !!, and the catch block handles
                // that exception.
                DataStateSuccess(response.body()!!)
            } else {
                val error = service.retrofit.parseError(response)
                // Only message[0] is used; any later entries of the parsed error are dropped.
                if (error.message.isNotEmpty()) {
                    DataStateError(CancellationException(error.message[0]))
                } else DataStateError(CancellationException("Something went wrong"))
            }
        } catch (e: Exception) {
            if (getErrorMessage(e).isNotEmpty()) {
                val message = getSilentErrorMessage(e)
                DataStateError(CancellationException(message))
            } else null
        }

        // A null result, from an exception whose getErrorMessage text is empty, emits nothing
        // here.
        result?.let { collector.emit(it) }
        collector.emit(DataStateLoading(false))
    }
}
