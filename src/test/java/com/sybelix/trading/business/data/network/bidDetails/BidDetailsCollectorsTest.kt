/*
 * Checks how BidSentDetailsCollector turns the states of a sent-bid network call into domain
 * states. A loading state and an error reach the downstream collector unchanged. A success
 * carrying a BidSentNetworkResponse comes out as a success holding BidSentDetailsData, built from
 * the records in the response. The three states are emitted straight into the collector in order,
 * so the downstream list holds them at indexes 0, 1 and 2.
 */
package com.sybelix.trading.business.data.network.bidDetails

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import bidmapper.BidListMapper
import bidmapper.BidReceivedMapper
import bidmapper.BidSentMapper
import bidmapper.DetailMapper
import bidmapper.TradeMapper
import com.sybelix.trading.business.domain.model.bidSentDetails.BidSentDetailsData
import com.sybelix.trading.datasource.network.models.bidDetails.BidSentDetailsNetworkResponse
import com.sybelix.trading.datasource.network.models.bidDetails.BidSentNetworkResponse
import com.sybelix.trading.datasource.network.models.bidDetails.Records
import com.sybelix.trading.datasource.network.models.bidDetails.Total
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class BidDetailsCollectorsTest {

    /**
     * Only the mapper arguments get real instances. The other four constructor arguments are null,
     * and this source is the one handed to the collector below.
     */
    private val source = BidDetailsNetworkDataSourceImpl(null, null, BidReceivedMapper(), BidSentMapper(), BidListMapper(),
        DetailMapper(), TradeMapper(), null, null)

    @Test
    fun sentBidRecordsKeepTheirDraftFlagAndStatusApart() = runBlocking {
        // The second value, "r1", should come back as the id. The true after "out" should come
        // back as isDraft, and "accepted" as status. The shipment plan's last value, 10, becomes
        // qty.
        val record = Records("U1", "r1", 10, 5.0, listOf(Records.ShipmentPlan(1, "days", 3, 10)), "kg", "from", "to", "out",
            true, "c", "u", "accepted", "Co", 50.0, "Wheat", "Durum", "Pune", 50.0, "bid")
        val got = mutableListOf<Resource<BidSentDetailsData>>()
        // Records every state the collector passes on, in arrival order.
        val downstream = FlowCollector<Resource<BidSentDetailsData>> { got.add(it) }
        val failure = RuntimeException("down")
        val collector = BidSentDetailsCollector(downstream, source)
        collector.emit(LoadingState(true))
        collector.emit(Success(BidSentNetworkResponse(listOf(BidSentDetailsNetworkResponse(listOf(record), listOf(Total(1)))), "ok", "success", 200)))
        collector.emit(Error(failure))

        assertEquals(LoadingState(true), got[0])
        val mapped = (got[1] as Success).data.records.single()
        assertEquals(true, mapped.isDraft)
        assertEquals("accepted", mapped.status)
        assertEquals("r1", mapped.id)
        assertEquals(10, mapped.shipmentPlan.single().qty)
        assertEquals(Error(failure), got[2])
    }
}
