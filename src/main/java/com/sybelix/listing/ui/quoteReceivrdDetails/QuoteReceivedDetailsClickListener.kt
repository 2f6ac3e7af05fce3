/*
 * Routes clicks on the quote-received details screen to one action per button, chosen by the index
 * given when the listener is built. Index 0 opens buyer negotiation with the catalog and quote
 * ids, but only if both are set. Index 1 opens the cart, index 2 opens delivery acceptance with
 * the quote details and listing id, and index 3 sends an AddToCart action to the activity's view
 * model. Any other index toggles the extra-details card. Every screen it opens goes through the
 * activity's cartResultLauncher, so results come back to the activity.
 */
package com.sybelix.listing.ui.quoteReceivrdDetails

import android.content.Intent
import android.view.View
import app.res2.DrawableResources
import app.res2.StringResources
import com.sybelix.listing.ui.myCart.MyCartActivity
import com.sybelix.listing.ui.orders.AcceptDeliveryActivity
import com.sybelix.listing.ui.quoteNegotiation.buyer.QuoteNegotiationBuyerActivity
import com.sybelix.listing.ui.quoteSentDetails.AddToCart

class QuoteReceivedDetailsClickListener(
    val activity: QuoteReceivedDetailsActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            BUTTON -> {
                // The ids are read when the click happens, not when the listener is built. If
                // either lateinit is still unset, the click does nothing instead of throwing.
                val catalogId = initializedOrNull { activity.catalog_id }
                val quoteId = initializedOrNull { activity.quote_id }
                if (catalogId != null && quoteId != null) {
                    val intent = Intent(activity, QuoteNegotiationBuyerActivity::class.java).apply {
                        putExtra(
                            "CATALOG_ID",
                            catalogId
                        )
                        putExtra(
                            "QUOTE_ID",
                            quoteId
                        )
                    }
                    activity.cartResultLauncher.launch(intent)
                }
            }
            ADD_TO_CART_BUTTON -> {
                // The cart payload is the activity's current detailsState at click time, and it
                // may be null.
                activity.viewModel.handleAction(
                    AddToCart(
                        addToCart = activity.detailsState
                    )
                )
            }
            ACCEPT_DELIVERY_BUTTON -> {
                val intent = Intent(activity, AcceptDeliveryActivity::class.java).apply {
                    putExtra("QUOTE_DETAILS", activity.quoteDetailsObj)
                    putExtra("LISTING_ID", activity.listing_id)
                }
                activity.cartResultLauncher.launch(intent)
            }
            GO_TO_CART_BUTTON->{
                val intent = Intent(activity, MyCartActivity::class.java).apply {
                    putExtra("BACK_STACK", true)
                }
                activity.cartResultLauncher.launch(intent)
            }
            else -> {
                // The label text is the only toggle state. Only the exact see-more string expands
                // the card; any other text, including an unset one, collapses it.
                if (activity.binding.labelTwentyThree.text == activity.getString(StringResources.see_more_details)) {
                    activity.binding.cardView.visibility = View.VISIBLE
                    activity.binding.labelTwentyThree.text =
                        activity.getString(StringResources.see_less_details)
                    activity.binding.labelTwentyThree.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.arrow_up_tiny,
                        0
                    )
                    // After the card is shown, focus moves to it.
                    activity.binding.cardView.requestFocus()
                } else {
                    activity.binding.cardView.visibility = View.GONE
                    activity.binding.labelTwentyThree.text =
                        activity.getString(StringResources.see_more_details)
                    activity.binding.labelTwentyThree.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.arrow_down_tiny,
                        0
                    )
                }
            }
        }
    }

    // The activity's lateinit ids may not be set yet; that counts as missing.
    private inline fun <T> initializedOrNull(read: () -> T): T? =
        try {
            // Only an uninitialized-lateinit error becomes null; any other exception from read
            // still propagates.
            read()
        } catch (e: UninitializedPropertyAccessException) {
            null
        }

    /**
     * These values must match the indices passed when listeners are created. Any other index, such
     * as 4, falls to the toggle branch.
     */
    companion object {
        const val BUTTON = 0
        const val GO_TO_CART_BUTTON = 1
        const val ACCEPT_DELIVERY_BUTTON = 2
        const val ADD_TO_CART_BUTTON = 3
    }
}
