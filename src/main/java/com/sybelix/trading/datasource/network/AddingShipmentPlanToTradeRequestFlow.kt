/*
 * Wraps one addShipmentPlanToTradeRequest call in a cold Flow of Resource states. It emits
 * loading-true, then either Success with the raw body or an Error carrying a server or fallback
 * message, and then loading-false. Any Exception thrown upstream is turned into the same
 * Error-then-loading-false pair by the catch operator, while non-Exception throwables are
 * rethrown.
 */
package com.sybelix.trading.datasource.network

import app.result2.Success
import app.result2.LoadingState
import app.result2.Error
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.shipmentplantraderequest.AddingShipmentPlanRequest
import app.result2.Resource
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun addingShipmentPlanToTradeRequestFlow(
    tradingRetrofitServiceImpl: TradingRetrofitServiceImpl,
    token: String,
    request: AddingShipmentPlanRequest
):Flow<Resource<Any?>> = flow {
    run {
        emit(LoadingState(isLoading = true))
        val response=tradingRetrofitServiceImpl.webServices.addShipmentPlanToTradeRequest(
            token,request
        )
        val respon=response.body()
        when(response.isSuccessful){
            true->{
                Objects.toString(respon)
                emit(Success(respon!!))
                emit(LoadingState(isLoading = false))
            }
            else->{
                val errorResponse = tradingRetrofitServiceImpl.errorUtils.parseError(
                    response
                )
                // Only the first parsed server message is shown; an empty list falls back to the
                // generic text.
                if (errorResponse.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
                emit(LoadingState(isLoading = false))
            }


        }
    }
}.catch { e ->
    if (e !is Exception) throw e
        // toString turns a null message into "null", so only an empty message skips the Error, and
        // loading-false is emitted in both cases.
        if(e.message.toString().length>0){
            emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(isLoading = false))
    }
