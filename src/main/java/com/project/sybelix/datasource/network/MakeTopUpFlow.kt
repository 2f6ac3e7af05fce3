/*
 * Submits a top-up request with the token and reports progress to the collector passed to invoke.
 * It emits Loading(true), then a Success with the response body or an Error, then Loading(false)
 * on both the response path and the exception path.
 */
package com.project.sybelix.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils

import com.google.gson.Gson
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.models.topup.TopupNetworkRequest

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

internal class MakeTopUpFlow(
    private val request: TopupNetworkRequest,
    private val impl: AgriRetrofitServiceImpl,
    private val token: String
){
    suspend operator fun invoke(emit: FlowCollector<DataState<Any?>>) {
        emit.emit(DataState.Loading(true))

        try {
            // The serialized request is not used
            Gson().toJson(request)
            val response = impl.agriWebServices.makeTopUp(token,request)
            if(response.isSuccessful){
                // The body is forced non-null, so an empty successful response is handled by the
                // catch.
                emit.emit(DataState.Success(response.body()!!))
            }else{
                val failure = impl.errorUtils.parseError(response)
                // For example, parsed messages ["a", "b"] produce an Error reading "a".
                if(failure.message.isNotEmpty()){
                    emit.emit(DataState.Error(CancellationException(failure.message[0])))
                }else{
                    emit.emit(DataState.Error(CancellationException("Something went wrong")))
                }

            }

            emit.emit(DataState.Loading(false))
        }catch (e:Exception){
            // Exceptions with an empty extracted message produce no Error, only the closing
            // Loading(false).
            if(CommonUtils.getErrorMessage(e).isNotEmpty()){
                emit.emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit.emit(DataState.Loading(false))
        }
    }
}
