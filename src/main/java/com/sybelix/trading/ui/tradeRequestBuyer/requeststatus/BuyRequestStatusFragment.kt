/*
 * Shows the result of a buy request, chosen by the "status" navigation argument. onViewCreated
 * looks up four child views by ID and puts them into a MultiLayoutBinding. It then hides and sets
 * up the action bar and registers a back-press callback before it fills those views. "Success"
 * shows the success image and text, hides the review-offers link and closes the host activity
 * after three seconds. "Waiting" shows the wait image and text and shows the link.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.requeststatus

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.databinding.MultiLayoutBinding
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.listing.ui.createBusinessListing.additionalDetails.AdditionalDetailsBackPressCallback
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BuyRequestStatusFragment : HiltBuyRequestStatusFragment(LayoutRes.fragment_buy_request_status) {
    lateinit var binding: MultiLayoutBinding
    /**
     * On first access this is built from the fragment's arguments through
     * BuyRequestStatusFragmentArgs.fromBundle, so a missing or null status throws at the "when"
     * below.
     */
    private val navArgs: BuyRequestStatusFragmentArgs by navArgs()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails with the resource name of the first child view that is not found
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup stops at the first missing view, so the binding is never built with a null
        // slot.
        val pleaseWaitTv = ViewBindings.findChildViewById<MaterialTextView>(view, IdResources.please_wait_tv)
            ?: missingView(IdResources.please_wait_tv)
        val reviewOffers = ViewBindings.findChildViewById<TextView>(view, IdResources.review_offers)
            ?: missingView(IdResources.review_offers)
        val successDescriptionTv = ViewBindings.findChildViewById<MaterialTextView>(view, IdResources.success_description_tv)
            ?: missingView(IdResources.success_description_tv)
        val successScreenIv = ViewBindings.findChildViewById<AppCompatImageView>(view, IdResources.success_screen_iv)
            ?: missingView(IdResources.success_screen_iv)
        // The binding slots map as follows: fourth is the image, first the please-wait title,
        // second the review-offers link and third the description; the casts below rely on
        // this order.
        binding = MultiLayoutBinding(view as ConstraintLayout, pleaseWaitTv, reviewOffers, successDescriptionTv, successScreenIv, 10)
        // Assumes the host is an AppCompatActivity, or the cast throws. This local value shadows
        // the fragment's activity property, and the delayed close in the "Success" branch uses
        // this captured reference.
        val activity = activity as AppCompatActivity
        val supportActionBar: ActionBar? = activity.supportActionBar
        // The bar is hidden, but the up indicator and title are still set, so they are in place
        // whenever the bar is shown again.
        supportActionBar?.hide()
        supportActionBar?.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = resources.getString(StringIds.buy_request)

        // The callback is tied to the view lifecycle, so it is removed when this view is destroyed
        // rather than outliving it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, AdditionalDetailsBackPressCallback(this, 6))

        // The match is exact and case-sensitive. Any other status matches neither branch, so the
        // views keep their layout defaults and nothing closes the activity.
        when (navArgs.status) {
            "Success" -> {
                (binding.fourth as AppCompatImageView).setImageDrawable(ResourcesCompat.getDrawable(this.resources, DrawableIds.ic_trade_request_success, null))
                (binding.second as TextView).visibility = View.GONE
                (binding.first as MaterialTextView).text = getString(StringIds.trade_request_created)
                (binding.third as MaterialTextView).text = getString(StringIds.trade_request_success_msg)
                // After a 3000 ms pause the host activity is closed. This scope is bound to the
                // view lifecycle, so the pending close is cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(3000)
                    activity?.finish()
                }
            }
            "Waiting" -> {
                (binding.fourth as AppCompatImageView).setImageDrawable(ResourcesCompat.getDrawable(this.resources, DrawableIds.ic_wait, null))
                (binding.first as MaterialTextView).text = getString(StringIds.please_wait)
                (binding.third as MaterialTextView).text = getString(StringIds.wait_desc)
                (binding.second as TextView).visibility = View.VISIBLE
            }
        }
    }
}
