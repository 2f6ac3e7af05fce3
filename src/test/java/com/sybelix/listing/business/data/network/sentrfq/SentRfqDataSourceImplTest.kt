/*
 * Two tests cover the sent-RFQ source. One captures the arguments its paging call passes to the
 * NetworkCallback. The other runs SentRfqRowMapper on a single network row.
 */
package com.sybelix.listing.business.data.network.sentrfq

import androidx.paging.PagingData
import app.listing.mapper.ListingMapper
import com.sybelix.listing.business.domain.model.rfq.sentrfq.SentRFQData
import com.sybelix.listing.datasource.network.NetworkCallback
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.NetworkRfqData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class SentRfqDataSourceImplTest {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun pagingCallSendsTheTokenFirstAndTheFiltersInTheirPlaces() = runBlocking {
        var sent: List<Any?> = emptyList()
        val network = Proxy.newProxyInstance(
            NetworkCallback::class.java.classLoader, arrayOf(NetworkCallback::class.java)
        ) { _, method, args ->
            if (method.name == "getSentRfqListPagination") sent = args.toList()
            flowOf(PagingData.empty<NetworkRfqData>())
        } as NetworkCallback
        val source = SentRfqDataSourceImpl(network, ListingMapper(2))

        (source.getSentRfqListPagination(10.0, 99.0, "token", "b1", "wheat", "cat", "Open", "price")
            as Flow<PagingData<SentRFQData>>).first()

        // Worked order: the caller passes the prices 10.0 and 99.0 first, then token, business id
        // and search text. The network receives token, business id and search text, then the two
        // prices, then the rest unchanged.
        assertEquals(listOf("token", "b1", "wheat", 10.0, 99.0, "cat", "Open", "price"), sent)
    }

    @Test
    fun rowMapperTurnsMissingValuesIntoEmptyStrings() = runBlocking {
        // The mapper wraps a source built with no network; mapping one row does not use it.
        val mapper = SentRfqRowMapper(SentRfqDataSourceImpl(null, ListingMapper(2)))
        val row = NetworkRfqData("2026-01-01", "r1", null, "Wheat", null, null, null, "12", null)

        // The nulls in the third, fifth to seventh and ninth places become "", and the other
        // values are copied.
        assertEquals(
            SentRFQData("2026-01-01", "r1", "", "Wheat", "", "", "", "12", ""),
            mapper.invoke(row),
        )
    }
}
