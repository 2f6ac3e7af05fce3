/*
 * Checks that ReceivedRfqDetailRepository emits its own LoadingState(true) ahead of the source's
 * states for the detail and listings calls. It also checks that rejectRfq adds the "Rejected"
 * status and forwards the source's states with nothing added. JUnit builds a new test instance per
 * test, so calls starts empty in each.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.receivedrfq.detail.ReceivedRfqDetailDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class ReceivedRfqDetailRepositoryTest {

    private val calls = mutableListOf<List<String>>()
    private val failure = IllegalStateException("offline")

    private val source = object : ReceivedRfqDetailDataSource {
        override fun getReceivedRfqDetail(token: String, id: String, businessId: String): Flow<Resource<*>> {
            calls += listOf("detail", token, id, businessId)
            return flowOf(LoadingState(false), SuccessState("rfq"))
        }

        override fun getMyListingsForBuyLead(token: String, rfqId: String, businessId: String): Flow<Resource<*>> {
            calls += listOf("listings", token, rfqId, businessId)
            return flowOf(ErrorState(failure))
        }

        override fun rejectRfq(token: String, rfqId: String, status: String): Flow<Resource<*>> {
            calls += listOf("reject", token, rfqId, status)
            return flowOf(LoadingState(true), SuccessState("done"), ErrorState(failure))
        }
    }

    private val repository = ReceivedRfqDetailRepository(source)

    @Test
    fun detailAndListingsStartLoadingThenPassTheSourceStatesOn() = runBlocking {
        // The leading LoadingState(true) comes from the repository; LoadingState(false) and the
        // success follow from the source.
        assertEquals(listOf(LoadingState(true), LoadingState(false), SuccessState("rfq")),
            repository.getReceivedRfqDetail("tok", "rfq-1", "biz-9").toList())
        // A source that only fails is still preceded by the repository's LoadingState(true).
        assertEquals(listOf(LoadingState(true), ErrorState(failure)),
            repository.getMyListingsForBuyLead("tok", "rfq-1", "biz-9").toList())
        assertEquals(listOf(listOf("detail", "tok", "rfq-1", "biz-9"), listOf("listings", "tok", "rfq-1", "biz-9")), calls)
    }

    @Test
    fun rejectingSendsTheRejectedStatusAndForwardsEveryState() = runBlocking {
        // The single LoadingState(true) here is the source's, so rejectRfq adds no loading state
        // of its own.
        assertEquals(listOf(LoadingState(true), SuccessState("done"), ErrorState(failure)),
            repository.rejectRfq("tok", "rfq-1").toList())
        // The caller gives no status; "Rejected" is appended by the repository.
        assertEquals(listOf(listOf("reject", "tok", "rfq-1", "Rejected")), calls)
    }
}
