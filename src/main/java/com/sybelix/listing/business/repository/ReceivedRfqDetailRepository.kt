package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.receivedrfq.detail.ReceivedRfqDetailDataSource
import kotlinx.coroutines.flow.flow
import state.Resource
import state.LoadingState

/**
 * Requests wrap the data source call in a cold flow, so it runs once per collection.
 */
class ReceivedRfqDetailRepository(
    private val api: ReceivedRfqDetailDataSource
) {

    fun getReceivedRfqDetail(
        token: String,
        rfqId: String,
        entityId: String,
    )= flow<Any?> {
        // Loading(true) comes first; the data source's own states follow in order.
        emit(LoadingState(true))
        ReceivedRfqDetailFlow(api, token, rfqId, entityId).collectInto(this)
    }

    fun getMyListingsForBuyLead(
        token: String,
        rfqId: String,
        businessId: String,
    )= flow<Any?> {
        emit(LoadingState(true))
        ReceivedRfqDetailMyListingsFlow(api, token, rfqId, businessId).collectInto(this)
    }

    /**
     * No Loading is emitted here; the data source's flow supplies every state and each one is
     * forwarded in order. The status is always sent as "Rejected".
     */
    fun rejectRfq(token: String, rfqId: String) = flow<Resource<*>> {
        api.rejectRfq(token, rfqId, "Rejected").collect { resource ->
            forwardRejectRfqResource(resource)
        }
    }

}
