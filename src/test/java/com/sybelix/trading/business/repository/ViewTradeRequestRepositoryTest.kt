/*
 * Checks that ViewTradeRequestRepository routes received and sent detail requests to the matching
 * source calls and returns each flow's states unchanged. The fake source records every call as a
 * string holding its token and id. After both flows are collected, the assertions can check
 * routing and call order together.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.data.network.viewTradeRequest.ViewTradeRequestDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import trade.shipment.AddingShipmentPlanRequestDomain

class ViewTradeRequestRepositoryTest {

    /**
     * One shared exception, so that Error(failure) compares equal to the emitted error.
     */
    private val failure = Exception("Trade request not found")
    private val calls = mutableListOf<String>()

    private val service = object : ViewTradeRequestDataSource {
        override fun viewReceivedTradeRequestDetails(token: String, tradeRequestId: String): Flow<Resource<Any>> {
            calls += "received $token $tradeRequestId"
            return flowOf(LoadingState(true), Success("received"), LoadingState(false))
        }
        override fun viewSentTradeRequestDetails(token: String, tradeRequestId: String): Flow<Resource<Any>> {
            calls += "sent $token $tradeRequestId"
            // The sent details emit an error between two loading states, showing that errors pass
            // through as ordinary states.
            return flowOf(LoadingState(true), Error(failure), LoadingState(false))
        }
        override fun addingShipmentPlanToTradeRequest(tradeRequestId: String, request: AddingShipmentPlanRequestDomain): Flow<Resource<Any>> =
            flowOf(Success("planned"))
    }
    private val repository = ViewTradeRequestRepository(service)

    @Test
    fun detailsReachTheRightCallInOrder() = runBlocking {
        assertEquals(listOf(LoadingState(true), Success("received"), LoadingState(false)),
            repository.viewReceivedTradeRequestDetails("token", "tr-1").toList())
        assertEquals(listOf(LoadingState(true), Error(failure), LoadingState(false)),
            repository.viewSentTradeRequestDetails("token", "tr-2").toList())
        // Each call appears exactly once, received first, so the repository neither swaps the
        // calls nor calls a source twice.
        assertEquals(listOf("received token tr-1", "sent token tr-2"), calls)
    }
}
