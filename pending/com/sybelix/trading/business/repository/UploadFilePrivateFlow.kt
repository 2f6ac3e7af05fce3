/*
 * Uploads one private file by collecting the data source's upload stream through a wrapper around
 * the caller's collector, returning once collection ends.
 */
package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody.Part as h0_2

/**
 * file is an OkHttp multipart part under the alias h0_2; unlike the business-scoped uploads, no
 * businessId is sent.
 */
suspend fun ShipmentsRepository.uploadFilePrivateFlow(
    collector: FlowCollector<ApiResponse<FileUploadResult>>,
    token: String,
    file: h0_2
) {
    val composite = myTradesApi as ShipmentNetworkDataSourceImpl
    val delegate = composite.uploadFilePrivate(token, file)
    delegate.collect(ShipmentFileUploadResultCollector(collector))
}
