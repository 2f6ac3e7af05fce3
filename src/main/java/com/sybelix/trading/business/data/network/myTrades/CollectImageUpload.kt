/*
 * Uploads an image through impl.retrofitService, passing the request under the authToken and
 * imageRequest parameter names, and routes results into a TradeResponseCollector on this
 * collector.
 */
package com.sybelix.trading.business.data.network.myTrades

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.collectImageUpload(
    impl: ShipmentNetworkDataSourceImpl,
    token: String,
    uploadRequest: ImageUploadRequest
) {
    impl.retrofitService.uploadImageFile(
        authToken = token,
        imageRequest = uploadRequest
    ).collect(TradeResponseCollector(this, impl, 4))
}
