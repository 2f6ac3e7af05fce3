/*
 * Uploads an image by collecting the data source's upload stream through a wrapper around a
 * ViewState collector, returning once the stream completes.
 */
package com.sybelix.trading.business.repository

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSourceImpl
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike the other flows, the collector takes ViewState rather than ApiResponse, and no businessId
 * is sent.
 */
suspend fun ShipmentsRepository.uploadImageFileFlow(
    collector: FlowCollector<ViewState>,
    token: String,
    imageUploadRequest: ImageUploadRequest
) {
    val composite = myTradesApi as ShipmentNetworkDataSourceImpl
    val delegate = composite.uploadImageFile(token, imageUploadRequest)
    delegate.collect(ImageUploadStateCollector(collector))
}
