package com.sybelix.common.ui.activities.personalDetails.updatenumber;

/**
 * Method-free interface that the OTP activity's component is cast to once a context is available.
 */
public interface OTPConformActivityEntryPoint {
}
