/*
 * Turns a tap on one of the help screen's contact buttons into an intent, choosing its kind by the
 * action code given at construction. Each branch reads the text its button shows at tap time from
 * the activity's binding and starts the matching intent from that activity.
 */
package com.sybelix.common.ui.activities.helpandsupport

import android.content.Intent
import android.net.Uri
import android.view.View

class HelpAndSupportClickListener(val activity: HelpAndSupportActivity, val actionType: Int) :
    View.OnClickListener {
    /**
     * The View parameter is named activity, so the property has to be reached as this.activity.
     */
    override fun onClick(activity: View?) {
        when (actionType) {
            0 -> {

                val callIntent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:${this.activity.binding.btnPhone.text}")
                )
                this.activity.startActivity(callIntent)
            }
            1 -> {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data =
                    Uri.parse("mailto:" + this.activity.binding.btnEmail.text) // This ensures only email apps handle this intent!

                this.activity.startActivity(intent)
            }
            2 -> {
                val whatsappIntent = Intent(Intent.ACTION_VIEW)
                val strNumberWithCode: String =
                    "https://api.whatsapp.com/send?phone=${this.activity.binding.btnWhatsApp.text}"
                whatsappIntent.data = Uri.parse(strNumberWithCode)
                this.activity.startActivity(whatsappIntent)
            }
            else -> {
                val smsIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("sms:${this.activity.binding.btnMessage.text}"))
                this.activity.startActivity(smsIntent)
            }
        }
    }
}
