/*
 * Click handler that collapses or expands one of two details sections on the seller trade status
 * screen. It swaps the header text, the end arrow icon and the section group's visibility
 * together. Whether a section is open is kept in flags on the fragment: isFirstLoad for toggle
 * type 0 and isLoading for any other type. Each click reads the flag, flips it and applies the
 * matching look. On expanding, it also hides cards whose text is empty or whose fragment flag is
 * false.
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus

import android.view.View
import com.sybelix.trading.R
import app.ui.binding.DetailScreenBinding

class DetailsToggleListener(
    private val fragment: SellerTradeStatusFragment,
    private val binding: DetailScreenBinding,
    private val toggleType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 toggles the buyer details section, anything else the seller details section
        when (toggleType) {
            0 -> {
                // A true flag means the buyer section is showing, so this branch collapses it. The
                // flag is flipped first so the next click takes the other branch.
                if (fragment.isFirstLoad) {
                    fragment.isFirstLoad = false
                    binding.detailOne.apply {
                        text = fragment.getString(R.string.show_buyer_details)
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_up,
                            0
                        )
                    }
                    binding.group.visibility = View.GONE
                } else {
                    // Expanding sets the flag back to true and reveals the whole group.
                    fragment.isFirstLoad = true
                    binding.detailOne.apply {
                        text = fragment.getString(R.string.hide_buyer_details)
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_down,
                            0
                        )
                    }
                    binding.group.visibility = View.VISIBLE
                    // Showing the group would also reveal empty cards, so those are hidden again.
                    // Nothing in this listener makes them visible later, even once their text is
                    // filled in.
                    if (binding.subtitleText.text.isNullOrEmpty()) {
                        binding.headerCard.visibility = View.GONE
                    }
                    if (binding.valueTwo.text.isNullOrEmpty()) {
                        binding.actionCardOne.visibility = View.GONE
                    }
                }
            }

            else -> {
                // Same pattern for the seller section, with fragment.isLoading acting as its open
                // flag.
                if (fragment.isLoading) {
                    fragment.isLoading = false
                    binding.detailTwo.apply {
                        text = fragment.getString(R.string.show_seller_details)
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_up,
                            0
                        )
                    }
                    binding.extraGroup.visibility = View.GONE
                } else {
                    fragment.isLoading = true
                    binding.detailTwo.apply {
                        text = fragment.getString(R.string.hide_seller_details)
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_down,
                            0
                        )
                    }
                    binding.extraGroup.visibility = View.VISIBLE
                    // Each card is hidden independently when its own fragment flag is false. For
                    // example, with isSubscribed false only cardTwo disappears.
                    with(fragment) {
                        if (!isRefreshNeeded) {
                            binding.container.visibility = View.GONE
                        }
                        if (!isSubscribed) {
                            binding.cardTwo.visibility = View.GONE
                        }
                        if (!isShowingDetails) {
                            binding.cardOne.visibility = View.GONE
                        }
                    }
                    if (binding.valueOne.text.isNullOrEmpty()) {
                        // INVISIBLE rather than GONE, so the card still keeps its space in the
                        // layout.
                        binding.actionCardTwo.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
