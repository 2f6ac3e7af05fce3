package com.sybelix.listing.business.data.network.sentrfq

import androidx.paging.PagingData
import com.sybelix.listing.business.domain.model.rfq.sentrfq.SentRFQData
import kotlinx.coroutines.flow.FlowCollector

// Body of the sent-RFQ paging flow: fetches the pages and forwards them mapped to the domain model.
internal class SentRfqPagingFlowBlock(
    private val dataSource: SentRfqDataSourceImpl,
    private val token: String,
    private val businessId: String,
    private val searchValue: String,
    private val lowestPrice: Double?,
    private val highestPrice: Double?,
    private val catalogId: String,
    private val filterByStatus: String,
    private val sortBy: String,
) : suspend (FlowCollector<PagingData<SentRFQData>>) -> Unit {

    /**
     * Nothing runs until the outer paging flow is collected; each collection starts a fresh
     * network paging request with the filters captured at construction.
     */
    override suspend fun invoke(downstream: FlowCollector<PagingData<SentRFQData>>) {
        val collector = SentRfqPagingCollector(downstream, dataSource)
        // Arguments go in the order the network call declares, with the token first; both price
        // bounds may be null.
        val flow = dataSource.networkDataSource.getSentRfqListPagination(token, businessId, searchValue, lowestPrice, highestPrice, catalogId, filterByStatus, sortBy)
        flow.collect(collector)
    }
}
