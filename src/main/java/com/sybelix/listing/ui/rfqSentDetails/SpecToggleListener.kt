/*
 * Expands and collapses two specification lists on the RFQ detail screen. The activity holds the
 * shared state: specList with specAdapter, and rfqSpecList with rfqSpecAdapter. Each click builds
 * a new ListingDetailsAdapter and stores it back on the activity, then attaches it to the matching
 * RecyclerView. It also swaps the see-more or see-less label and the down or up arrow icon. The
 * item count of the adapter currently attached decides which way the click toggles. So the
 * activity must set both the list and the adapter before any click has an effect.
 */
package com.sybelix.listing.ui.rfqSentDetails

import android.view.View
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.ui.listingDetails.ListingDetailsAdapter
import app.res2.DrawableResources
import app.res2.StringResources
import binding.ActivityRfqSentDetailsBinding

// actionType 0 toggles the listing specifications, any other value toggles the RFQ specifications
class SpecToggleListener(
    private val activity: RfqSentDetailsActivity,
    private val binding: ActivityRfqSentDetailsBinding,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // If the full list or the current adapter is still null, the click does nothing.
                if (activity.specList != null && activity.specAdapter != null) {
                    // More than four visible items counts as expanded. For example, with 10 specs
                    // shown, a click cuts the list back to the first 4. With 4 or fewer shown, the
                    // full list is restored. A list of four or fewer specs therefore shows in full
                    // and keeps the see-less label after every click.
                    if (activity.specAdapter?.items!!.size > 4) {
                        activity.specAdapter = ListingDetailsAdapter().apply {
                            items = activity.specList!!.take(4) as ArrayList<Any>
                        }
                        // A fresh adapter is attached on each click instead of changing the old
                        // one's items. This makes the RecyclerView bind the new list from scratch.
                        binding.recyclerViewSpecifications.adapter = activity.specAdapter
                        binding.seeMoreSpecificationText.text = activity.getString(StringResources.see_more)
                        binding.seeMoreSpecificationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.arrow_down_tiny, 0)
                        binding.titleSpecificationText.requestFocus()
                    } else {
                        activity.specAdapter = ListingDetailsAdapter().apply {
                            items = activity.specList as ArrayList<Any>
                        }
                        binding.recyclerViewSpecifications.adapter = activity.specAdapter
                        binding.seeMoreSpecificationText.text = activity.getString(StringResources.see_less)
                        binding.seeMoreSpecificationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.arrow_up_tiny, 0)
                        binding.titleSpecificationText.clearFocus()
                    }
                }
            }

            else -> {
                if (activity.rfqSpecList != null && activity.rfqSpecAdapter != null) {
                    // The RFQ list collapses to nothing rather than to a preview. Any visible item
                    // means expanded, so the click swaps in an empty adapter. An empty adapter
                    // means collapsed, so the click loads the whole rfqSpecList.
                    if (activity.rfqSpecAdapter?.items!!.size > 0) {
                        activity.rfqSpecAdapter = ListingDetailsAdapter().apply {
                            items = ArrayList()
                        }
                        binding.recyclerViewRfq.adapter = activity.rfqSpecAdapter
                        binding.seeMoreRfqText.text = activity.getString(StringResources.see_more)
                        binding.seeMoreRfqText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.arrow_down_tiny, 0)
                        binding.titleSpecificationText.requestFocus()
                    } else {
                        activity.rfqSpecAdapter = ListingDetailsAdapter().apply {
                            items = activity.rfqSpecList as ArrayList<Any>
                        }
                        binding.recyclerViewRfq.adapter = activity.rfqSpecAdapter
                        binding.seeMoreRfqText.text = activity.getString(StringResources.see_less)
                        binding.seeMoreRfqText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.arrow_up_tiny, 0)
                        binding.titleSpecificationText.clearFocus()
                    }
                }
            }
        }
    }
}
