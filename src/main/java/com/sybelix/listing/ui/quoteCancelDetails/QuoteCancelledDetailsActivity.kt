/*
 * Shows the details of one cancelled quote, reusing the quote-sent layout and
 * QuoteSentDetailsViewModel. onCreate registers two observers and then requests the quote with
 * GetCancelQuote, using the "id" intent extra. In quoteLiveData, loading toggles the progress bar,
 * an error becomes a toast, and success fills the listing, quote and RFQ sections from the first
 * returned item. The uiState flow reacts to failures by re-sending the same request, but only
 * while quoteId is still null. quoteId is the state the two observers share.
 */
package com.sybelix.listing.ui.quoteCancelDetails

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.listing.R.color as ColorRes
import app.res2.DrawableResources
import app.res2.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.utils.enums.RFQStatus
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.sybelix.listing.ui.listingDetails.ListingDetailsAdapter
import com.sybelix.listing.ui.quoteSentDetails.GetCancelQuote
import com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsFailed
import com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsLoaded
import com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.QuoteSentDetailsBinding
import app.quote.model.QuoteDetailData
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.TextExpander

@AndroidEntryPoint
class QuoteCancelledDetailsActivity : Hilt_QuoteCancelledDetailsActivity() {
    /**
     * Assigned in onCreate before any observer is registered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: QuoteSentDetailsBinding
    private val viewModel: QuoteSentDetailsViewModel by viewModels()
    /**
     * Holds the _id of the first item from the latest successful load. It stays null before any
     * success, and also when the item list is empty, so failure retries remain enabled in those
     * cases.
     */
    var quoteId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuoteSentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            val overflowDrawable = binding.toolbar.overflowIcon
            overflowDrawable?.setTint(Color.WHITE)
        }
        // Each branch handles one state type. A state that matches none of them is ignored.
        viewModel.quoteLiveData.observe(this) { result ->
            when(result){
                is ErrorState -> {
                    // Falls back to the exception's text when the error has no message.
                    CommonUtils.showLongToast(this, result.exception.message ?: result.exception.toString())
                }
                is LoadingState -> {
                    // INVISIBLE keeps the bar's space in the layout, unlike GONE.
                    if (result.isLoading) {
                        binding.progressBar.visibility = View.VISIBLE
                    } else {
                        binding.progressBar.visibility = View.INVISIBLE
                    }
                }
                is SuccessState<*> -> {
                    // The cast assumes the success payload is a QuoteDetailData. Any other type
                    // throws ClassCastException inside the observer.
                    val quoteDetailsData =  result.data as QuoteDetailData
                    val quoteDetailsItems = quoteDetailsData.items
                    // Set before the isNotEmpty check, so an empty result resets quoteId to null
                    // and lets a later failure trigger a retry.
                    quoteId = quoteDetailsItems.firstOrNull()?._id
                    val specificationsRecycler = binding.recyclerViewDetailsSpecifications
                    // The layout manager is rebuilt on every success. The adapter is attached only
                    // when filtered details remain.
                    specificationsRecycler.layoutManager = LinearLayoutManager(specificationsRecycler.context, LinearLayoutManager.VERTICAL, false)
                    specificationsRecycler.setHasFixedSize(true)
                    // With no items, every view keeps whatever text and visibility it already had.
                    if (quoteDetailsItems.isNotEmpty()){
                        // "/" is treated like an empty price. For example, "250" is shown as "₹
                        // 250", while "" or "/" hides the view.
                        if (quoteDetailsItems[defaultIndex].businessListingDetails.listingPrice.isNotEmpty() && quoteDetailsItems[defaultIndex].businessListingDetails.listingPrice != "/"){
                            binding.textListingPricee.text = "₹ ${quoteDetailsItems[defaultIndex].businessListingDetails.listingPrice}"
                            binding.textListingPricee.visibility = View.VISIBLE
                        } else {
                            binding.textListingPricee.visibility = View.GONE
                        }
                        // Whitespace-only minimum orders count as absent, so the row is hidden
                        // rather than showing just the label.
                        if (BuyLeadsHelper.trimmedLength(quoteDetailsItems[defaultIndex].businessListingDetails.minimumOrder) != 0){
                            binding.textListingMinimumOrder.text = binding.root.context.getString(StringResources.minimum_order) + quoteDetailsItems[defaultIndex].businessListingDetails.minimumOrder
                            binding.textListingMinimumOrder.visibility = View.VISIBLE
                        } else {
                            binding.textListingMinimumOrder.visibility = View.GONE
                        }
                        binding.textListingProductName.text = quoteDetailsItems[defaultIndex].businessListingDetails.productName
                        binding.textListingAddress.text = CommonUtils.shortenAddress(quoteDetailsItems[defaultIndex].businessListingDetails.address)
                        // The id label resource and the quote id are concatenated directly, so any
                        // spacing must come from the resource text.
                        binding.textListingQuoteDetailsid.text = binding.root.context.getString(StringResources.id) + quoteDetailsItems[defaultIndex].quoteDetails.quoteId
                        binding.textListingQuoteDetailsQuotedPrice.text = "₹ ${quoteDetailsItems[defaultIndex].quoteDetails.quotedPrice}"
                        binding.textListingQuoteDetailsQuotedQuantity.text = quoteDetailsItems[defaultIndex].quoteDetails.quotedQuantity.toString()
                        binding.textListingQuoteDetailsDeliveryStatus.text = quoteDetailsItems[defaultIndex].quoteDetails.status

                        // The status text picks its colour from the matching RFQStatus label.
                        // IN_CART reuses the SENT colour, and an unknown status yields null.
                        val color = when (quoteDetailsItems[defaultIndex].quoteDetails.status) {
                            RFQStatus.SENT.label -> {
                                ContextCompat.getColor(this, ColorRes.sent)
                            }
                            RFQStatus.RECEIVED.label -> {
                                ContextCompat.getColor(this, ColorRes.received)
                            }
                            RFQStatus.NEGOTIATION.label -> {
                                ContextCompat.getColor(this, ColorRes.negotiation)
                            }
                            RFQStatus.RESPONDED.label -> {
                                ContextCompat.getColor(this, ColorRes.responded)
                            }
                            RFQStatus.REJECTED.label -> {
                                ContextCompat.getColor(this, ColorRes.rejected)
                            }
                            RFQStatus.CANCELLED.label -> {
                                ContextCompat.getColor(this, ColorRes.cancelled)
                            }
                            RFQStatus.IN_CART.label -> {
                                ContextCompat.getColor(binding.root.context, ColorRes.sent)
                            }
                            else -> null
                        }
                        // A null colour leaves the text colour unchanged, so it may keep the
                        // colour from an earlier load.
                        color?.let { binding.textListingQuoteDetailsDeliveryStatus.setTextColor(it) }

                        // Formatting through CommonUtils.toLocalTimeText is used only on API 26
                        // and above. Older devices show the raw createdAt string.
                        binding.textListingQuoteDetailsCreatedDate.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { CommonUtils.toLocalTimeText(quoteDetailsItems[defaultIndex].quoteDetails.createdAt) } else { quoteDetailsItems[defaultIndex].quoteDetails.createdAt }
                        // For example, a deliveryTime of 5 becomes "5 " followed by the days
                        // resource text.
                        binding.tvQuoteSentDeliveryTime.text = quoteDetailsItems[defaultIndex].quoteDetails.deliveryTime.toString() + " " + binding.root.context.getString(StringResources.days)
                        binding.textListingRfqId.text = binding.root.context.getString(StringResources.id) + quoteDetailsItems[defaultIndex].rfqDetails.rfqId
                        binding.textListingRfqName.text = quoteDetailsItems[defaultIndex].rfqDetails.name
                        binding.textListingRfqExpectedPrice.text = "₹ ${quoteDetailsItems[defaultIndex].rfqDetails.expectedPrice}"
                        binding.textListingRfqRequiredQuantity.text = quoteDetailsItems[defaultIndex].rfqDetails.requiredQuantity.toString()
                        val additionalNote = quoteDetailsItems[defaultIndex].additionalNote
                        // A note that is non-empty but only whitespace still makes the three note
                        // views visible, yet the trim check below leaves the text view's content
                        // unset.
                        if (additionalNote != null && additionalNote.isNotEmpty()) {
                            binding.titleQuoteDetails.visibility = View.VISIBLE
                            binding.titleAdditionalDetails.visibility = View.VISIBLE
                            binding.tvQuoteAdditionalDetails.visibility = View.VISIBLE
                            if (additionalNote.trim().isNotEmpty()){
                                binding.tvQuoteAdditionalDetails.text = additionalNote
                                val seeMore = binding.root.context.getString(StringResources.see_more)
                                val seeLess = binding.root.context.getString(StringResources.see_less)
                                // TextExpander is given the view and the two toggle labels. Its
                                // handling of them lives outside this class.
                                TextExpander(binding.tvQuoteAdditionalDetails, seeMore, seeLess)
                            }
                        } else {
                            binding.titleQuoteDetails.visibility = View.GONE
                            binding.titleAdditionalDetails.visibility = View.GONE
                            binding.tvQuoteAdditionalDetails.visibility = View.GONE
                        }
                        binding.textListingRfqAddress.text = quoteDetailsItems[defaultIndex].deliveryAddress
                        // toMutableList copies the list, so the filtering below does not change
                        // the model's additionalDetails.
                        val items: MutableList<ViewDetailsModel> = quoteDetailsItems[defaultIndex].rfqDetails.additionalDetails.toMutableList()
                        val itemsToRemove: MutableList<ViewDetailsModel> = ArrayList()
                        for (item in items){
                            // A detail is dropped only when its string value is blank and its
                            // array is empty. A detail with either part filled is kept.
                            if (BuyLeadsHelper.trimmedLength(item.valueString) == 0 && item.valueArray.isEmpty()){
                                itemsToRemove.add(item)
                            }
                        }
                        // Removing by set deletes every element equal to a collected item,
                        // including equal duplicates that were not themselves collected.
                        items.removeAll(itemsToRemove.toSet())
                        // When nothing remains, both the card and its toggle are hidden and no
                        // adapter is attached.
                        if (items.isEmpty()){
                            binding.additionalDetailsCard.visibility = View.GONE
                            binding.tvSeeMoreOrLess.visibility = View.GONE
                        } else {
                            val listingDetailsAdapter = ListingDetailsAdapter()
                            listingDetailsAdapter.items = ArrayList(items)
                            specificationsRecycler.adapter = listingDetailsAdapter
                            binding.additionalDetailsCard.visibility = View.VISIBLE
                            binding.tvSeeMoreOrLess.visibility = View.VISIBLE
                        }
                        // Runs after the branch above, so the card always starts collapsed. Only
                        // the toggle's visibility shows whether any details exist.
                        binding.additionalDetailsCard.visibility = View.GONE
                        // Visibility of the card is the only toggle state. The label switches to
                        // see_less when the card opens and back to see_more when it closes.
                        binding.tvSeeMoreOrLess.setOnClickListener {
                            // Toggles the specifications card
                            if (binding.additionalDetailsCard.visibility == View.VISIBLE) {
                                binding.additionalDetailsCard.visibility = View.GONE
                                binding.tvSeeMoreOrLess.text = binding.root.context.getString(StringResources.see_more)
                            } else {
                                binding.additionalDetailsCard.visibility = View.VISIBLE
                                binding.tvSeeMoreOrLess.text = binding.root.context.getString(StringResources.see_less)
                            }
                        }
                    }
                }
            }
        }
        // The helper is given this activity and the uiState flow, and the lambda handles each
        // event. How collection is tied to the lifecycle is not visible in this class.
        CommonUtils.collectLifecycleFlow(this, viewModel.uiState) { event ->
            when (event) {
                QuoteSentDetailsLoaded -> {}
                QuoteSentDetailsFailed -> {
                    // Reload only while no quote has been shown yet
                    if (quoteId == null) {
                        // The retry reads the same "id" extra as the first request. If the extra
                        // is missing, nothing is sent.
                        intent.getStringExtra("id")?.let { viewModel.handleAction(GetCancelQuote(it)) }
                    }
                }
            }
        }
        // The first load is requested only when the "id" extra is present. Without it, the screen
        // stays unfilled.
        intent.getStringExtra("id")?.let { viewModel.handleAction(GetCancelQuote(it)) }
        // Runs right after the request is sent, so the bar is hidden until a LoadingState with
        // isLoading true arrives.
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun showNetworkSnackBar(status: Boolean) {
        // Network changes are not shown on this screen
    }
    /**
     * The toolbar's up arrow closes this screen. Every other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object{
        /**
         * Only the item at this index, the first one, is ever displayed. Any further items in the
         * result are ignored.
         */
        const val defaultIndex = 0
    }
}
