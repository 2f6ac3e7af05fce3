package com.sybelix.qc.business.data.network.qcImageUpload

import app.result22.UiState
import kotlinx.coroutines.flow.FlowCollector

class CidDetailsFlowBlock(
    private val dataSource: QCImageUploadNetworkDataSourceImpl,
    private val token: String,
    private val cid: String
) {
    /**
     * Every response the network flow emits is mapped and re-emitted, so the collector receives
     * one state per upstream value.
     */
    suspend operator fun invoke(collector: FlowCollector<UiState>) {
        // The CID details are fetched with the token and the cid passed to this block.
        dataSource.dataSource.getCIDDetails(token, cid).collect(ResponseMappingCollector(collector, dataSource, 0))
    }
}
