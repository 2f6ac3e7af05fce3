/*
 * Toggles two lists on RfqCancelledDetailsActivity between a shortened view and a full view: mode
 * 0 handles the specification list and every other mode handles the RFQ list. Each click reads the
 * current state from the item count of the activity's adapter. It builds a fresh
 * ListingDetailsAdapter with the items to show, stores it back in the activity and sets it on the
 * matching RecyclerView. It then swaps the label between see more and see less, with a down or up
 * arrow. A click does nothing while the source list or its adapter is null.
 */
package com.sybelix.listing.ui.rfqCancelledDetails

import android.view.View
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.ui.listingDetails.ListingDetailsAdapter
import binding.ActivityRfqSentDetailsBinding
import app.res2.DrawableResources
import app.res2.StringResources

class SpecToggleClickListener(
    private val activity: RfqCancelledDetailsActivity,
    private val binding: ActivityRfqSentDetailsBinding,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Switches the specification list between its first four items and the full list
            0 -> {
                if (activity.specList!=null){
                    activity.specListAdapter?.let { adapter ->
                        if (adapter.items.size > 4) {
                            // take(4) yields a new list of at most four items, while the expanded
                            // branch passes specList itself through a cast.
                            val ogSpecList = activity.specList!!.take(4) as ArrayList<Any>
                            val newAdapter = ListingDetailsAdapter().apply {
                                this.items = ogSpecList
                            }
                            activity.specListAdapter = newAdapter
                            binding.recyclerViewSpecifications.adapter = newAdapter
                            binding.seeMoreSpecificationText.run {
                                text = activity.getString(StringResources.see_more)
                                // The zeros leave the left, top and bottom drawables empty; only
                                // the right slot gets the arrow.
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.arrow_down_tiny, 0)
                                // Collapsing requests focus on the specification title, while
                                // expanding clears it.
                                binding.titleSpecificationText.requestFocus()
                            }

                        } else {
                            val ogSpecList = activity.specList!! as ArrayList<Any>
                            val newAdapter = ListingDetailsAdapter().apply {
                                this.items = ogSpecList
                            }
                            activity.specListAdapter = newAdapter
                            binding.recyclerViewSpecifications.adapter = newAdapter
                            binding.seeMoreSpecificationText.run {
                                text = activity.getString(StringResources.see_less)
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.arrow_up_tiny, 0)
                                binding.titleSpecificationText.clearFocus()
                            }
                        }
                    }

                }

            }
            // Switches the RFQ list between hidden and fully shown
            else -> {
                if (activity.specListRFQ!=null){
                    activity.specListRFQAdapter?.let { adapter ->
                        if (adapter.items.size > 0) {
                            val newAdapter = ListingDetailsAdapter().apply { this.items = arrayListOf<Any>() }
                            activity.specListRFQAdapter = newAdapter
                            binding.recyclerViewRfq.adapter = newAdapter
                            binding.seeMoreRfqText.run {
                                text = activity.getString(StringResources.see_more)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    DrawableResources.arrow_down_tiny,
                                    0
                                )
                                binding.titleSpecificationText.requestFocus()
                            }
                        } else {
                            val ogSpecListRFQ = activity.specListRFQ!! as ArrayList<Any>
                            val newAdapter = ListingDetailsAdapter().apply {
                                this.items = ogSpecListRFQ
                            }
                            activity.specListRFQAdapter = newAdapter
                            binding.recyclerViewRfq.adapter = newAdapter

                            binding.seeMoreRfqText.run {
                                text = activity.getString(StringResources.see_less)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    DrawableResources.arrow_up_tiny,
                                    0
                                )
                                binding.titleSpecificationText.clearFocus()
                            }
                        }
                    }

                }
            }
        }
    }
}
