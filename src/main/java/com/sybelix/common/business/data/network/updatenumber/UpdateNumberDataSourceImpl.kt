/*
 * Offers four cold ViewState flows for changing a phone number: requesting a plain or business
 * OTP, updating the number, and validating the new number. Nothing runs until a flow is collected.
 * Each collection calls the Retrofit service and collects its flow through a matching collector.
 * That collector maps payloads and emits into the same flow builder. otpMapper and entityMapper
 * stay public because the collectors read them through owner.
 */
package com.sybelix.common.business.data.network.updatenumber

import app.mapper2.EntityMapper
import app.model.OtpVerifyRequest
import app.result.ViewState
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateNumberDataSourceImpl(
    private val retrofitService: CommonRetrofitService,
    val otpMapper: CommonNetworkMappers,
    private val requestMapper: CommonNetworkMappers,
    val entityMapper: EntityMapper
) : UpdateNumberDataSource {

    fun generateBusinessOtp(mobileNumber: String): Flow<ViewState> = flow<ViewState> {
        val response = retrofitService.generateBusinessOtp(mobileNumber)
        // The builder itself is passed as downstream, so mapped values are emitted in the
        // collecting coroutine, in the order the service flow produces them.
        response.collect(GenerateBusinessOtpCollector(this, this@UpdateNumberDataSourceImpl))
    }


    fun generateOtp(mobileNumber: String): Flow<ViewState> = flow<ViewState> {
        val response = retrofitService.generateOtp(mobileNumber)
        response.collect(GenerateOtpCollector(this, this@UpdateNumberDataSourceImpl))
    }

    fun updateNumber(
        accessToken: String,
        otpVerifyRequest: OtpVerifyRequest
    ): Flow<ViewState> = flow<ViewState> {
        // The request is mapped inside the flow body, so the mapping runs again on every
        // collection rather than once when updateNumber is called.
        val request = requestMapper.toOtpVerifyRequest(otpVerifyRequest)
        val response = retrofitService.updateNumber(accessToken, request)
        response.collect(UpdateNumberCollector(this, this@UpdateNumberDataSourceImpl))
    }

    fun validateNewNumber(
        accessToken: String,
        otpVerifyRequest: OtpVerifyRequest
    ): Flow<ViewState> = flow<ViewState> {
        val request = requestMapper.toOtpVerifyRequest(otpVerifyRequest)
        val response = retrofitService.validateNewNumber(accessToken, request)
        response.collect(ValidateNewNumberCollector(this, this@UpdateNumberDataSourceImpl))
    }

}
