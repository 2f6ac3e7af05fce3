/*
 * Adapts RFQ network replies into domain data. getAllRfq and getRfqFilterData re-emit the API's
 * Resource states as cold flows and map only the successes. getBuyLeadsList instead maps each item
 * inside the paging stream. All three collect the API flow inside a new flow builder, so each
 * collection of a returned flow starts a fresh request.
 */
package com.sybelix.listing.business.data.network.allRfq

import androidx.paging.PagingData
import androidx.paging.map
import app.rfq.model.AllRfqData
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.getRfqFilterData
import com.sybelix.listing.datasource.network.models.filter.RfqFilterDataNetworkResponse
import filter.RfqFilterData
import kotlinx.coroutines.flow.Flow
import com.sybelix.listing.datasource.network.NetworkCallback
import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkData
import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import mapper.AllRfqMapper
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class AllRfqDataSourceImpl @Inject constructor(
    private val apiService: NetworkCallback,
    private val mapper: AllRfqMapper
) : AllRfqNetworkDataSource {

    /**
     * On success each item in the reply's data list is mapped one by one, so the emitted
     * SuccessState holds a list of domain models, and an empty list gives an empty SuccessState.
     */
    override fun getAllRfq(token: String, count: String): Flow<Resource<*>> = flow {
        apiService.getAllRfq(token, count).collect(object :
            FlowCollector<Resource<AllRfqNetworkResponse>> {
            override suspend fun emit(value: Resource<AllRfqNetworkResponse>) {
                when (value) {
                    is ErrorState -> {
                        this@flow.emit(ErrorState(value.exception))
                    }
                    is LoadingState -> {
                        this@flow.emit(LoadingState(value.isLoading))
                    }
                    is SuccessState -> {
                        val data = value.data
                        data.data.size
                        val response = data.data.map {
                            mapper.mapToDomainModel(it)
                        }
                        this@flow.emit(SuccessState(response))
                    }
                }
            }
        })

    }

    /**
     * The API call takes sortBy before the price bounds, unlike this method's parameter order, and
     * null bounds are passed through unchanged.
     */
    override fun getBuyLeadsList(
        lowestPrice: Double?,
        highestPrice: Double?,
        sortBy: String,
        businessId: String,
        catalogId: String,
        searchValue: String,
        token: String
    ): Flow<PagingData<AllRfqData>> = flow {
        apiService.getBuyLeadsList(sortBy, lowestPrice, highestPrice, businessId, catalogId, searchValue, token).collect(object :
            FlowCollector<PagingData<AllRfqNetworkData>> {
            override suspend fun emit(value: PagingData<AllRfqNetworkData>) {
                // PagingData.map applies the transform lazily as pages load, so the mapper runs
                // per item when each page arrives rather than here.
                this@flow.emit(value.map {
                    mapper.mapToDomainModel(it)
                })
            }
        })

    }


    override fun getRfqFilterData(
        token: String,
        businessId: String,
        searchValue: String,
        filterByStatus: String
    ): Flow<Resource<*>> = flow<Resource<RfqFilterData>> {
        // The filter reply is the price band, not an RFQ list, so it goes through its own collector.
        @Suppress("UNCHECKED_CAST")
        val response = (apiService as ListingRetrofitServiceImpl).getRfqFilterData(token, businessId, searchValue, filterByStatus)
            as Flow<Resource<RfqFilterDataNetworkResponse>>
        // The collector is given this builder's collector and this data source, and the returned
        // flow completes only when the API filter flow completes.
        response.collect(RfqFilterMappingCollector(this, this@AllRfqDataSourceImpl))
    }

}
