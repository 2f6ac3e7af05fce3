/*
 * Deletes a shipment document by running the network data source's removal call and collecting all
 * it emits through a wrapper built around the caller's collector, suspending until that collection
 * ends.
 */
package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSourceImpl
import com.sybelix.trading.datasource.network.models.DeleteDocumentRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun ShipmentsRepository.removeDocumentFlow(
    collector: FlowCollector<ApiResponse<DeleteDocumentResult>>,
    token: String,
    request: DeleteDocumentRequest,
    businessId: String
) {
    // The cast throws ClassCastException when myTradesApi holds any other implementation.
    val composite = myTradesApi as ShipmentNetworkDataSourceImpl
    val delegate = composite.removeDocument(token, request, businessId)
    delegate.collect(ShipmentRemoveDocumentResultCollector(collector))
}
