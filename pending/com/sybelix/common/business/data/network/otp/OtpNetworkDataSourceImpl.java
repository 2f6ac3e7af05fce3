/*
 * Turns the mobile-number check and two OTP generation requests into cold flows. Each method packs
 * this and its arguments into its own block object and returns FlowKt.flow over it, so nothing
 * runs until a collector starts, and each new collection runs the block again. The four final
 * fields are read-only state the blocks can reach through the this they are given.
 */
package com.sybelix.common.business.data.network.otp;

import com.sybelix.common.datasource.network.CommonRetrofitService;
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers;

import app.mapper2.EntityMapper;

import otpmodel.OtpVerifyRequest;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Every method hands its arguments unchanged to a block object and wraps it in a new Flow, so no
 * argument is checked here.
 */
public final class OtpNetworkDataSourceImpl implements OtpNetworkDataSource {
    public final CommonRetrofitService retrofitService;
    public final CommonNetworkMappers dataMapper;
    public final CommonNetworkMappers responseMapper;
    public final EntityMapper tokenStore;

    public OtpNetworkDataSourceImpl(CommonRetrofitService retrofitService, CommonNetworkMappers dataMapper, CommonNetworkMappers responseMapper,
            EntityMapper tokenStore) {
        this.retrofitService = retrofitService;
        this.dataMapper = dataMapper;
        this.responseMapper = responseMapper;
        this.tokenStore = tokenStore;
    }

    /**
     * Only this call carries an auth token; neither generateOtp overload takes one.
     */
    public final Flow checkMobileNumber(String authToken, String mobile) {
        OtpNetworkDataSourceImpl$checkMobileNumber$2 block = new OtpNetworkDataSourceImpl$checkMobileNumber$2(this,
                authToken, mobile, null);
        return FlowKt.flow(block);
    }

    public final Flow generateOtp(String mobile) {
        OtpNetworkDataSourceImpl$generateOtp$2 block = new OtpNetworkDataSourceImpl$generateOtp$2(this, mobile, null);
        return FlowKt.flow(block);
    }

    /**
     * The compiler picks this over the String overload by argument type; a bare null matches both
     * overloads and does not compile.
     */
    public final Flow generateOtp(OtpVerifyRequest generateOtpRequest) {
        OtpNetworkDataSourceImpl$generateOtp$4 block = new OtpNetworkDataSourceImpl$generateOtp$4(this,
                generateOtpRequest, null);
        return FlowKt.flow(block);
    }
}
