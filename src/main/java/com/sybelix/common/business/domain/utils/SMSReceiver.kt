package com.sybelix.common.business.domain.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the first run of 4 to 6 digits in the message to
 * the listener as the one-time password.
 */
class SMSReceiver : BroadcastReceiver() {

    var otpListener: OtpReceiver? = null

    fun setOTPListener(listener: OtpReceiver) {
        otpListener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        Regex("\\d{4,6}").find(message)?.value?.let { otpListener?.onOTPReceived(it) }
    }
}
