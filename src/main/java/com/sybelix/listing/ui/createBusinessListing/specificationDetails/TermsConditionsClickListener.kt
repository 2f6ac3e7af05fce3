/*
 * Starts TermsConditionsActivity from the fragment's hosting activity when the view is clicked.
 * Both actionType branches build the same Intent, so every actionType value opens the same screen,
 * and no result comes back to the fragment.
 */
package com.sybelix.listing.ui.createBusinessListing.specificationDetails

import android.content.Intent
import android.view.View
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity

class TermsConditionsClickListener(
    private val fragment: SpecificationDetailsFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                fragment.apply {
                    startActivity(Intent(activity, TermsConditionsActivity::class.java))
                }
            }
            else -> {
                fragment.apply {
                    startActivity(Intent(activity, TermsConditionsActivity::class.java))
                }
            }
        }
    }
}
