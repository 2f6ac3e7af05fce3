/*
 * Adapts the response flow of UpdateNumberDataSourceImpl.validateNewNumber. A success payload is
 * reduced to a ValidateNewNumberResponse carrying only the nested data.message, while error and
 * loading values are rebuilt and passed on. Unlike the other collectors, it builds the result
 * directly instead of calling a mapper.
 */
package com.sybelix.common.business.data.network.updatenumber

import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerificationBusinessResponse
import kotlinx.coroutines.flow.FlowCollector
import app.model.ValidateNewNumberResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class ValidateNewNumberCollector(
    private val downstream : FlowCollector<ViewState>,
    val owner: UpdateNumberDataSourceImpl
): FlowCollector<ViewState> {

    override suspend fun emit(value : ViewState) {
        when(value) {
            is ResultSuccess -> {
                // A payload of any other type fails this cast with ClassCastException, which
                // escapes the flow instead of being emitted as a ResultError.
                val entity = value.data as OtpVerificationBusinessResponse
                val responseStatusCode = entity.message
                downstream.emit(ResultSuccess(ValidateNewNumberResponse(entity.data.message)))
            }
            is ResultError -> {
                downstream.emit(
                    ResultError(value.exception)
                )
            }
            is LoadingState -> {
                downstream.emit(
                    LoadingState(value.isLoading)
                )
            }
        }
    }
}
