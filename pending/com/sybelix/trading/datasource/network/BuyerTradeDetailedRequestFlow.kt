package com.sybelix.trading.datasource.network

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
):Flow<Resource<Unit>> = flow {
    // Loading is emitted before the try, so it reaches the collector even if the request throws.
    // The flow then ends with loading(false) on every path.
    emit(Resource.LoadingState(loading = true))
    try {
        val response=tradingRetrofitServiceImpl.webServices.buyerTradeDetailedRequest(
            token,tradeId
        )
        val res=response.body()

        when(response.isSuccessful){
            true->{
                Objects.toString(res)
                // A null body on success throws here and goes to the catch block rather than
                // emitting Success.
                emit(Resource.Success(res!!))
                emit(Resource.LoadingState(loading=false))
            }
            else->{
                val errorResponse = tradingRetrofitServiceImpl.errorUtils.parseError(
                    response
                )
                // Failed responses surface only the first parsed message, or a generic text when
                // none were returned.
                if (errorResponse.message.isNotEmpty()) {
                    emit(Resource.Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Resource.Error(CancellationException("Something went wrong")))
                }
                emit(Resource.LoadingState(loading=false))
            }
        }

    }
    catch (e:Exception){
        // An Error is emitted only if this check passes; the loading flag is cleared regardless.
        if(androidx.datastore.preferences.protobuf.a.d(e, e)>0){
            emit(Resource.Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(Resource.LoadingState(loading=false))
    }
}
