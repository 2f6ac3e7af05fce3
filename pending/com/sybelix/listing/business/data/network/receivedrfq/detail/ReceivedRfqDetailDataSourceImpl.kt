package com.sybelix.listing.business.data.network.receivedrfq.detail

import app.mapper.EntityMapper
import com.sybelix.listing.datasource.network.NetworkCallback
import kotlinx.coroutines.flow.flow

/**
 * myListingsMapper is public so that MyListingsForBuyLeadCollector can map successful responses
 * through it.
 */
class ReceivedRfqDetailDataSourceImpl(
    private val networkApi: NetworkCallback,
    val myListingsMapper: EntityMapper
) {
    fun getMyListingsForBuyLead(
        token: String,
        rfqId: String,
        businessId: String
    ) = flow {
        networkApi.getMyListingsForBuyLead(token, rfqId, businessId)
            .collect(MyListingsForBuyLeadCollector(this, this@ReceivedRfqDetailDataSourceImpl))
    }

    fun getReceivedRfqDetail(
        token: String,
        id: String,
        businessId: String
    ) = flow {
        networkApi.getReceivedRfqDetail(token, id, businessId)
            .collect(ReceivedRfqDetailCollector(this, this@ReceivedRfqDetailDataSourceImpl))
    }

    /**
     * Rejecting a received RFQ goes through cancelSentRfq, with the given status passed through
     * unchanged.
     */
    fun rejectRfq(
        token: String,
        rfqId: String,
        status: String
    ) = flow {
        // The emitted result depends on RejectRfqCollector, since the raw response is never
        // exposed here.
        networkApi.cancelSentRfq(token, rfqId, status)
            .collect(RejectRfqCollector(this, this@ReceivedRfqDetailDataSourceImpl))
    }

}
