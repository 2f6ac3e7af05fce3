/*
 * Sends a terms-and-conditions update for the auth token and reports the call as a cold flow of
 * loading, success and error values. Collectors see loading true, then one success or error, then
 * loading false.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.termsandcondition.UpdateTermsAndConditionsNetworkRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal fun CommonRetrofitServiceImpl.updateTermsAndCondition(
  authToken: String,
  request: UpdateTermsAndConditionsNetworkRequest
): Flow<Any> = flow {

  emit(LoadingState(isLoading = true))

  try {
    val response = commonWebServices.updateTermsAndCondition(authToken, request)
    val body = response.body()
    if (response.isSuccessful) {
      // Result is discarded
      body.toString()
      emit(ResultSuccess(body!!))
    } else {
      val errorResponse = errorUtils.parseError(response)
      // The first parsed server message becomes the error text, and with none the generic text is
      // used.
      if (errorResponse.message.isNotEmpty()) {
        emit(ResultError(CancellationException(errorResponse.message.get(0))))
      } else {
        emit(ResultError(CancellationException("Something went wrong")))
      }
    }
    emit(LoadingState(isLoading = false))
  } catch (e: Exception) {
    // Unlike the referral and user updates, an exception here always yields an error, even with an
    // empty message, and the error arrives after loading false.
    emit(LoadingState(isLoading = false))
    val errorMessage = CommonUtils.getErrorMessage(e)
    emit(ResultError(CancellationException(errorMessage)))
  }
}
