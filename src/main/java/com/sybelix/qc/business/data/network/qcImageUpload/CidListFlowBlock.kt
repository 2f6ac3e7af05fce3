package com.sybelix.qc.business.data.network.qcImageUpload

import app.result22.UiState
import kotlinx.coroutines.flow.FlowCollector

class CidListFlowBlock(
    private val dataSource: QCImageUploadNetworkDataSourceImpl,
    private val token: String,
    private val businessUnitId: String
) {
    /**
     * Every response the network flow emits is mapped as a list and re-emitted, so the collector
     * receives one state per upstream value.
     */
    suspend operator fun invoke(collector: FlowCollector<UiState>) {
        // The CID list is requested for the business unit ID passed to this block.
        dataSource.dataSource.getCIDList(token, businessUnitId)
            .collect(ResponseMappingCollector(collector, dataSource, 1))
    }
}
