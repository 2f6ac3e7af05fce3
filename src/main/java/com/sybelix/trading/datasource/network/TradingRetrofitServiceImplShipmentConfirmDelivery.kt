/*
 * Confirms delivery of a shipment on the server and streams the result to the collector: loading
 * on, then Success with the body or an Error, then loading off.
 */
package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.myTrades.shipments.BuyerShipmentConfirmDeliveryRequest
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

internal suspend fun TradingRetrofitServiceImpl.shipmentConfirmDeliveryFlow(
    collector: FlowCollector<Resource<Any?>>,
    authToken: String,
    shipmentId: BuyerShipmentConfirmDeliveryRequest,
    businessId: String
) = with(collector) {
    try {
        emit(LoadingState(true))
        val response = webServices.shipmentConfirmDelivery(authToken,shipmentId,businessId)
        // Any non-2xx raw status is parsed for server error messages.
        if(response.raw().isSuccessful)
        {
            Objects.toString(response.body())
            emit(Success(response.body()!!))
        }
        else
        {
            val error = errorUtils.parseError(response)
            // Only the first parsed message becomes the error text; an empty list gives a generic
            // one.
            if(error.message.isNotEmpty())
                emit(Error(CancellationException(error.message[0])))
            else
                emit(Error(CancellationException("Something went wrong")))
        }
        emit(LoadingState(false))
    }
    catch (e:Exception)
    {
        // On an exception the Error, if its message is non-empty, comes before loading is switched
        // off.
        if(CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
