/*
 * Toggles one of two collapsible detail sections on the trade status screen: from 0 picks the
 * buyer section and any other value picks the seller section. Each click flips a Boolean on the
 * host fragment, which holds the expanded state between clicks. It then rewrites the toggle label,
 * its end arrow and the section group's visibility to match. The host flag and the views must stay
 * in step, since the next click reads the flag to decide which way to go.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus

import android.view.View
import com.sybelix.trading.R as AppResources
import app.ui.binding.DetailScreenBinding

// Expands or collapses the buyer (from == 0) or seller details section.
class DetailsToggleClickListener(
    private val host: TradeStatusFragment,
    private val binding: DetailScreenBinding,
    private val from: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (from) {
            0 -> {
                // isPaymentPending serves as the buyer section's expanded flag here: true means
                // the section is open, so this click collapses it.
                if (host.isPaymentPending) {
                    host.isPaymentPending = false
                    binding.apply {
                        detailOne.apply {
                            text =
                                host.getString(AppResources.string.show_buyer_details)
                            // The four arguments are the start, top, end and bottom drawables,
                            // where 0 means none, so only the end arrow is set.
                            setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, AppResources.drawable.ic_arrow_up,
                                0
                            )
                        }

                        group.visibility = View.GONE
                    }
                } else {
                    host.isPaymentPending = true

                    binding.apply {
                        detailOne.apply {
                            text =
                                host.getString(AppResources.string.hide_buyer_details)
                            setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, AppResources.drawable.ic_arrow_down,
                                0
                            )
                        }
                        group.visibility = View.VISIBLE
                        // Expanding makes the group visible, but a card whose source text is null
                        // or empty is then hidden; for example, a blank subtitleText leaves
                        // headerCard gone.
                        if (subtitleText.text.isNullOrEmpty()) {
                            headerCard.visibility = View.GONE
                        }
                        if (valueTwo.text.isNullOrEmpty()) {
                            actionCardOne.visibility = View.GONE
                        }
                    }
                }
            }

            else -> {
                // isSellerVisible plays the same expanded-flag role for the seller section.
                if (host.isSellerVisible) {

                    host.isSellerVisible = false
                    binding.apply {
                        detailTwo.apply {
                            text = host.getString(AppResources.string.show_seller_details)
                            setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, AppResources.drawable.ic_arrow_up,
                                0
                            )
                        }

                        extraGroup.visibility = View.GONE

                    }
                } else {
                    host.isSellerVisible = true
                    binding.apply {
                        detailTwo.apply {
                            text = host.getString(AppResources.string.hide_seller_details)
                            setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, AppResources.drawable.ic_arrow_down,
                                0
                            )
                        }

                        extraGroup.visibility = View.VISIBLE
                        // These three cards are read from the host fragment's own binding, not the
                        // binding passed in. Each is set GONE only when the matching host flag is
                        // false.
                        if (!host.isBuyerDetailsHidden)
                            host.binding.container.visibility = View.GONE
                        if (!host.isSellerDetailsHidden)
                            host.binding.cardTwo.visibility = View.GONE
                        if (!host.isNearbyMarketHidden)
                            host.binding.cardOne.visibility = View.GONE
                        if (valueOne.text.isNullOrEmpty()) {
                            // INVISIBLE, unlike the GONE used elsewhere, keeps actionCardTwo's
                            // space in the layout.
                            actionCardTwo.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
    }
}
