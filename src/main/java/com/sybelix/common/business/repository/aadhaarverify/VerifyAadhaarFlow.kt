/*
 * Feeds the verify-Aadhaar data source into the receiving ViewState collector: the source's flow
 * is obtained for the token and request, then collected through a VerifyAadhaarCollector that
 * re-emits each state.
 */
package com.sybelix.common.business.repository.aadhaarverify

import app.result.ViewState
import com.sybelix.common.business.data.network.aadhaarverify.VerifyAadhaarDataSource
import com.sybelix.common.business.data.network.aadhaarverify.VerifyAadhaarDataSourceImpl
import com.sybelix.common.business.domain.model.aadhaarverify.VerifyAadhaarRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the data source's flow and forwards every state to this collector.
suspend fun FlowCollector<ViewState>.collectVerifyAadhaar(
    api: VerifyAadhaarDataSource,
    authToken: String,
    request: VerifyAadhaarRequest
){
    // Only a VerifyAadhaarDataSourceImpl works here; any other api type fails the cast with
    // ClassCastException.
    val flow: Flow<ViewState> = (api as VerifyAadhaarDataSourceImpl).verifyAadhaar(authToken, request)
    // Runs in the caller's coroutine until the flow ends; source errors are rethrown from here.
    flow.collect(VerifyAadhaarCollector(this))
}
