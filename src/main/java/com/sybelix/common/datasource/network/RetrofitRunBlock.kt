package com.sybelix.common.datasource.network

import app.result.ErrorParser
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Runs one Retrofit call as a cold flow, the way each CommonRetrofitServiceImpl call does: loading,
 * then the body or the server's first error message ("Something went wrong" when it sends none),
 * then loading cleared; a thrown call clears loading and reports its message, if it has one.
 */
fun <T> retrofitRunBlock(errorUtils: ErrorParser, block: suspend () -> Response<T>): Flow<ViewState> = flow {
    emit(LoadingState(true))
    val result: ViewState = try {
        val response = block()
        if (response.isSuccessful) {
            ResultSuccess(response.body()!!)
        } else {
            val error = errorUtils.parseError(response)
            ResultError(CancellationException(error.message.firstOrNull() ?: "Something went wrong"))
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        emit(LoadingState(false))
        val message = CommonUtils.getErrorMessage(exception)
        if (message.isNotEmpty()) emit(ResultError(CancellationException(message)))
        return@flow
    }
    emit(result)
    emit(LoadingState(false))
}
