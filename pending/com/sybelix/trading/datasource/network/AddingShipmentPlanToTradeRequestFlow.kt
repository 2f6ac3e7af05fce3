package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.shipmentplantraderequest.AddingShipmentPlanRequest
import app.result2.Resource
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits loading(true), then either Success or Error, and always ends with loading(false), so
 * collectors can clear progress state on every path.
 */
fun addingShipmentPlanToTradeRequestFlow(
    tradingRetrofitServiceImpl: TradingRetrofitServiceImpl,
    token: String,
    request: AddingShipmentPlanRequest
):Flow<Resource<Unit>> = flow {
    try {
        emit(Resource.LoadingState(loading = true))
        val response=tradingRetrofitServiceImpl.webServices.addShipmentPlanToTradeRequest(
            token,request
        )
        // A successful response with a null body throws at the non-null assertion; the catch block
        // then handles it like a network failure.
        val respon=response.body()
        when(response.isSuccessful){
            true->{
                Objects.toString(respon)
                emit(Resource.Success(respon!!))
                emit(Resource.LoadingState(loading = false))
            }
            else->{
                val errorResponse = tradingRetrofitServiceImpl.errorUtils.parseError(
                    response
                )
                // Only the first server message is shown; an empty message list falls back to a
                // generic text.
                if (errorResponse.message.isNotEmpty()) {
                    emit(Resource.Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Resource.Error(CancellationException("Something went wrong")))
                }
                emit(Resource.LoadingState(loading = false))
            }


        }
    }
    catch (e:Exception){
        // An error is emitted only when this check passes, but loading(false) below is emitted
        // either way.
        if(androidx.datastore.preferences.protobuf.a.d(e, e)>0){
            emit(Resource.Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(Resource.LoadingState(loading = false))
    }
}
