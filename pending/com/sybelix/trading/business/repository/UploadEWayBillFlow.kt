/*
 * Uploads an e-way bill by collecting the network data source's upload stream through a wrapper
 * around the caller's collector, suspending until the stream completes.
 */
package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSourceImpl
import com.sybelix.trading.datasource.network.models.EWayBillUploadRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun ShipmentsRepository.uploadEWayBillFlow(
    collector: FlowCollector<ApiResponse<UploadEWayBillResult>>,
    token: String,
    request: EWayBillUploadRequest,
    businessId: String
) {
    // Fails with ClassCastException unless myTradesApi is a ShipmentNetworkDataSourceImpl.
    val composite = myTradesApi as ShipmentNetworkDataSourceImpl
    val delegate = composite.uploadEWayBill(token, request, businessId)
    delegate.collect(ShipmentEWayBillUploadResultCollector(collector))
}
