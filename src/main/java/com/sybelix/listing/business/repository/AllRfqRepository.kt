/*
 * Builds cold flows over AllRfqNetworkDataSource for RFQ lists, paged buy leads and RFQ filter
 * data, calling the data source only on collection. getAllRfq re-emits results as they arrive.
 * getBuyLeadsList hands them to FilteringFlowCollector. getRfqFilterData passes them through
 * RfqFilterDataFlowCollector, which rebuilds each Resource as the same state.
 */
package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import state.Resource
import com.sybelix.listing.business.data.network.allRfq.AllRfqNetworkDataSource
import androidx.paging.PagingData
import app.rfq.model.AllRfqData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllRfqRepository
constructor(private val api: AllRfqNetworkDataSource) {

    // count is passed as a string, and callers omitting it get "5".
    fun getAllRfq(token: String, count: String = "5"): Flow<Resource<*>> {
        return flow {
            api.getAllRfq(token, count)
                .collect {
                    emit(it)
                }
        }
    }

    fun getBuyLeadsList(
        sortBy: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        businessId: String,
        catalogId: String,
        searchValue: String,
        token: String
    ): Flow<PagingData<AllRfqData>> {
        return flow {
            // Arguments are reordered for the data source, with the price bounds before sortBy, so
            // a change to either signature must keep this mapping.
            api.getBuyLeadsList(
                lowestPrice,
                highestPrice,
                sortBy,
                businessId,
                catalogId,
                searchValue,
                token
            )
                .collect(FilteringFlowCollector(this, 15))
        }
    }

    fun getRfqFilterData(
        token: String,
        businessId: String,
        searchValue: String,
        filterByStatus: String = "BulletinBoard"
    ): Flow<Resource<*>> {
        return flow {
            api.getRfqFilterData(token, businessId, searchValue, filterByStatus)
                .collect(RfqFilterDataFlowCollector(this))
        }
    }
}
