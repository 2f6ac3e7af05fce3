/*
 * Requests one business unit's details with the token and emits the outcome as a cold flow of
 * UiState. The order matches the quality-parameter flow: loading on, then Success or an Error from
 * the first parsed server message, then loading off.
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

internal fun QcRetrofitServiceImpl.getBusinessUnitDetailsFlow(token: String, businessUnitId: String): Flow<UiState> = flow {
  emit(LoadingState(true))
  try {
    val response = qcWebServices.getBusinessUnitDetails(token,businessUnitId)
    val rawResponse = response.raw()
    val body = response.body()
    if(rawResponse.isSuccessful){
      body.toString()
      emit(Success(body!!)) }
    else{
      val apiError = errorUtils.parseError(response)
      if(apiError.message.isNotEmpty()){
        emit(Error(CancellationException(apiError.message[0])))
      }else{
        emit(Error(CancellationException("Something went wrong")))
      }
    }
    emit(LoadingState(false))
  } catch (e: Exception) {
    // A thrown exception yields the createErrorResult value first, and a second Error only when
    // getErrorMessage returns non-empty text.
    emit(createErrorResult(e, false))
    if(getErrorMessage(e).isNotEmpty()){
      emit(Error(CancellationException(getErrorMessage(e))))
    }
  }
}
