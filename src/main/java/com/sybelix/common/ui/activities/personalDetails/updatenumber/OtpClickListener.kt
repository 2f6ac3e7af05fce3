/*
 * Handles taps on the OTP screen's help, terms and resend controls, with one instance per control
 * chosen by the action code. A resend asks the activity's view model for a business or a personal
 * code, clears the typed OTP and starts a fresh resend countdown.
 */
package com.sybelix.common.ui.activities.personalDetails.updatenumber

import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.customviews.otpView.OtpTextView
import kotlin.jvm.internal.Ref

class OtpClickListener(private val activity: OTPConformActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // 0: help, 1: terms, anything else: resend the OTP
        when (action) {
            1 -> CommonUtils.showShortToast(
                activity,
                "Terms clicked"
            )

            0 -> CommonUtils.showShortToast(
                activity, "Help clicked"
            )

            else -> {
                // Only this exact caller tag picks the business resend; any other value, including
                // null, resends the personal OTP.
                if (activity.callingFrom == "BusinessListing") {
                    activity.getViewModel()
                        .setStateEvent(ResendBusinessOtp(activity.mobileNumber))
                } else {
                    activity.getViewModel().setStateEvent(ResendOtp(activity.mobileNumber))
                }
                CommonUtils.showLongToast(activity, "OTP Resending...")
                (activity.binding.edtOtpView as OtpTextView).setOTP("")
                // A new holder starting at 60 is made on each resend and handed to the timer, so
                // an earlier timer does not share this count.
                val remainingSeconds = Ref.IntRef()
                remainingSeconds.element = 60
                val otpResendTimer = OtpResendTimer(activity, remainingSeconds)
                otpResendTimer.start()
            }
        }
    }
}
