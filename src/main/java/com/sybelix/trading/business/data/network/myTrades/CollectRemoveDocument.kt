/*
 * Removes a document for a business and collects the result through a ResultMappingCollector,
 * which is built from this collector alone, without impl.
 */
package com.sybelix.trading.business.data.network.myTrades

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.trading.datasource.network.models.DeleteDocumentRequest
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fails with ClassCastException if impl.dataSource is not a TradingRetrofitServiceImpl.
 */
suspend fun FlowCollector<Any?>.collectRemoveDocument(
    impl: ShipmentNetworkDataSourceImpl,
    token: String,
    request: DeleteDocumentRequest,
    businessId: String
) {
    (impl.dataSource as TradingRetrofitServiceImpl).removeDocument(
        token = token,
        request = request,
        businessId = businessId
    ).collect(
        ResultMappingCollector(this, 28)
    )
}
