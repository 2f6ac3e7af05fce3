/*
 * Uploads an invoice for a business and feeds each response into a TradeResponseCollector built on
 * this collector and impl.
 */
package com.sybelix.trading.business.data.network.myTrades

import com.sybelix.trading.datasource.network.models.InvoiceUploadRequest
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Precondition: impl.dataSource must be a TradingRetrofitServiceImpl, or the cast throws
 * ClassCastException.
 */
suspend fun FlowCollector<Any?>.collectInvoiceUpload(
    impl: ShipmentNetworkDataSourceImpl,
    token: String,
    uploadRequest: InvoiceUploadRequest,
    businessId: String
) {
    (impl.dataSource as TradingRetrofitServiceImpl).uploadInvoice(
        token = token,
        request = uploadRequest,
        businessId = businessId
    ).collect(TradeResponseCollector(this, impl, 5))
}
