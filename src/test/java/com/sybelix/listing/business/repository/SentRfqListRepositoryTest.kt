/*
 * Checks that getSentRfqListPagination passes its eight filters to the source in the same order
 * and returns the source's flow object itself, so nothing is collected.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.sentrfq.SentRfqDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import state.Resource

class SentRfqListRepositoryTest {
    @Test
    fun passesTheFiltersInOrderAndReturnsTheSourceFlow() {
        val calls = mutableListOf<List<Any?>>()
        // An empty flow is enough, because the test only compares identity and never collects.
        val pages: Flow<Resource<*>> = flowOf()
        val source = object : SentRfqDataSource {
            override fun getSentRfqListPagination(
                lowestPrice: Double?, highestPrice: Double?, token: String?, searchValue: String?, businessId: String?,
                catalogId: String?, filterByStatus: String?, sortBy: String?,
            ): Flow<Resource<*>> {
                calls += listOf(lowestPrice, highestPrice, token, searchValue, businessId, catalogId, filterByStatus, sortBy)
                return pages
            }
        }
        val flow = SentRfqListRepository(source)
            .getSentRfqListPagination(1.0, 9.0, "token", "rice", "b1", "cat", "Open", "price")
        // assertSame shows that the repository returns the source's flow without wrapping it.
        assertSame(pages, flow)
        assertEquals(listOf(listOf(1.0, 9.0, "token", "rice", "b1", "cat", "Open", "price")), calls)
    }
}
