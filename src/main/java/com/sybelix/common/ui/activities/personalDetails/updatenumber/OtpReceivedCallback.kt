/*
 * Puts a received OTP into the activity's OTP entry view; a null OTP is ignored.
 */
package com.sybelix.common.ui.activities.personalDetails.updatenumber

import com.sybelix.common.business.domain.utils.OtpReceiver

class OtpReceivedCallback(private val activity: OTPConformActivity) : OtpReceiver {

    override fun onOTPReceived(otp: String?) {
        otp?.let { activity.binding.edtOtpView.setOTP(otp) }
    }

}
