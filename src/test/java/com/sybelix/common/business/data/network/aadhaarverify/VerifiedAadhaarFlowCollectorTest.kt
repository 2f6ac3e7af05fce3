/*
 * Feeds a fixed sequence of view states through VerifiedAadhaarFlowCollector into a list-backed
 * FlowCollector and checks the order and content of what comes out.
 */
package com.sybelix.common.business.data.network.aadhaarverify

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Saving a verified Aadhaar reports only "verified"; errors and loading pass through. */
class VerifiedAadhaarFlowCollectorTest {
    @Test
    fun successBecomesVerifiedFlag() = runBlocking {
        val out = mutableListOf<ViewState>()
        val error = Exception("Invalid OTP")
        // The success payload is an arbitrary string. Its content is dropped, and only the fact of
        // success survives as true.
        flowOf(LoadingState(true), ResultSuccess("server body"), ResultError(error), LoadingState(false))
            .collect(VerifiedAadhaarFlowCollector(FlowCollector { out += it }))
        // Loading and error states keep both their position and the same exception instance in the
        // output.
        assertEquals(listOf(LoadingState(true), ResultSuccess(true), ResultError(error), LoadingState(false)), out)
    }
}
