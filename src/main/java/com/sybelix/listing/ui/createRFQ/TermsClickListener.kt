/*
 * Opens the terms and conditions screen on click. Every action value, including 0, starts the same
 * TermsConditionsActivity, so the action code does not change the outcome.
 */
package com.sybelix.listing.ui.createRFQ

import android.content.Intent
import android.view.View
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity

class TermsClickListener(
    private val activity: CreateRFQActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.startActivity(Intent(activity, TermsConditionsActivity::class.java))
            }

            else -> {
                activity.startActivity(Intent(activity, TermsConditionsActivity::class.java))
            }
        }
    }
}
