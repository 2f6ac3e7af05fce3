/*
 * Opens TermsConditionsActivity when clicked. Both branches build the same intent, so every action
 * value leads to the same screen.
 */
package com.sybelix.listing.ui.createBusinessListing.additionalDetails

import android.content.Intent
import android.view.View
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity

class TermsClickListener(
    private val fragment: AdditionalDetailsFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (action == 0)
            fragment.startActivity(Intent(fragment.activity, TermsConditionsActivity::class.java))
        else
            fragment.startActivity(Intent(fragment.activity, TermsConditionsActivity::class.java))
    }
}
