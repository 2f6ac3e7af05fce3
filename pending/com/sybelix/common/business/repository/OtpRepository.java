package com.sybelix.common.business.repository;

import com.sybelix.common.business.data.network.otp.OtpNetworkDataSource;

import kotlinx.coroutines.flow.k2_2;

/**
 * Each method returns a new deferred k2_2; no request is made when the method is called.
 */
public final class OtpRepository {

    public final OtpNetworkDataSource dataSource;

    public final k2_2 checkMobileNumber(String token, String mobileNumber) {
        return new k2_2(new OtpRepository$checkMobileNumber$2(this, token, mobileNumber, null));
    }

    public final k2_2 generateOtp(String mobileNumber) {
        return new k2_2(new OtpRepository$generateOtp$2(this, mobileNumber, null));
    }

    public final k2_2 verifyOtp(String mobileNumber, String otp, String countryCode, String deviceId, String appType) {
        // The language is always "English" here, whatever the caller passes in.
        return new k2_2(new OtpRepository$verifyOtp$2(mobileNumber, otp, countryCode, deviceId, "English", appType, this, null));
    }

    public OtpRepository(OtpNetworkDataSource otpNetworkDataSource) {
        this.dataSource = otpNetworkDataSource;
    }
}
