package com.sybelix.listing.business.repository

import app.rfq.SentData
import app.rfq2.SentRfqCancelledResponse
import com.sybelix.listing.business.data.network.cancelledRFQ.CancelledRFQNetworkDataSource
import com.sybelix.listing.business.data.network.sentrfq.detail.SentRfqDetailApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Checks that two RFQ repositories supply a fixed "Cancelled" status themselves and forward every
 * state from their source. Each anonymous source keeps the arguments of its last call in a local
 * var and returns a fixed flow.
 */
class ListingRepositoryCallsTest {

    @Test
    fun cancellingASentRfqSendsTheCancelledStatusAndPassesEachStateOn() = runBlocking {
        val reply = SentRfqCancelledResponse("cancelled", "success", 200)
        // Shared so that ErrorState(failure) in the expected list holds the very exception the
        // source emitted.
        val failure = IllegalStateException("offline")
        var sent: List<String?> = emptyList()
        val api = object : SentRfqDetailApi {
            override fun cancelSentRfq(token: String?, rfqId: String?, status: String?): Flow<Resource<SentRfqCancelledResponse>> {
                sent = listOf(token, rfqId, status)
                // An error after a success checks that the repository forwards states past the
                // first success and keeps errors.
                return flowOf(LoadingState(true), SuccessState(reply), ErrorState(failure))
            }
            override fun getSentRfqDetail(token: String?, id: String?, businessId: String?): Flow<Resource<SentData>> = emptyFlow()
        }
        // The caller gives only the token and RFQ id, and the repository adds the status.
        val seen = SentRfqDetailRepository(api).cancelSentRfq("token", "rfq-7").toList()
        assertEquals(listOf("token", "rfq-7", "Cancelled"), sent)
        assertEquals(listOf(LoadingState(true), SuccessState(reply), ErrorState(failure)), seen)
    }

    @Test
    fun cancelledRfqFiltersAskForTheCancelledSetWithTheTokenFirst() = runBlocking {
        var sent: List<String?> = emptyList()
        val api = object : CancelledRFQNetworkDataSource {
            override fun getRFQCancelledList(lowestPrice: Double?, highestPrice: Double?, token: String?, businessId: String?, searchValue: String?, catalogId: String?, sortBy: String?): Flow<Resource<*>> = emptyFlow()
            override fun getRfqFilterData(token: String?, businessId: String?, userId: String?, status: String?): Flow<Resource<*>> {
                sent = listOf(token, businessId, userId, status)
                return flowOf(LoadingState(false))
            }
        }
        // The caller passes the business id before the token; the source must still receive token,
        // business, user, then "Cancelled", as asserted below.
        val seen = CancelledRfqRepository(api).getRfqFilterData("business-1", "token", "user-1").toList()
        assertEquals(listOf("token", "business-1", "user-1", "Cancelled"), sent)
        assertEquals(listOf(LoadingState(false)), seen)
    }
}
