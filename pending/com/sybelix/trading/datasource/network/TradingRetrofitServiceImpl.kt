package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

/**
 * Wraps each web call in a cold flow of loading, result and error states. Nothing is requested
 * until the flow is collected, and each collection repeats the call.
 */
class TradingRetrofitServiceImpl(
    private val webServices: TradingWebServices,
    private val errorUtils: ErrorUtils
) {

    // Get seller details
    fun getSellerViewDetails(authToken: String, tradeId: String) = flow{
        // Collectors always get LoadingState(true) first. Every path, success, server error or
        // exception, then ends with LoadingState(false), so a spinner bound to this state is
        // always cleared.
        emit(LoadingState(true))

        try {

            val response = webServices.getSellerViewDetails(authToken, tradeId)
            if (response.isSuccessful) {
                // A successful response with no body throws at the null assertion. The catch below
                // turns that into an Error, so collectors never receive a null Success.
                emit(Success(response.body()!!))
            } else {
                val parseError = errorUtils.parseError(response)
                if (parseError.message.isNotEmpty()) {
                    // Only the first parsed server message is shown. An empty list falls back to
                    // the generic text.
                    emit(Error(CancellationException(parseError.message[0])))
                } else {
                    emit(
                        Error(
                            CancellationException("Something went wrong")
                        )
                    )
                }
            }
            // This runs after Success or Error, so the result arrives before loading is switched
            // off.
            emit(LoadingState(false))
        } catch (e: Exception) {
            // A null message becomes the text "null" here, so an Error is emitted unless the
            // message is exactly empty. With an empty message, only LoadingState(false) follows.
            if (e.message.toString().isNotEmpty()) {
                emit(
                    Error(
                        CancellationException(
                            CommonUtils.getErrorMessage(e)
                        )
                    )
                )
            }
            emit(LoadingState(false))
        }
    }

    // Get state list
    fun getStateList(authToken: String) = flow{
        emit(LoadingState(true))

        try {

            val response = webServices.getStateList(authToken)
            if (response.isSuccessful) {

                val stateListResponse = response.body()
                stateListResponse.toString()
                // The same null-body rule as the seller details call applies here and to the
                // balance call.
                emit(Success(stateListResponse!!))
            } else {
                val parseError = errorUtils.parseError(response)
                if (parseError.message.isNotEmpty()) {
                    emit(Error(CancellationException(parseError.message[0])))
                } else {
                    emit(
                        Error(
                            CancellationException("Something went wrong")
                        )
                    )
                }
            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            if (e.message.toString().isNotEmpty()) {
                emit(
                    Error(
                        CancellationException(
                            CommonUtils.getErrorMessage(e)
                        )
                    )
                )
            }
            emit(LoadingState(false))
        }
    }

    // Get trade lead wallet balance
    fun getTradeLeadCurrentWalletBalance(authToken: String, tradeLeadId: String) = flow{
        emit(LoadingState(true))

        try {

            val response = webServices.getTradeLeadWalletBalance(authToken, tradeLeadId)
            if (response.isSuccessful) {

                val balanceResponse = response.body()
                balanceResponse.toString()
                emit(Success(balanceResponse!!))
            } else {
                val parseError = errorUtils.parseError(response)
                if (parseError.message.isNotEmpty()) {
                    emit(Error(CancellationException(parseError.message[0])))
                } else {
                    emit(
                        Error(
                            CancellationException("Something went wrong")
                        )
                    )
                }
            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            if (e.message.toString().isNotEmpty()) {
                emit(
                    Error(
                        CancellationException(
                            CommonUtils.getErrorMessage(e)
                        )
                    )
                )
            }
            emit(LoadingState(false))
        }
    }

}
