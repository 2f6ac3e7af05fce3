/*
 * Builds the network request for Aadhaar OTP verification from the domain request and calls the
 * Retrofit service with the auth token. Every state the service emits passes through
 * VerifiedAadhaarFlowCollector into this cold flow, which runs only when collected.
 */
package com.sybelix.common.business.data.network.aadhaarverify

import app.result.ViewState
import com.sybelix.common.business.domain.model.aadhaarverify.VerifiedAadhaarRequest
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.aadhaarverify.VerifiedAadhaarNetworkRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifiedAadhaarDataSourceImpl(
    private val retrofitService: CommonRetrofitService,
): VerifiedAadhaarDataSource {
    override fun verifiedAadhaar(
        authToken: String,
        request: VerifiedAadhaarRequest
    ): Flow<ViewState> = flow {
        // Copies aadhaarNumber, client_id and otp unchanged from the domain request.
        val networkRequest = VerifiedAadhaarNetworkRequest(
            aadhaarNumber = request.aadhaarNumber,
            client_id = request.client_id,
            otp = request.otp
        )
        val response = retrofitService.verifiedAadhaar(authToken, networkRequest)
        // Passing this flow builder's collector makes the wrapper emit into this flow in the same
        // order, and collection suspends until the service flow completes.
        response.collect(VerifiedAadhaarFlowCollector(this))
    }
}
