/*
 * Callback type whose one method is handed an OTP as a string.
 */
package com.sybelix.common.business.domain.utils;

public interface OtpReceiver {
    void onOTPReceived(String otp);
}
