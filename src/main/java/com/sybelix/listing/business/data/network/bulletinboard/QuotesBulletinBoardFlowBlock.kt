/*
 * Runs one quotes bulletin board request, using filter values fixed at construction, and streams
 * the results to a collector the caller supplies. Invoking it asks the service for a flow and
 * collects that flow through QuotesBulletinBoardPagingMapper, which receives the downstream
 * collector and the data source.
 */
package com.sybelix.listing.business.data.network.bulletinboard

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import app.product.order.ProductOrderData
import state.Resource
import kotlinx.coroutines.flow.FlowCollector

class QuotesBulletinBoardFlowBlock(
    private val dataSource: BulletinBoardNetworkDataSourceImpl,
    private val token: String,
    private val lowestPrice: Double?,
    private val highestPrice: Double?,
    private val businessId: String,
    private val searchName: String,
    private val catalog: String,
    private val location: String,
    private val sortBy: String,
) {
    suspend operator fun invoke(
        downstream: FlowCollector<Resource<ProductOrderData>>
    ) {
        // Requires dataSource.apiService to be a ListingRetrofitServiceImpl; any other
        // implementation makes this cast throw ClassCastException.
        val flow = (dataSource.apiService as ListingRetrofitServiceImpl).getQuotesBulletinBoard(
            lowestPrice = lowestPrice,
            highestPrice = highestPrice,
            token = token,
            businessId = businessId,
            searchName = searchName,
            catalog = catalog,
            location = location,
            sortBy = sortBy
        )
        // collect suspends invoke until the service flow completes.
        flow.collect(
            QuotesBulletinBoardPagingMapper(
                downstream,
                dataSource
            )
        )
    }
}
