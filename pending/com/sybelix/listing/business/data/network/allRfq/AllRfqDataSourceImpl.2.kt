package com.sybelix.listing.business.data.network.allRfq

import app.media.MediaUtils
import app.listing.mapper.ListingMapper
import app.mapper.EntityMapper
import app.rfq.model.AllRfqResponse
import filter.RfqFilterData
import state.Resource
import com.sybelix.listing.datasource.network.NetworkCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllRfqDataSourceImpl constructor(
    private val apiService: NetworkCallback,
    private val allRfqMapper: MediaUtils,
    private val preferences: ListingMapper,
    private val rfqFilterMapper: EntityMapper,
) : AllRfqDataSource {

    /**
     * Cold flow: the request starts only when collected, and each collection issues a fresh
     * getBuyLeads call.
     */
    override fun getAllRfq(token: String, count: String): Flow<Resource<AllRfqResponse>> = flow {

        apiService.getBuyLeads(token, count).collect(AllRfqMappingCollector(this, this@AllRfqDataSourceImpl))

    }

    /**
     * All filters are nullable and forwarded untouched; this layer applies no defaults or range
     * checks, such as lowestPrice against highestPrice.
     */
    override fun getBuyLeadsList(
        lowestPrice: Double?,
        highestPrice: Double?,
        token: String?,
        sortBy: String?,
        countryId: String?,
        startDate: String?,
        endDate: String?
    ): Flow<Resource<AllRfqResponse>> = flow {
        val flow = apiService.getBuyLeadsSortList(
            lowestPrice,
            highestPrice,
            token,
            sortBy,
            countryId,
            startDate,
            endDate
        )
        flow.collect(AllRfqMappingCollector(this, dataSource = this@AllRfqDataSourceImpl))
    }
    
    override fun getRfqFilterData(
        token: String?,
        from: String?,
        location: String?,
        status: String?
    ): Flow<Resource<RfqFilterData>> = flow {

        // Arguments are passed positionally in the order from, location, token, status, which
        // differs from this method's own parameter order.
        apiService.getRfqFilterData(from,location,token,status).collect(RfqFilterMappingCollector(this, this@AllRfqDataSourceImpl))

    }

}
