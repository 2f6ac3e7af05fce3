/*
 * Two tests push the same four-state upstream through two wrapping collectors, each forwarding to
 * a FlowCollector that records what it receives. Both tests expect the loading and error states to
 * pass through unchanged and in order, while the success payload "payload" is replaced by true.
 */
package com.sybelix.listing.business.data.network

import com.sybelix.listing.business.data.network.businessesListing.ActivateBusinessListingCollector
import com.sybelix.listing.business.data.network.order.AcceptanceStatusMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class StatusCollectorsTest {

    private val failure = IllegalStateException("denied")
    /**
     * The error comes between the success and the final loading state, so the pass-through order
     * is checked as well.
     */
    private val upstream = flowOf(LoadingState(true), SuccessState("payload"), ErrorState(failure), LoadingState(false))

    @Test
    fun activationReportsOnlyThatItSucceeded() = runBlocking {
        val seen = mutableListOf<Resource<*>>()
        // The wrapper is passed straight to collect, so it is itself a FlowCollector that forwards
        // to the recording one.
        upstream.collect(ActivateBusinessListingCollector(FlowCollector { seen.add(it) }))
        assertEquals(listOf(LoadingState(true), SuccessState(true), ErrorState(failure), LoadingState(false)), seen)
    }

    @Test
    fun acceptanceStatusDropsThePayloadAndKeepsErrors() = runBlocking {
        val seen = mutableListOf<Resource<*>>()
        upstream.collect(AcceptanceStatusMapper(FlowCollector { seen.add(it) }))
        assertEquals(listOf(LoadingState(true), SuccessState(true), ErrorState(failure), LoadingState(false)), seen)
    }
}
