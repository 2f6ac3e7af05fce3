/*
 * Sends the cancel request for a trade lead and reports it as typed Resource states. It emits
 * loading-true, then Success with the response body or an Error with the first server message or a
 * generic one, and then loading-false. Any Exception raised inside the try, including one from the
 * network call, is mapped to an Error followed by loading-false.
 */
package com.sybelix.trading.datasource.network

import com.sybelix.trading.datasource.network.models.cancelTorneto.cancelTorneToNetworkResponse
import app.result2.Success
import app.result2.LoadingState
import app.result2.Error
import com.sybelix.common.business.domain.utils.CommonUtils
import app.result2.Resource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun cancelTorneToFlow(
    tradingRetrofitServiceImpl:TradingRetrofitServiceImpl,
    token: String,
    tradeLeadId: String,
    businessId: String
):Flow<Resource<cancelTorneToNetworkResponse>> = flow {
    try {
        emit(LoadingState(true))
        val response=tradingRetrofitServiceImpl.webServices.cancelTorneTo(
            token,tradeLeadId,businessId
        )
        when(response.isSuccessful){
            true->{
                // The non-null assertion means a successful response with no body throws and is
                // reported through the catch block.
                val body = response.body()!!
                emit(Success(body))
                emit(LoadingState(false))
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
                emit(LoadingState(false))
            }
        }
    }
    catch (e:java.lang.Exception){
        if(e.message.toString().length>0){
            emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
