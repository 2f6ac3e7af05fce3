/*
 * Sends a referral code for the user behind the auth token and reports the call as a cold flow of
 * loading, success and error values. On a normal reply, a collector sees loading true, then one
 * result, then loading false.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.commodities.ReferralCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal fun CommonRetrofitServiceImpl.updateRefer(
  authToken: String,
  referral: String
): Flow<Any> = flow {
  emit(LoadingState(isLoading = true))
  try {
    val response = commonWebServices.referUser(authToken, ReferralCode(referral))
    if (response.isSuccessful) {
      val body = response.body()
      emit(ResultSuccess(body!!))
    } else {
      val errorResponse = errorUtils.parseError(response)
      // Only the first parsed server message is used, and an empty list gets the generic text.
      if (errorResponse.message.isNotEmpty()) {
        emit(ResultError(CancellationException(errorResponse.message.get(0))))
      } else {
        emit(ResultError(CancellationException("Something went wrong")))
      }
    }
    emit(LoadingState(isLoading = false))
  } catch (e: Exception) {
    emit(LoadingState(isLoading = false))
    // After an exception, loading ends before any error is sent, and an empty message sends no
    // error at all.
    if (CommonUtils.getErrorMessage(e).isNotEmpty())
      emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
  }
}
