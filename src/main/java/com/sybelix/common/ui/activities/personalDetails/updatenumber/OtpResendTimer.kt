/*
 * Runs the resend-OTP countdown. On each tick it shows the shared seconds counter on the resend
 * text and keeps that text gray and unclickable. When the timer finishes, the text becomes
 * clickable and turns the secondary color.
 */
package com.sybelix.common.ui.activities.personalDetails.updatenumber

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.sybelix.common.R
import kotlin.jvm.internal.Ref

class OtpResendTimer(
    private val activity: OTPConformActivity,
    private val remainingSeconds: Ref.IntRef
) : CountDownTimer((60 * 1000) + 1000, 1000) {

    override fun onFinish() {
        activity.binding.textResend.isClickable = true
        activity.binding.textResend.setTextColor(
            ContextCompat.getColor(
                activity.binding.root.context, R.color.secondary
            )
        )
    }

    override fun onTick(millisUntilFinished: Long) {
        // Shows the counter before decrementing it, so a counter set to 60 reads 00:60, then
        // 00:59, and so on.
        activity.binding.textResend.text = String.format("00:%02d", remainingSeconds.element)
        activity.binding.textResend.isClickable = false
        activity.binding.textResend.setTextColor(
            ContextCompat.getColor(
                activity.binding.root.context, R.color.dark_gray
            )
        )
        remainingSeconds.element--
    }
}
