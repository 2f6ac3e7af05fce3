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
        token: String?,
        businessId: String?,
        rfqId: String?,
    )= flow{
        // Loading(false) is emitted before the result, so collectors see loading end before the
        // outcome.
        emit(LoadingState(true))
        val resource = api.getReceivedRfqDetail(
            token = token,
            businessId = businessId,
            rfqId = rfqId,
        )
        emit(LoadingState(false))
        emit(resource)
    }

    fun getMyListingsForBuyLead(
        token: String?,
        businessId: String?,
        category: String?,
    )= flow{
        // Always requests page 1 of the listings for a buy lead.
        emit(LoadingState(true))
        val resource = api.getMyListingsForBuyLead(
            token = token,
            businessId = businessId,
            category = category,
            page = 1
        )
        emit(LoadingState(false))
        emit(resource)
    }

    /**
     * No Loading is emitted here; the data source's flow supplies every state and each one is
     * forwarded in order.
     */
    fun rejectRfq(token: String, rfqId: String) = flow<Resource<*>> {
        api.rejectRfq(
            token = token,
            dto = DtoRejectRfqRequest(
                rfqId = rfqId,
                status = "Rejected"
            ),
        ).collect { resource ->
            forwardRejectRfqResource(resource)
        }
    }

}
