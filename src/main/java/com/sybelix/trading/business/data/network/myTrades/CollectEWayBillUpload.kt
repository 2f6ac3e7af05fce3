/*
 * Uploads an e-way bill through the trading Retrofit service, feeding each result into a
 * TradeResponseCollector built on this collector and impl.
 */
package com.sybelix.trading.business.data.network.myTrades

import com.sybelix.trading.datasource.network.models.EWayBillUploadRequest
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Throws ClassCastException unless impl.dataSource is a TradingRetrofitServiceImpl.
 */
suspend fun FlowCollector<Any?>.collectEWayBillUpload(
    impl: ShipmentNetworkDataSourceImpl,
    token: String,
    uploadRequest: EWayBillUploadRequest,
    businessId: String
) {
    (impl.dataSource as TradingRetrofitServiceImpl).uploadEWayBill(
        token = token,
        request = uploadRequest,
        businessId = businessId
    ).collect(TradeResponseCollector(this, impl, 2))
}
