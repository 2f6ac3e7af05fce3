/*
 * Fetches one sell offer's details by trade lead id as a flow that emits loading on, then a
 * Success with the typed response or an Error, then loading off.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.sellOfferDetails.SellOfferDetailNetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal fun TradingRetrofitServiceImpl.getSellOfferDetails(
    authToken: String,
    tradeLeadId: String,
): Flow<Resource<SellOfferDetailNetworkResponse>> {
    return flow {
        emit(LoadingState(true))
        try {
            webServices.getOfferDetails(
                authToken,
                tradeLeadId
            ).apply {
                if (raw().isSuccessful)
                    emit(Success(body()!!))
                else {
                    // errorUtils parses the failed response, and its first message, if there is
                    // one, is wrapped in a CancellationException; an empty message list falls back
                    // to a fixed text instead.
                    with(errorUtils.parseError(this@apply)) {
                        if (message.isNotEmpty()) emit(Error(CancellationException(message[0])))
                        else emit(Error(CancellationException("Something went wrong")))
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.toString()
            // The stack trace is printed before the exception is mapped, and an empty mapped
            // message emits no Error at all.
            ex.printStackTrace()
            if (CommonUtils.getErrorMessage(ex).isNotEmpty())
                emit(Error(CancellationException(CommonUtils.getErrorMessage(ex))))
        }
        emit(LoadingState(false))
    }
}
