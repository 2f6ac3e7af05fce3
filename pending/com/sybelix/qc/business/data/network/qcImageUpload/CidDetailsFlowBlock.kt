package com.sybelix.qc.business.data.network.qcImageUpload

import kotlinx.coroutines.flow.FlowCollector

class CidDetailsFlowBlock(
    private val dataSource: QCImageUploadNetworkDataSourceImpl,
    private val token: String,
    private val cid: String
) {
    /**
     * Every response the network flow emits is mapped and re-emitted, so the collector receives
     * one DataState per upstream value.
     */
    suspend operator fun invoke(collector: FlowCollector<DataState<CidDetails>>) {
        // The CID details are fetched with the token and the cid passed to this block.
        dataSource.dataSource.getCIDDetails(token, cid).collect {
            collector.emit(
                dataSource.handelResponseObject<CidDetails, CidDetailsDto>(
                    response = it,
                    mapper = dataSource.cidDetailsDtoMapper
                )
            )
        }
    }
}
