/*
 * Exposes OTP network calls as cold flows of ViewState. Each function builds a flow that calls the
 * retrofit service and collects its result stream into a collector, which re-emits mapped states
 * into that same flow. The generation and verification collectors read dataMapper and tokenStore
 * from this instance, so those properties must stay reachable from them. Nothing is requested
 * until the returned flow is collected.
 */
package com.sybelix.common.business.data.network.otp

import app.mapper2.EntityMapper
import app.model.OtpVerifyRequest
import app.result.ViewState
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OtpNetworkDataSourceImpl(
        private val retrofitService: CommonRetrofitService,
        val dataMapper: CommonNetworkMappers,
        private val responseMapper: CommonNetworkMappers,
        val tokenStore: EntityMapper
) : OtpNetworkDataSource {

        override fun generateOtp(mobileNumber: String): Flow<ViewState> = flow {
                retrofitService.generateOtp(mobileNumber)
                        .collect(
                                GenerateOtpCollector(
                                        downstream = this,
                                        dataSource = this@OtpNetworkDataSourceImpl
                                )
                        )
        }

        /**
         * This overload takes an OtpVerifyRequest, calls verifyOtp rather than generateOtp, and
         * maps the reply through VerifyOtpCollector and tokenStore.
         */
        override fun generateOtp(request: OtpVerifyRequest): Flow<ViewState> = flow {
                val networkRequest = with(responseMapper) {
                        toOtpVerifyRequest(request)
                }
                retrofitService.verifyOtp(networkRequest)
                        .collect(
                                VerifyOtpCollector(
                                        downstream = this,
                                        dataSource = this@OtpNetworkDataSourceImpl
                                )
                        )
        }

        /**
         * The token is passed through as given, and a successful response reaches callers only as
         * true, without its payload.
         */
        override fun checkMobileNumber(token: String, mobileNumber: String): Flow<ViewState> = flow {
                retrofitService.checkMobileNumber(token, mobileNumber)
                        .collect(
                                CheckMobileNumberCollector(
                                        downstream = this
                                )
                        )
        }
}
