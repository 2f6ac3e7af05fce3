/*
 * Builds a cold flow that submits bank account details with an access token and reports the
 * outcome as loading, success or error states. A success emits the body and then a loading end. A
 * failed response emits the first parsed error message, or a fixed text, before the loading end.
 * When the call throws, the catch emits the loading end first and then the error.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.flow
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import java.util.concurrent.CancellationException

internal fun CommonRetrofitServiceImpl.addBankAccountDetailsFlow(
    token: String,
    accountDetailsRequest: AccountDetailsRequest
) = flow {

    try {
        emit(LoadingState(true))
        val response = commonWebServices.addBankAccountDetails(
            accessToken = token,
            request = accountDetailsRequest
        )
        if (response.isSuccessful) {
            // If the body is null, this throws and the catch handles it, so no success is emitted.
            response.body()!!.also {
                emit(ResultSuccess(it))
                emit(LoadingState(false))
            }
        } else {
            // Try to convert errorbody to ApiError
            val error = errorUtils.parseError(response)
            if (error.message.isNotEmpty()) {
                error.message[0].also {
                    emit(ResultError(CancellationException(it)))
                }
            } else {
                emit(ResultError(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Here the loading end comes before the error, the reverse of the order in the
        // unsuccessful-response branch.
        emit(LoadingState(false))
        val error = CommonUtils.getErrorMessage((e))
        // An empty extracted message means the collector gets only the loading end and no error.
        if (error.isNotEmpty()) {
            emit(ResultError(CancellationException(error)))
        }
    }
}
