/*
 * Calls the referral info endpoint with only a token and maps the response into loading, success
 * or error states, emitted in order on the collector.
 */
package com.sybelix.referandreward.datasource.network

import com.sybelix.common.business.domain.utils.getErrorMessage
import com.sybelix.common.business.domain.utils.getSilentErrorMessage
import java.util.concurrent.CancellationException
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class GetReferralInfoFlow(
    private val service: ReferAndRewardRetrofitServiceImpl,
    private val token: String,
): suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(DataStateLoading(true))
        // The try is an expression: its value, or the catch block's value, becomes result.
        val result: Any? = try {
            val response = service.webServices.getReferralInfo(tokenInfo = token)
            if (response.isSuccessful) {
                DataStateSuccess(response.body()!!)
            } else {
                // parseError reads the failed response; its first message entry becomes the error
                // text, and an empty list falls back to a fixed text.
                val error = service.retrofit.parseError(response)
                if (error.message.isNotEmpty()) {
                    DataStateError(CancellationException(error.message[0]))
                } else DataStateError(CancellationException("Something went wrong"))
            }
        } catch (e: Exception) {
            // A caught exception yields an error state only when getErrorMessage returns non-empty
            // text; otherwise nothing is emitted between the two loading markers.
            if (getErrorMessage(e).isNotEmpty()) {
                val message = getSilentErrorMessage(e)
                DataStateError(CancellationException(message))
            } else null
        }

        result?.let { collector.emit(it) }
        // Loading off follows any result on both the success and failure paths.
        collector.emit(DataStateLoading(false))
    }
}
