package com.sybelix.qc.business.data.network.qcImageUpload

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import app.result22.UiState
import kotlinx.coroutines.flow.FlowCollector

class UploadImageFlowBlock(
    private val dataSource: QCImageUploadNetworkDataSourceImpl,
    private val token: String,
    private val uploadRequest: ImageUploadRequest
) {
    /**
     * Every upload response is mapped through ResponseMappingCollector and re-emitted, so the collector
     * receives one state per upstream value.
     */
    suspend operator fun invoke(collector: FlowCollector<UiState>) {
        // The image is uploaded with the request built outside this block, and nothing here
        // changes it before sending.
        dataSource.dataSource.uploadImageFile(token, uploadRequest)
            .collect(ResponseMappingCollector(collector, dataSource, 2))
    }
}
