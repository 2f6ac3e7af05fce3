package com.sybelix.trading.datasource.network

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
):Flow<Resource<TorneToCacellationRes>> = flow {
    // Both trade lead and business ids go to the cancel call. Every path ends with loading(false)
    // after any Success or Error.
    try {
        emit(Resource.LoadingState(true))
        val response=tradingRetrofitServiceImpl.webServices.cancelTorneTo(
            token,tradeLeadId,businessId
        )
        when(response.isSuccessful){
            true->{
                // A successful response without a body throws here, and the catch block handles it
                // instead of emitting Success.
                val body = response.body()!!
                emit(Resource.Success(body))
                emit(Resource.LoadingState(false))
            }
            else->{
                val errorResponse = tradingRetrofitServiceImpl.errorUtils.parseError(
                    response
                )
                // Only the first server error message is used; an empty list falls back to a
                // generic message.
                if (errorResponse.message.isNotEmpty()) {
                    emit(Resource.Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Resource.Error(CancellationException("Something went wrong")))
                }
                emit(Resource.LoadingState(false))
            }
        }
    }
    catch (e:java.lang.Exception){
        // An error is reported only when this check passes; loading(false) is still emitted.
        if(androidx.datastore.preferences.protobuf.a.d(e, e)>0){
            emit(Resource.Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(Resource.LoadingState(false))
    }
}
