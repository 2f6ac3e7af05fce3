package com.sybelix.qc.business.data.network.qcImageUpload

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import kotlinx.coroutines.flow.FlowCollector

class UploadImageFlowBlock(
    private val dataSource: QCImageUploadNetworkDataSourceImpl,
    private val token: String,
    private val uploadRequest: ImageUploadRequest
) {
    /**
     * Every upload response is mapped through handleResponse and re-emitted, so the collector
     * receives one DataState per upstream value.
     */
    suspend operator fun invoke(collector: FlowCollector<DataState<ImageUploadData>>) {
        // The image is uploaded with the request built outside this block, and nothing here
        // changes it before sending.
        dataSource.dataSource.uploadImageFile(token, uploadRequest)
            .collect {
                collector.emit(
                    dataSource.handleResponse<ImageUploadData, ImageUploadResponse>(
                        response = it,
                        mapper = dataSource.imageUploadResponseMapper
                    )
                )
            }
    }
}
