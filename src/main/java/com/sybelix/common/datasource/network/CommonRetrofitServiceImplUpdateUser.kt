/*
 * Sends updated user data for the auth token as a cold flow of loading, success and error values.
 * The request runs only when the flow is collected, and collectors get loading true, then one
 * result, then loading false.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.users.UserNetworkRequest
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal fun CommonRetrofitServiceImpl.updateUser(
  authToken: String,
  request: UserNetworkRequest
): Flow<Any> = flow {
  emit(LoadingState(isLoading = true))
  try {
    // Serialized result is discarded
    Gson().toJson(request)
    val response = commonWebServices.updateUser(authToken, request)
    if (response.isSuccessful) {
      val body = response.body()
      emit(ResultSuccess(body!!))
    } else {
      val errorResponse = errorUtils.parseError(response)
      // An error reply uses its first parsed message, or the generic text when the list is empty.
      if (errorResponse.message.isNotEmpty()) {
        emit(ResultError(CancellationException(errorResponse.message.get(0))))
      } else {
        emit(ResultError(CancellationException("Something went wrong")))
      }
    }
    emit(LoadingState(isLoading = false))
  } catch (e: Exception) {
    // After an exception, loading ends first, and the error follows only if the message is
    // non-empty.
    emit(LoadingState(isLoading = false))
    if (CommonUtils.getErrorMessage(e).isNotEmpty())
      emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
  }
}
