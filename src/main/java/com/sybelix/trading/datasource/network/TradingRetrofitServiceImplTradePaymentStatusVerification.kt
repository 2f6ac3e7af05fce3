/*
 * Verifies a trade payment with the server and streams typed states to the collector: loading on,
 * then Success carrying the TradeStatusPaymentRequestNetworkResponse body or an Error, then
 * loading off.
 */
package com.sybelix.trading.datasource.network

import com.sybelix.trading.datasource.network.models.myTrades.buy.TradeStatusPaymentRequestNetworkResponse
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.myTrades.buy.payment.TradeStatusPaymentRequestNetworkRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

internal suspend fun TradingRetrofitServiceImpl.tradePaymentStatusVerificationFlow(
    collector: FlowCollector<Resource<TradeStatusPaymentRequestNetworkResponse>>,
    authToken: String,
    paymentdetails: TradeStatusPaymentRequestNetworkRequest
) = with(collector) {
    try {
        emit(LoadingState(true))
        val response = webServices.tradePaymentVerify(authToken,paymentdetails)

        if(response.raw().isSuccessful)
        {
            // A null body on a 2xx status throws at !!, so the catch block reports it instead.
            emit(Success(response.body()!!))
        }
        else
        {
            val error = errorUtils.parseError(response)
            // An empty message list from the parser falls back to a generic error text.
            if(error.message.isNotEmpty())
                emit(Error(CancellationException(error.message[0])))
            else
                emit(Error(CancellationException("Something went wrong")))
        }
        emit(LoadingState(false))
    }
    catch (e:Exception)
    {
        // An exception whose derived message is empty produces no Error, so the collector only
        // sees loading turn off.
        if(CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
