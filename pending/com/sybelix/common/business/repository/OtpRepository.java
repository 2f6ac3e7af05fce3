/*
 * Exposes three OTP operations: checking a mobile number, generating an OTP and verifying it. Each
 * one captures its arguments and this repository in a Flow block that uses the OTP network data
 * source. The repository keeps no state of its own apart from the data source passed to its
 * constructor.
 */
package com.sybelix.common.business.repository;

import com.sybelix.common.business.data.network.otp.OtpNetworkDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Each method returns a new deferred Flow; no request is made when the method is called.
 */
public final class OtpRepository {

    public final OtpNetworkDataSource dataSource;

    public final Flow checkMobileNumber(String token, String mobileNumber) {
        return FlowKt.flow(new OtpRepository$checkMobileNumber$2(this, token, mobileNumber, null));
    }

    public final Flow generateOtp(String mobileNumber) {
        return FlowKt.flow(new OtpRepository$generateOtp$2(this, mobileNumber, null));
    }

    public final Flow verifyOtp(String mobileNumber, String otp, String countryCode, String deviceId, String appType) {
        // The language is always sent as the fixed value "English", whatever the caller wants,
        // along with the caller's other arguments.
        return FlowKt.flow(new OtpRepository$verifyOtp$2(mobileNumber, otp, countryCode, deviceId, "English", appType, this, null));
    }

    public OtpRepository(OtpNetworkDataSource otpNetworkDataSource) {
        this.dataSource = otpNetworkDataSource;
    }
}
