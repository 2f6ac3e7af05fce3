/*
 * Extension functions on CancelledRFQNetworkDataSourceImpl build cold flows over its
 * networkCallback. One pages through cancelled RFQs and one loads RFQ filter data. Both cast
 * networkCallback to ListingRetrofitServiceImpl and collect the returned flow into a collector
 * that maps each item and emits it into the enclosing builder. Nothing runs until the returned
 * flow is collected, and the cast throws ClassCastException if networkCallback has another type.
 */
package com.sybelix.listing.business.data.network.cancelledRFQ

import androidx.paging.PagingData
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.ReceivedRfqData
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.getRfqFilterData
import com.sybelix.listing.datasource.network.models.filter.RfqFilterDataNetworkResponse
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedNetworkData
import filter.RfqFilterData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.Resource

internal fun CancelledRFQNetworkDataSourceImpl.getRFQCancelledList(
    lowestPrice: Double?,
    highestPrice: Double?,
    token: String,
    businessId: String,
    searchValue: String,
    catalogId: String,
    sortBy: String,
): Flow<PagingData<ReceivedRfqData>> = flow {
    val result =
        (networkCallback as ListingRetrofitServiceImpl).getRFQCancelledList(
            token = token,
            businessId = businessId,
            searchValue = searchValue,
            lowestPrice = lowestPrice,
            highestPrice = highestPrice,
            catalogId = catalogId,
            sortBy = sortBy
        )
    // this is the flow builder's collector, used as downstream, and this@getRFQCancelledList
    // passes the data source to the collector.
    result.collect(CancelledRFQPagingCollector(this, this@getRFQCancelledList))
}

// Maps each cancelled RFQ item from the network model to the domain model.
internal fun CancelledRFQNetworkDataSourceImpl.mapReceivedRfq(data: ReceivedNetworkData): ReceivedRfqData {
    return app.mapper.EntityMapper.toReceivedRfqData(data)
}
internal fun CancelledRFQNetworkDataSourceImpl.getRfqFilterData(
    token: String,
    businessId: String,
    searchValue: String,
    filterByStatus: String
): Flow<Resource<RfqFilterData>> = flow {
    // Generic arguments are erased at runtime, so this cast always succeeds. A payload of the
    // wrong type only shows up as a ClassCastException once RfqFilterCollector reads an item.
    @Suppress("UNCHECKED_CAST")
    val response =
        (networkCallback as ListingRetrofitServiceImpl).getRfqFilterData(token,businessId,searchValue,filterByStatus) as Flow<Resource<RfqFilterDataNetworkResponse>>
    response.collect(RfqFilterCollector(this,this@getRfqFilterData))
}
