/*
 * Exposes received-RFQ list pages as a cold Flow of PagingData. The network call's flow is
 * collected inside a flow builder and each of its values goes to ReceivedRfqPagingCollector, which
 * is given this flow's collector and this instance.
 */
package com.sybelix.listing.business.data.network.receivedrfq

import androidx.paging.PagingData
import app.mapper.EntityMapper
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.ReceivedRfqData
import com.sybelix.listing.datasource.network.NetworkCallback
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedNetworkData
import kotlinx.coroutines.flow.flow

class ReceivedRfqListDataSourceImpl
    (
    private val networkDataSource: NetworkCallback,
    private val pagingMapper: EntityMapper
) {

    // All eight arguments go to the network call unchanged and in the same order, and the nullable
    // price bounds may stay null.
    fun getReceivedRfqListPagination(
        lowestPrice: Double?,
        highestPrice: Double?,
        token: String,
        businessId: String,
        searchValue: String,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ) = flow<PagingData<ReceivedRfqData>> {
        // This runs only when the returned flow is collected, and again on every new collection.
        // It suspends until the network flow completes.
        networkDataSource.getReceivedRfqListPagination(
            lowestPrice,
            highestPrice,
            token,
            businessId,
            searchValue,
            catalogId,
            filterByStatus,
            sortBy
        ).collect(ReceivedRfqPagingCollector(this, this@ReceivedRfqListDataSourceImpl))
    }

    // Maps each received network item to its domain model for the paging collector.
    fun mapReceivedNetworkData(data: ReceivedNetworkData): ReceivedRfqData {
        return EntityMapper.toReceivedRfqData(data)
    }

}
