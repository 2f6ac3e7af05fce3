/*
 * Requests the platform-fee invoice for one trade and business and streams the outcome as result
 * states. The sequence is loading start, then Success carrying the response body or an Error built
 * from the server's message, then loading end.
 */
package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.flow
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import java.util.concurrent.CancellationException

fun TradingRetrofitServiceImpl.downloadPlatformFeeInvoiceFlow(
    token: String,
    tradeId: String,
    businessID: String,
) = flow {

    // Emitted before the try, so loading-start reaches the collector even if the call throws at
    // once.
    emit(
        LoadingState(isLoading = true)
    )

    try {

        val response = webServices.downloadPlatformFeeInvoice(
            token,
            tradeId,
            businessID
        )
        if (response.raw().isSuccessful) {
            val data = response.body()

            emit(
                Success(
                    data!!
                )
            )

        } else {
            // Non-2xx responses are decoded by errorUtils, and only message[0] is surfaced.
            val error = errorUtils.parseError(response)

            if (error.message.isNotEmpty()) {
                emit(
                    Error(
                        CancellationException(error.message[0])
                    )
                )
            } else {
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

        // Here loading-end comes before the Error, the reverse of the non-exception path. An empty
        // helper message leaves just the loading end.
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
