/*
 * Implements ReceivedRfqDetailDataSource as three cold flows. Each one wraps a single
 * NetworkCallback call and routes its values through a dedicated collector that writes into the
 * returned flow. MyListingsForBuyLeadCollector reaches the public myListingsMapper through the
 * instance it is given.
 */
package com.sybelix.listing.business.data.network.receivedrfq.detail

import app.mapper.EntityMapper
import com.sybelix.listing.datasource.network.NetworkCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.Resource

class ReceivedRfqDetailDataSourceImpl(
    private val networkApi: NetworkCallback,
    val myListingsMapper: EntityMapper
) : ReceivedRfqDetailDataSource {
    /**
     * Emits loading, error and success states for the listings call, with success data mapped by
     * MyListingsForBuyLeadCollector.
     */
    override fun getMyListingsForBuyLead(
        token: String,
        rfqId: String,
        businessId: String
    ): Flow<Resource<*>> = flow<Resource<Any>> {
        networkApi.getMyListingsForBuyLead(token, rfqId, businessId)
            .collect(MyListingsForBuyLeadCollector(this, this@ReceivedRfqDetailDataSourceImpl))
    }

    /**
     * This follows the same pattern for the detail call: the flow is built as Resource<Any> but
     * exposed as Resource<*>, so callers must cast the payload.
     */
    override fun getReceivedRfqDetail(
        token: String,
        id: String,
        businessId: String
    ): Flow<Resource<*>> = flow<Resource<Any>> {
        networkApi.getReceivedRfqDetail(token, id, businessId)
            .collect(ReceivedRfqDetailCollector(this, this@ReceivedRfqDetailDataSourceImpl))
    }

    override fun rejectRfq(
        token: String,
        rfqId: String,
        status: String
    ): Flow<Resource<*>> = flow<Resource<Any>> {
        // The rfqId and status are passed unchanged, and no request is made until the returned
        // flow is collected.
        networkApi.cancelSentRfq(token, rfqId, status)
            .collect(RejectRfqCollector(this, this@ReceivedRfqDetailDataSourceImpl))
    }

}
