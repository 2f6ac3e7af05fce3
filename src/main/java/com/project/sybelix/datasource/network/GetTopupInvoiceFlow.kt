/*
 * Requests a top-up invoice through the web service held by impl, passing the token and request as
 * given. The collector gets Loading(true) first, then one Success or Error, and Loading(false)
 * last, so a loading indicator brackets the result.
 */
package com.project.sybelix.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils

import com.google.gson.Gson
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.models.topupInvoice.request.TopupInvoiceRequest

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

internal class GetTopupInvoiceFlow (
    private val request: TopupInvoiceRequest,
    private val impl: AgriRetrofitServiceImpl,
    private val token: String
){
    suspend operator fun invoke(emit: FlowCollector<DataState<Any?>>) {
        emit.emit(DataState.Loading(true))

        try {
            // The serialized request is not used
            Gson().toJson(request)
            val response = impl.agriWebServices.getTopupInvoice(token,request)
            if(response.isSuccessful){
                emit.emit(DataState.Success(response.body()!!))
            }else{
                // The error parser on impl turns the failed response into a message list, and only
                // its first entry is used.
                val failure = impl.errorUtils.parseError(response)
                if(failure.message.isNotEmpty()){
                    emit.emit(DataState.Error(CancellationException(failure.message[0])))
                }else{
                    emit.emit(DataState.Error(CancellationException("Something went wrong")))
                }

            }

            emit.emit(DataState.Loading(false))
        }catch (e:Exception){
            // The extracted message is computed twice. When it is empty, no Error is emitted and
            // only Loading(false) follows.
            if(CommonUtils.getErrorMessage(e).isNotEmpty()){
                emit.emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit.emit(DataState.Loading(false))
        }
    }
}
