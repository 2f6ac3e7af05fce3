/*
 * Fetches the sell offers for one commodity variant, emitting loading on, the untyped body as
 * Success or an Error, then loading off.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal fun TradingRetrofitServiceImpl.getSellOfferList(
    token: String,
    commodityVariantId: String
): Flow<Resource<Any?>> {
    return flow {
        emit(LoadingState(true))
        try {
            webServices.getSellOfferListOfCommodity(
                token, commodityVariantId
            ).apply {
                // Only the raw HTTP status decides success; a null body on a 2xx reply throws here
                // and is handled by the catch below.
                if (raw().isSuccessful)
                    emit(Success(body()!!))
                else {
                    with(errorUtils.parseError(this@apply)) {
                        if (message.isNotEmpty()) emit(Error(CancellationException(message[0])))
                        else emit(Error(CancellationException("Something went wrong")))
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            if (CommonUtils.getErrorMessage(ex).isNotEmpty())
                emit(Error(CancellationException(CommonUtils.getErrorMessage(ex))))
        }
        // Reached after a success, an HTTP error or a caught exception, so the loading state is
        // cleared in each of those cases.
        emit(LoadingState(false))
    }
}
