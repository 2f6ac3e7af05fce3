/*
 * Checks two collectors that sit between a repository flow and its consumer. CityListResultMapper
 * passes each state on unchanged and in order. SubmitRatingCollector turns a success with a null
 * body into SuccessState(true) and passes errors on.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.rfq.SubmitRatingCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class ResultForwardingTest {

    private val failure = IllegalStateException("offline")

    @Test
    fun repositoryResultsReachTheScreenInOrderWithTheirPayloads() = runBlocking {
        val cities = listOf("Pune", "Nagpur")
        val seen = mutableListOf<Resource<*>>()
        // Loading states at both ends, with an error between, show that nothing is reordered,
        // merged or dropped.
        flowOf(LoadingState(true), SuccessState(cities), ErrorState(failure), LoadingState(false))
            .collect(CityListResultMapper(FlowCollector { seen.add(it) }))
        assertEquals(listOf(LoadingState(true), SuccessState(cities), ErrorState(failure), LoadingState(false)), seen)
    }

    @Test
    fun aRatingAcceptedWithoutABodyStillCountsAsDone() = runBlocking {
        val seen = mutableListOf<Resource<Boolean?>>()
        // The explicit Resource<Any?> type lets a SuccessState holding null sit in the same flow
        // as the error.
        flowOf<Resource<Any?>>(SuccessState(null), ErrorState(failure))
            .collect(SubmitRatingCollector(FlowCollector { seen.add(it) }))
        // The null body becomes true, and the error that follows is still delivered.
        assertEquals(listOf(SuccessState(true), ErrorState(failure)), seen)
    }
}
