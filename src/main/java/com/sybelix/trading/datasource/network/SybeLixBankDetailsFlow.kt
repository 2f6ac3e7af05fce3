/*
 * Fetches the bank details for the given token and reports the outcome to a flow collector.
 * LoadingState(true) is emitted before the request, then Success or an Error, then
 * LoadingState(false).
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

internal class SybeLixBankDetailsFlow constructor(
    private val repository: TradingRetrofitServiceImpl,
    private val token: String
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>){

        collector.emit(LoadingState(true))
        try {
            val response = repository.webServices.getSybeLixBankDetails(token)

            if(response.isSuccessful){
                collector.emit(Success(response.body()!!))
            } else {
                val errorBody: APIError = repository.errorUtils.parseError(response)
                if(errorBody.message.isNotEmpty()){
                    val error = CancellationException(errorBody.message[0])
                    collector.emit(Error(error))
                }else{
                    collector.emit(Error(CancellationException("Something went wrong")))
                }
            }

            // The flag is cleared once after either branch, so both a successful response and a
            // server error end with loading off.
            collector.emit(LoadingState(false))
        }catch (e:Exception){
            e.toString()
            // On this path the loading flag is cleared before the Error is emitted, which is the
            // reverse of the response path. When the error message is empty, only the flag is
            // emitted.
            collector.emit(LoadingState(false))
            if(getErrorMessage(e).isNotEmpty()){
                val error = CancellationException(getErrorMessage(e))
                collector.emit(Error(error))
            }
        }
    }
}
