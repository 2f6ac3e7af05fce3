/*
 * Checks that OrderRepository passes arguments through to OrderNetworkDataSource and emits the
 * source's states. Each fake method appends a tagged entry to one shared Calls list, so a single
 * assertion covers the arguments and the order of calls across methods. The review test also
 * checks that the payload object itself reaches the source, and that the success state coming out
 * is equal to the source's but is a new object.
 */
package com.sybelix.listing.business.repository

import app.order.model2.OrderListModel
import app.order.model2.RatingReviewRequestSubmit
import com.sybelix.listing.business.data.network.order.OrderNetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class OrderRepositoryTest {
    /**
     * Exceptions compare by identity, so the expected ErrorState must wrap this same instance.
     */
    private val error = Exception("down")
    /**
     * Kept in a field so the review test can check that the repository emits a different object.
     */
    private val reviewSuccess = SuccessState(true)

    /**
     * Because ArrayList.equals compares contents with any List, this subclass can be compared
     * directly with a listOf literal.
     */
    private class Calls : ArrayList<List<Any?>>()

    /**
     * Inner, so the fake can reach error and reviewSuccess.
     */
    private inner class FakeSource(val calls: Calls) : OrderNetworkDataSource {
        override fun getOrderList(token: String?, type: String?, status: String?): Flow<Resource<*>> {
            calls += listOf("list", token, type, status)
            return flowOf(LoadingState(true), ErrorState(error))
        }
        override fun getSalesOrderDetails(token: String?, orderId: String?): Flow<Resource<*>> = emptyFlow()
        override fun getPurchaseOrderDetails(token: String?, orderId: String?): Flow<Resource<*>> = emptyFlow()
        // The price is a Float and the quantity a Double, so the expected entry must use 2.5f and
        // 400.0; a boxed Double 2.5 would not equal Float 2.5f.
        override fun generateEmdGenerate(token: String?, productName: String?, price: Float, listingId: String?, qty: Double): Flow<Resource<*>> {
            calls += listOf("emd", token, productName, price, listingId, qty)
            return flowOf(SuccessState("invoice"))
        }
        override fun checkoutSalesDetails(token: String?, listingId: String?): Flow<Resource<*>> = emptyFlow()
        override fun checkoutPurchaseDetails(token: String?, listingId: String?): Flow<Resource<*>> = emptyFlow()
        override fun getSellerEMDDetails(token: String?, orderId: String?): Flow<Resource<*>> = emptyFlow()
        override fun getBuyerDeliveryAcceptDetails(token: String?, orderId: String?): Flow<Resource<*>> = emptyFlow()
        override fun requestAcceptanceStatus(token: String?, orderId: String?): Flow<Resource<*>> {
            calls += listOf("accept", token, orderId)
            return flowOf(LoadingState(true), SuccessState(true))
        }
        override fun reviewsRatings(token: String?, reviewRatingsModel: RatingReviewRequestSubmit?): Flow<Resource<*>> {
            calls += listOf("review", token, reviewRatingsModel)
            return flowOf(LoadingState(true), reviewSuccess)
        }
    }

    @Test
    fun orderListAndEmdPassArgumentsThroughAndForwardEveryState() = runBlocking {
        val calls = Calls()
        val repository = OrderRepository(FakeSource(calls))

        val states = repository.getOrderList("token", "b1", "Purchase").toList()
        // Collected so the source call is recorded whether the repository calls the source at once
        // or only on collection; its states aren't checked.
        repository.generateEmdGenerate("token", "b1", 2.5f, "exec", 400.0).toList()
        val accepted = repository.requestAcceptanceStatus("token", "o9").toList()

        assertEquals(listOf(LoadingState(true), ErrorState(error)), states)
        assertEquals(listOf(LoadingState(true), SuccessState(true)), accepted)
        // The three entries in this order show that each repository call reached the source once,
        // in turn.
        assertEquals(
            listOf(
                listOf("list", "token", "b1", "Purchase"),
                listOf("emd", "token", "b1", 2.5f, "exec", 400.0),
                listOf("accept", "token", "o9"),
            ),
            calls,
        )
    }

    @Test
    fun reviewsSendThePayloadAndRebuildEachState() = runBlocking {
        val calls = Calls()
        val payload = RatingReviewRequestSubmit("l1", "b1", "q1", 4f, "good")

        val states = OrderRepository(FakeSource(calls)).reviewsRatings("token", payload).toList()

        // single() also checks that there was exactly one source call; index 2 is the payload,
        // after the tag and the token.
        assertSame(payload, calls.single()[2])
        assertEquals(listOf(LoadingState(true), SuccessState(true)), states)
        // Equal to SuccessState(true) but not the source's object, so the repository builds a new
        // state for each one.
        assertNotSame(reviewSuccess, states[1])
    }
}
