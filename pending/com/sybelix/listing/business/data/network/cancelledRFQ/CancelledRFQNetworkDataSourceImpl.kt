package com.sybelix.listing.business.data.network.cancelledRFQ

import com.sybelix.listing.business.domain.model.rfq.receivedrfq.ReceivedRfqData
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedNetworkData
import kotlinx.coroutines.flow.flow

internal fun CancelledRFQNetworkDataSourceImpl.getRFQCancelledList(
    lowestPrice: Double?,
    highestPrice: Double?,
    sortBy: String,
    businessId: String,
    catalogId: String,
    searchValue: String,
    token: String,
) = flow {
    val result =
        networkCallback.getRfqCancelledList(
            lowestPrice,
            highestPrice,
            sortBy,
            businessId,
            catalogId,
            searchValue,
            token
        )
    // The collector receives this data source so that it can use its mappers.
    result.collect(CancelledRFQPagingCollector(this, this@getRFQCancelledList))
}

// Maps each cancelled RFQ item from the network model to the domain model.
internal suspend fun CancelledRFQNetworkDataSourceImpl.mapReceivedRfq(data: ReceivedNetworkData): ReceivedRfqData {
    return app.mapper.EntityMapper.toReceivedRfqData(data)
}
internal fun CancelledRFQNetworkDataSourceImpl.getRfqFilterData(
    token: String,
    businessId: String,
    searchValue: String,
    filterByStatus: String
) = flow {
    val response =
        networkCallback.getRfqFilterData(token,businessId,searchValue,filterByStatus)
    // Filter responses go through RfqFilterCollector, not the paging collector.
    response.collect(RfqFilterCollector(this,this@getRfqFilterData))
}
