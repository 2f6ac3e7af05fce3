/*
 * Runs one subscription-invoice call and reports it to the collector passed to invoke. It emits
 * Loading(true), then a Success holding the response body or an Error, then Loading(false). The
 * token and request go unchanged to the web service held by impl.
 */
package com.project.sybelix.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils

import com.google.gson.Gson
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.models.subscriptionInvoice.request.SubscriptionInvoiceNetworkRequest

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

internal class GetSubscriptionInvoiceFlow(
    private val request: SubscriptionInvoiceNetworkRequest,
    private val impl: AgriRetrofitServiceImpl,
    private val token: String
){
    suspend operator fun invoke(emit: FlowCollector<DataState<Any?>>) {
        emit.emit(DataState.Loading(true))

        try {
            // The serialized request is not used
            Gson().toJson(request)
            val response = impl.agriWebServices.getSubscriptionInvoice(token,request)
            if(response.isSuccessful){
                // A null body makes the !! throw, which lands in the catch below instead of
                // emitting Success.
                emit.emit(DataState.Success(response.body()!!))
            }else{
                val failure = impl.errorUtils.parseError(response)
                // Only the first parsed message is shown; an empty message list falls back to a
                // fixed text.
                if(failure.message.isNotEmpty()){
                    emit.emit(DataState.Error(CancellationException(failure.message[0])))
                }else{
                    emit.emit(DataState.Error(CancellationException("Something went wrong")))
                }

            }

            emit.emit(DataState.Loading(false))
        }catch (e:Exception){
            // An exception emits an Error only when its extracted message is non-empty; otherwise
            // the collector sees just Loading(false).
            if(CommonUtils.getErrorMessage(e).isNotEmpty()){
                emit.emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit.emit(DataState.Loading(false))
        }
    }
}
