/*
 * Pushes the same state sequence through LogoutFlowMapper and NotificationMarkAsReadFlowMapper and
 * expects identical output from both.
 */
package com.sybelix.common.business.data.network.common

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Logout and mark-as-read report only completion: any success becomes true, other states pass on. */
class CompletionFlowMapperTest {

    /**
     * make wraps a list-backed collector, and the states are emitted one by one inside
     * runBlocking, so out is complete when run returns.
     */
    private fun run(make: (FlowCollector<ViewState>) -> FlowCollector<ViewState>, vararg input: ViewState): List<ViewState> {
        val out = mutableListOf<ViewState>()
        val mapper = make(FlowCollector { out.add(it) })
        runBlocking { input.forEach { mapper.emit(it) } }
        return out
    }

    @Test
    fun successPayloadBecomesTrueAndOtherStatesPassThrough() {
        val error = IllegalStateException("denied")
        // The input includes a map payload and a null payload, which shows that any success
        // content, even null, is replaced by true.
        val input = arrayOf(LoadingState(true), ResultSuccess(mapOf("message" to "bye")), ResultSuccess(null), ResultError(error), LoadingState(false))
        val expected = listOf(LoadingState(true), ResultSuccess(true), ResultSuccess(true), ResultError(error), LoadingState(false))
        assertEquals(expected, run({ LogoutFlowMapper(it) }, *input))
        assertEquals(expected, run({ NotificationMarkAsReadFlowMapper(it) }, *input))
    }
}
