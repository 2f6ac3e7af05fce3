/*
 * Drives RazorPayPaymentRepository through a reflective proxy of RazorPayGetOrderIdDataSource that
 * logs every call and answers each one with a two-state flow. The test then checks when the call
 * happens and in what order the arguments arrive.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import com.sybelix.common.business.data.network.razorpayPayment.RazorPayGetOrderIdDataSource
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** A wallet top-up hands the data source the amount first and the token second, and only when collected. */
class RazorPayPaymentRepositoryTest {

    /**
     * Each entry is the invoked method's name followed by its arguments. The proxy receives null
     * args for a method with none, which is why orEmpty is used.
     */
    private val calls = mutableListOf<List<Any?>>()

    private val dataSource = Proxy.newProxyInstance(
        RazorPayGetOrderIdDataSource::class.java.classLoader, arrayOf(RazorPayGetOrderIdDataSource::class.java)
    ) { _, method, args ->
        calls.add(listOf(method.name) + args.orEmpty())
        flowOf(LoadingState(true), LoadingState(false))
    } as RazorPayGetOrderIdDataSource

    @Test
    fun subscribeToWalletSendsAmountThenToken() {
        val flow = RazorPayPaymentRepository(dataSource).subscribeToWallet("token-1", "500")
        // The list is still empty here because building the flow must not reach the data source;
        // only collecting it may.
        assertTrue(calls.isEmpty())

        val states = runBlocking { flow.toList() }

        assertEquals(listOf(listOf<Any?>("subscribeToWallet", "500", "token-1")), calls)
        assertEquals(listOf(LoadingState(true), LoadingState(false)), states)
    }
}
