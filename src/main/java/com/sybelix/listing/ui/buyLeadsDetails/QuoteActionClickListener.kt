/*
 * Handles taps on the quote actions of BuyLeadsDetailsActivity. It stores the chosen action's
 * label in activity.type, then passes the RFQ's createdBusinessId and activity.id to
 * viewModel.isBusinessUser. Nothing happens while rfqDetails is null.
 */
package com.sybelix.listing.ui.buyLeadsDetails

import android.view.View

// currentId 0 creates a quote, any other value accepts the request as it is
class QuoteActionClickListener(
    private val activity: BuyLeadsDetailsActivity,
    private val currentId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Both branches make the same view-model call, so the type label is the only thing that
        // tells the two actions apart.
        when (currentId) {

            0 -> {
                activity.rfqDetails?.let {
                    activity.type = "Create Quote"
                    activity.viewModel.isBusinessUser(
                        activity.rfqDetails!!.createdBusinessId,
                        activity.id
                    )

                }
            }
            else -> {
                activity.rfqDetails?.let {
                    activity.type = "Accept As It Is"
                    activity.viewModel.isBusinessUser(
                        activity.rfqDetails!!.createdBusinessId,
                        activity.id
                    )

                }
            }

        }

    }
}
