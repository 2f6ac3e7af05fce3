/*
 * Fetches one trade's detail for the buyer and streams it as Resource states. It emits
 * loading-true, then Success with the raw body or an Error built from the first parsed server
 * message, then loading-false. Failures are caught by a try block inside the builder, so the
 * loading-true emission sits outside it and is sent only once.
 */
package com.sybelix.trading.datasource.network

import app.result2.Success
import app.result2.LoadingState
import app.result2.Error
import com.sybelix.common.business.domain.utils.CommonUtils
import app.result2.Resource
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun buyerTradeDetailedRequestFlow(
    tradingRetrofitServiceImpl:TradingRetrofitServiceImpl,
    token:String,
    tradeId:String
):Flow<Resource<Any?>> = flow {
    emit(LoadingState(isLoading = true))
    try {
        val response=tradingRetrofitServiceImpl.webServices.buyerTradeDetailedRequest(
            token,tradeId
        )
        val res=response.body()

        when(response.isSuccessful){
            true->{
                Objects.toString(res)
                // On a successful response, a null body throws here and is handled by the catch
                // below.
                emit(Success(res!!))
                emit(LoadingState(isLoading = false))
            }
            else->{
                val errorResponse = tradingRetrofitServiceImpl.errorUtils.parseError(
                    response
                )
                if (errorResponse.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
                emit(LoadingState(isLoading = false))
            }
        }

    }
    catch (e:Exception){
        // A null message becomes "null" through toString, so the Error is skipped only when the
        // message is empty.
        if(e.message.toString().length>0){
            emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(isLoading = false))
    }
}
