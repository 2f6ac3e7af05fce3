/*
 * Opens the system share chooser with a plain-text message that embeds the referral code through a
 * formatted string resource.
 */
package com.sybelix.referandreward.ui.addreferralcode

import android.content.Context
import android.content.Intent
import app.resources2.StringResources

class ReferralCodeShareAction(
    private val context: Context,
    private val referralCode: String
): () -> Unit {

    override fun invoke() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, context.getString(StringResources.hey_get_100_referral_points, referralCode))
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, context.getString(StringResources.share_via))
        // The context may not be an Activity, and starting an activity from a non-activity context
        // without NEW_TASK throws.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }
}
