/*
 * Sends the Aadhaar number to the Retrofit verify endpoint with the auth token, producing a cold
 * flow. The flow relays the service's states through VerifyAadhaarFlowCollector, which turns a
 * success into the domain response.
 */
package com.sybelix.common.business.data.network.aadhaarverify

import app.result.ViewState
import com.sybelix.common.business.domain.model.aadhaarverify.VerifyAadhaarRequest
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.aadhaarverify.VerifyAadhaarNetworkRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyAadhaarDataSourceImpl(
    private val retrofitService: CommonRetrofitService
): VerifyAadhaarDataSource {
    override fun verifyAadhaar(
        authToken: String,
        request: VerifyAadhaarRequest
    ): Flow<ViewState> = flow {
        // Only the Aadhaar number goes into the network request.
        val networkRequest = VerifyAadhaarNetworkRequest(
            request.aadhaarNumber
        )
        val response = retrofitService.verifyAadhaar(authToken, networkRequest)
        // `this` is the flow builder's collector, so the wrapper's emissions become this flow's
        // emissions. The qualified `this` hands over the data source instance itself.
        response.collect(VerifyAadhaarFlowCollector(this, this@VerifyAadhaarDataSourceImpl))
    }
}
