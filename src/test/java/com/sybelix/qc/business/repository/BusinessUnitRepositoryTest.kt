/*
 * Gives BusinessUnitRepository a fake BusinessUnitSource. Each of its methods records its
 * arguments in calls and returns the same four states: loading, a Success, an Error and loading
 * done. The tests read calls to see how the repository reorders its parameters. They also compare
 * the collected states with the fake's to show the states are relayed unchanged.
 */
package com.sybelix.qc.business.repository

import app.model.request.CreateBusinessUnitRequest
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** How BusinessUnitRepository hands its arguments to the source and relays the source's states. */
class BusinessUnitRepositoryTest {

    private val calls = mutableListOf<List<Any?>>()
    private val failure = IllegalStateException("offline")

    private val source = object : BusinessUnitSource {
        // Records the arguments in the source method's parameter order, so calls.single() is
        // compared with the source's order, not the repository's.
        private fun record(vararg args: Any?): Flow<UiState> {
            calls += args.toList()
            // The Error sits between the Success and the final loading state, so relaying has to
            // carry on past an error.
            return flowOf(LoadingState(true), Success("body"), Error(failure), LoadingState(false))
        }

        override fun getAllBusinessUnits(token: String, businessId: String) = record(token, businessId)
        override fun getAllBusinessUnitsWithFilter(
            token: String, businessId: String, search: String, sortBy: String, page: Int, sortOrder: String,
        ) = record(token, businessId, search, sortBy, page, sortOrder)
        override fun createBusinessUnit(token: String, request: CreateBusinessUnitRequest) = record(token, request)
        override fun getBusinessUnitDetails(token: String, businessUnitId: String) = record(token, businessUnitId)
        override fun updateBusinessUnit(token: String, businessUnitId: String, request: CreateBusinessUnitRequest) =
            record(token, businessUnitId, request)
        override fun updateBusinessUnitStatus(token: String, businessUnitId: String, status: Boolean) =
            record(token, businessUnitId, status)
        override fun deleteBusinessUnit(token: String, businessUnitId: String) = record(token, businessUnitId)
    }

    private val repository = BusinessUnitRepository(source)

    @Test
    fun filteredListPassesThePageAfterSortBy() {
        runBlocking { repository.getAllBusinessUnitsWithFilter("t", 3, "biz", "mill", "name", "asc").toList() }
        // The repository order t, 3, biz, mill, name, asc must reach the source as t, biz, mill,
        // name, 3, asc, with the page moved after sortBy.
        assertEquals(listOf("t", "biz", "mill", "name", 3, "asc"), calls.single())
    }

    @Test
    fun statusUpdateSendsTheRequestedStatusAndRelaysEveryState() {
        val states = runBlocking { repository.updateBusinessUnitStatus("t", "unit-1", false).toList() }

        // The requested status false reaches the source as given.
        assertEquals(listOf("t", "unit-1", false), calls.single())
        // All four states arrive in the source's order, the Error included.
        assertEquals(listOf(LoadingState(true), Success("body"), Error(failure), LoadingState(false)), states)
    }
}
