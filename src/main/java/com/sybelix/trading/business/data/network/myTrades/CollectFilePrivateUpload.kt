/*
 * Uploads a multipart file privately and passes each response to a TradeResponseCollector built on
 * this collector and impl.
 */
package com.sybelix.trading.business.data.network.myTrades

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.collectFilePrivateUpload(
    impl: ShipmentNetworkDataSourceImpl,
    token: String,
    file: okhttp3.MultipartBody.Part
) {
    // Suspends until the upload flow completes.
    impl.retrofitService.uploadFilePrivate(
        token = token,
        file = file
    ).collect(TradeResponseCollector(this, impl, 3))
}
