/*
 * Turns the quality-parameters request into a cold flow of UiState values, so each collection
 * sends the request again. It emits loading on, then Success with the body or an Error, then
 * loading off; a thrown exception ends the flow with error results instead.
 */
package com.sybelix.qc.datasource.network

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.common.business.domain.utils.getErrorMessage
import com.sybelix.listing.ui.buyLeads.createErrorResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun QcRetrofitServiceImpl.getAllQualityParametersFlow(token: String): Flow<UiState> = flow {
  emit(LoadingState(true))
  try {
    val response = qcWebServices.getAllQualityParameters(token)
    val rawResponse = response.raw()
    val body = response.body()
    if(rawResponse.isSuccessful){
      body.toString().logv()
      emit(Success(body!!)) }
    else{
      "Init Sell lead not working !!!=== ".logv()
      val apiError = errorUtils.parseError(response)
      // Uses the first parsed server message when there is one, else a generic text.
      if(apiError.message.isNotEmpty()){
        emit(Error(CancellationException(apiError.message[0])))
      }else{
        emit(Error(CancellationException("Something went wrong")))
      }
    }
    emit(LoadingState(false))
  } catch (e: Exception) {
    emit(createErrorResult(e, false))
    if(getErrorMessage(e).isNotEmpty()){
      emit(Error(CancellationException(getErrorMessage(e))))
    }
  }
}
