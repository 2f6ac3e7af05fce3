/*
 * Checks that ShipmentsRepository.TradeShipmentConfirmDelivery passes its three arguments to
 * ShipmentNetworkDataSource.confirmDelivery unchanged and in order. It also checks that the
 * repository passes on every state of the returned flow as it is, including an Error after a
 * Success. The data source is a reflection Proxy whose handler asserts the called method and
 * arguments, then returns a fixed three-element flow.
 */
package com.sybelix.trading

import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSource
import com.sybelix.trading.business.repository.ShipmentsRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import shipment.ShipmentConfirmDeliveryRequest

class TradingFlowsTest {

    @Test
    fun confirmDeliveryPassesTheSourceResultsOnToTheBuyerScreen() = runBlocking {
        val failure = RuntimeException("down")
        val request = ShipmentConfirmDeliveryRequest("ship1")
        val shipments = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShipmentNetworkDataSource::class.java)) { _, m, args ->
            assertEquals("confirmDelivery", m.name)
            // The reflected arguments arrive as an array, and toList makes them comparable to the
            // expected list.
            assertEquals(listOf("t", request, "biz"), args.toList())
            flowOf(LoadingState(true), Success("delivered"), Error(failure))
        } as ShipmentNetworkDataSource

        val result = ShipmentsRepository(shipments).TradeShipmentConfirmDelivery("t", request, "biz").toList()

        // The same failure instance appears in both lists, so the Error entries match on the
        // exception.
        assertEquals(listOf(LoadingState(true), Success("delivered"), Error(failure)), result)
    }
}
