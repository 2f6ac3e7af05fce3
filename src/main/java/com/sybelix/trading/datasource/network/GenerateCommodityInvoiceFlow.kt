/*
 * Posts a commodity invoice request and emits result states for it: loading start, then Success
 * with the whole response body or an Error, then loading end. A collector can use these to show
 * progress around one network call.
 */
package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest
import kotlinx.coroutines.flow.flow
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import java.util.concurrent.CancellationException

fun TradingRetrofitServiceImpl.generateCommodityInvoiceFlow(
    token: String,
    request: TradeCommodityInvoiceRequest
) = flow {

    emit(
        LoadingState(isLoading = true)
    )

    try {

        val response = webServices.generateCommodityInvoice(
            token,
            request
        )

        // Success depends on the raw HTTP status, not on what the body contains.
        if (response.raw().isSuccessful) {
            val data = response.body()

            data?.data.toString()

            emit(
                Success(
                    data!!
                )
            )

        } else {
            val error = errorUtils.parseError(response)

            if (error.message.isNotEmpty()) {
                emit(
                    Error(
                        CancellationException(error.message[0])
                    )
                )
            } else {
                // This fallback text is used when the parsed error has no messages, so every
                // non-2xx response still yields an Error.
                emit(
                    Error(
                        CancellationException("Something went wrong")
                    )
                )
            }

        }

        emit(
            LoadingState(isLoading = false)
        )
    } catch (e: Exception) {

        e.toString()

        // Exceptions produce loading-end first, then an Error only if the helper returns non-empty
        // text.
        emit(
            LoadingState(isLoading = false)
        )

        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(
                Error(
                    CancellationException(
                        CommonUtils.getErrorMessage(e)
                    )
                )
            )
        }
    }
}
