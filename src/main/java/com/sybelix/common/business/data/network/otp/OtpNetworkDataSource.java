package com.sybelix.common.business.data.network.otp;

/**
 * Declares no methods; the OTP calls are reachable only through OtpNetworkDataSourceImpl.
 */
public interface OtpNetworkDataSource {
}
