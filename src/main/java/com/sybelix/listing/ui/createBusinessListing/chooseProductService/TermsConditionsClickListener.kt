/*
 * Opens TermsConditionsActivity from the fragment when a view is clicked. Both branches of `type`
 * start the same activity, so the value does not change what happens.
 */
package com.sybelix.listing.ui.createBusinessListing.chooseProductService

import android.content.Intent
import android.view.View
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity

class TermsConditionsClickListener(
    val fragment: ChooseProductServiceFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // The fragment's activity is the context for this explicit intent.
                fragment.startActivity(Intent(fragment.getActivity(), TermsConditionsActivity::class.java))
            }

            else -> {
                fragment.startActivity(Intent(fragment.getActivity(), TermsConditionsActivity::class.java))
            }
        }
    }
}
