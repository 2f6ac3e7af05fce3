/*
 * Uploads an invoice by collecting the network data source's upload stream through an invoice
 * state wrapper around the caller's collector, suspending until completion.
 */
package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSourceImpl
import com.sybelix.trading.datasource.network.models.InvoiceUploadRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun ShipmentsRepository.uploadInvoiceBillFlow(
    collector: FlowCollector<ApiResponse<UploadInvoiceResult>>,
    token: String,
    request: InvoiceUploadRequest,
    businessId: String
) {
    // Fails with ClassCastException unless myTradesApi is a ShipmentNetworkDataSourceImpl, as in
    // the other shipment flows.
    val composite = myTradesApi as ShipmentNetworkDataSourceImpl
    val delegate = composite.uploadInvoice(token, request, businessId)
    delegate.collect(InvoiceUploadStateCollector(collector))
}
