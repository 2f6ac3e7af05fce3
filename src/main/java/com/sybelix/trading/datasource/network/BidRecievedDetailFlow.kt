/*
 * Fetches the details of bids received for one trade lead and streams the outcome to a flow
 * collector as Resource values. The collector gets LoadingState(true), then the result of one
 * getBidRecievDetails call as Success with the body or as an Error, and then LoadingState(false).
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.getErrorMessage
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal class BidRecievedDetailFlow constructor(
    private val repository: TradingRetrofitServiceImpl,
    private val authToken: String,private val tradeLeadId:String,
    ) {


    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>){

        try {
            collector.emit(LoadingState(true))
            val response = repository.webServices.getBidRecievDetails(authToken,tradeLeadId,1)

            if(response.isSuccessful){
                collector.emit(Success(response.body()!!))
                collector.emit(LoadingState(false))
            } else {
                val errorBody: APIError = repository.errorUtils.parseError(response)
                // Only the first server message is passed on, and an empty message list falls back
                // to a generic text.
                if(errorBody.message.isNotEmpty()){
                    val error = CancellationException(errorBody.message[0])
                    collector.emit(Error(error))
                }else{
                    collector.emit(Error(CancellationException("Something went wrong")))
                }
                collector.emit(LoadingState(false))
            }
        }catch (e:Exception){
            // Failures from the request, from error-body parsing or from a null success body all
            // end up here. If getErrorMessage returns an empty string, no Error is emitted and the
            // loading flag is only cleared.
            if(getErrorMessage(e).isNotEmpty()){
                val error = CancellationException(getErrorMessage(e))
                collector.emit(Error(error))
            }
            collector.emit(LoadingState(false))
        }
    }
}
