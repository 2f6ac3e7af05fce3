/*
 * Exposes OTP generation, number update and new-number validation as cold flows. Each method
 * places this and its arguments in a block object and returns FlowKt.flow over it, so nothing runs
 * until a collector subscribes, and each collection runs it again. The five final fields are
 * shared read-only dependencies that the blocks can reach through this.
 */
package com.sybelix.common.business.data.network.updatenumber;

import com.sybelix.common.datasource.network.CommonRetrofitService;
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers;

import app.mapper2.EntityMapper;

import otpmodel.OtpVerifyRequest;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Each method hands its arguments unchanged to a block object and wraps it in a new Flow, so no
 * argument is checked here.
 */
public final class UpdateNumberDataSourceImpl implements UpdateNumberDataSource {
    public final CommonRetrofitService retrofitService;
    public final CommonNetworkMappers dataMapper;
    public final CommonNetworkMappers responseMapper;
    public final EntityMapper tokenStore;
    public final CommonNetworkMappers requestMapper;

    /**
     * Three parameters are CommonNetworkMappers, so reordering dataMapper, responseMapper or
     * requestMapper at a call site still compiles.
     */
    public UpdateNumberDataSourceImpl(CommonRetrofitService retrofitService, CommonNetworkMappers dataMapper, CommonNetworkMappers responseMapper,
            EntityMapper tokenStore, CommonNetworkMappers requestMapper) {
        this.retrofitService = retrofitService;
        this.dataMapper = dataMapper;
        this.responseMapper = responseMapper;
        this.tokenStore = tokenStore;
        this.requestMapper = requestMapper;
    }

    /**
     * Neither OTP generator takes a token; each takes only the mobile string.
     */
    public final Flow generateBusinessOtp(String mobile) {
        UpdateNumberDataSourceImpl$generateBusinessOtp$2 block = new UpdateNumberDataSourceImpl$generateBusinessOtp$2(this,
                mobile, null);
        return FlowKt.flow(block);
    }

    public final Flow generateOtp(String mobile) {
        UpdateNumberDataSourceImpl$generateOtp$2 block = new UpdateNumberDataSourceImpl$generateOtp$2(this, mobile, null);
        return FlowKt.flow(block);
    }

    /**
     * The method takes the request first and the token second, but passes the token to the block
     * before the request.
     */
    public final Flow updateNumber(OtpVerifyRequest mobilenumber, String authToken) {
        UpdateNumberDataSourceImpl$updateNumber$2 block = new UpdateNumberDataSourceImpl$updateNumber$2(this, authToken,
                mobilenumber, null);
        return FlowKt.flow(block);
    }

    public final Flow validateNewNumber(OtpVerifyRequest newNumberRequest, String authToken) {
        UpdateNumberDataSourceImpl$validateNewNumber$2 block = new UpdateNumberDataSourceImpl$validateNewNumber$2(this,
                authToken, newNumberRequest, null);
        return FlowKt.flow(block);
    }
}
