package com.sybelix.common.ui.customviews.otpView

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input for a one-time password of [OTP_LENGTH] digits. [otp] is the text entered so far;
 * [setOTP] fills or clears it (an OTP read from an SMS, or "" on resend).
 */
class OtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /** Told once the entered OTP reaches [OTP_LENGTH] digits. */
    var otpListener: OtpListener? = null

    val otp: String?
        get() = text?.toString()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
    }

    fun setOTP(otp: CharSequence) {
        // Only a different value is written, so a text watcher calling back here does not loop.
        if (text?.toString() != otp.toString()) {
            setText(otp)
            setSelection(text?.length ?: 0)
        }
    }

    fun interface OtpListener {
        fun onOTPComplete(otp: String)
    }

    companion object {
        const val OTP_LENGTH = 6

        @JvmStatic
        fun onOtpLengthChanged(view: OtpTextView, length: Int) {
            if (length == OTP_LENGTH) {
                view.otpListener?.onOTPComplete(view.otp.orEmpty())
            }
        }
    }
}
