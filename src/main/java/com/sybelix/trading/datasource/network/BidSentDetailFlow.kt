/*
 * Loads the details of bids sent for one trade lead and business and streams the outcome to a flow
 * collector. The getBidsentDetails call carries the listAll flag and a fixed argument of 1.
 * Collectors see LoadingState(true) first, then Success with the body or an Error, and
 * LoadingState(false) last.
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

internal class BidSentDetailFlow constructor(
    private val repository: TradingRetrofitServiceImpl,
    private val authToken: String,
    private val listAll : Boolean,private val tradeLeadId:String,private val businessId:String
    ) {


    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>){

        try {
            collector.emit(LoadingState(true))
            val response = repository.webServices.getBidsentDetails(authToken,listAll,1,tradeLeadId,businessId)


            if(response.isSuccessful){
                collector.emit(Success(response.body()!!))
                collector.emit(LoadingState(false))
            } else {
                val errorBody: APIError = repository.errorUtils.parseError(response)
                // CancellationException serves only to carry the message text, which is the first
                // entry of the parsed APIError message list.
                if(errorBody.message.isNotEmpty()){
                    val error = CancellationException(errorBody.message[0])
                    collector.emit(Error(error))
                }else{
                    collector.emit(Error(CancellationException("Something went wrong")))
                }
                collector.emit(LoadingState(false))
            }
        }catch (e:Exception){
            // Any exception from the request, from parsing the error body or from unwrapping a
            // null body lands here. An empty error message means only LoadingState(false) reaches
            // the collector.
            if(getErrorMessage(e).isNotEmpty()){
                val error = CancellationException(getErrorMessage(e))
                collector.emit(Error(error))
            }
            collector.emit(LoadingState(false))
        }
    }
}
