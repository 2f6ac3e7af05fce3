/*
 * Connects the verified-Aadhaar data source to a caller's ViewState flow: the extension gets the
 * source's flow and collects it through a VerifiedAadhaarCollector, which re-emits into the
 * receiver.
 */
package com.sybelix.common.business.repository.aadhaarverify

import app.result.ViewState
import com.sybelix.common.business.data.network.aadhaarverify.VerifiedAadhaarDataSource
import com.sybelix.common.business.data.network.aadhaarverify.VerifiedAadhaarDataSourceImpl
import com.sybelix.common.business.domain.model.aadhaarverify.VerifiedAadhaarRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the data source's flow and forwards every state to this collector.
suspend fun FlowCollector<ViewState>.collectVerifiedAadhaar(
    api: VerifiedAadhaarDataSource,
    authToken: String,
    request: VerifiedAadhaarRequest
){
    // The cast requires api to be a VerifiedAadhaarDataSourceImpl; any other implementation throws
    // ClassCastException before anything is emitted.
    val flow: Flow<ViewState> = (api as VerifiedAadhaarDataSourceImpl).verifiedAadhaar(authToken, request)
    // Suspends until the source flow completes, keeping its order and letting its exceptions
    // propagate.
    flow.collect(VerifiedAadhaarCollector(this))
}
