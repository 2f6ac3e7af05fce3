/*
 * Shows one sent quote, requested in onCreate with the "id" intent extra, and lets the user cancel
 * it from the toolbar menu. Three streams from the viewmodel drive the screen: quoteLiveData fills
 * the listing, quote and RFQ sections; rejectLiveData opens a success dialog after a cancel; and
 * uiState asks for the quote again after a failed load when no quote id is held yet. quoteId and
 * quoteStatus are shared by the quote observer, the uiState collector and onCreateOptionsMenu,
 * because the menu and the data can arrive in either order. Both LiveData observers drive the same
 * progress bar on LoadingState.
 */
package com.sybelix.listing.ui.quoteSentDetails

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.trimmedLength
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.utils.enums.RFQStatus
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.DismissDialogClickListener
import com.sybelix.listing.ui.listingDetails.ListingDetailsAdapter
import com.sybelix.listing.ui.myQuotes.sentQuotes.LiveDataObserver
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import app.resources3.DrawableIds as CommonDrawables
import app.resources2.StringResources as CommonStrings
import com.sybelix.listing.R.style as ListingStyles
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.QuoteSentDetailsBinding
import com.sybelix.listing.R.color as ListingColors
import com.sybelix.listing.R.id as ListingIds
import com.sybelix.listing.R.layout as ListingLayouts
import app.resources6.MenuIds as ListingMenus
import app.quote.model.QuoteDetailData
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.TextExpander

/**
 * Hilt supplies the viewmodel factory used by viewModels(); the class extends the Hilt-generated
 * base directly.
 */
@AndroidEntryPoint
class QuoteSentDetailsActivity : Hilt_QuoteSentDetailsActivity() {

    /**
     * Scoped to this activity, so it outlives configuration changes; every observer and the
     * collector in onCreate read from it.
     */
    internal val viewModel: QuoteSentDetailsViewModel by viewModels()
    /**
     * Left empty, so network changes reported through the base class produce no feedback on this
     * screen.
     */
    override fun showNetworkSnackBar(isNetworkAvailable: Boolean) {
    }

    private lateinit var binding: QuoteSentDetailsBinding
    /**
     * Null until onCreateOptionsMenu runs; the status branches use safe calls, so a response that
     * lands first only sets quoteStatus for the menu to read later.
     */
    private var menuItemCancel: MenuItem? = null

    internal var quoteId: String? = null
    /**
     * Raw status string of the first item, compared with RFQStatus labels when the menu is built.
     */
    private var quoteStatus: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before any observer is attached; every handler below writes through binding,
        // which is lateinit and throws if read before this assignment.
        binding = QuoteSentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The overflow icon, when the toolbar has one, is tinted white.
        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(CommonDrawables.icon_actionbar_backbutton)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.overflowIcon?.setTint(Color.WHITE)
        }
        // This local shadows the field; the field stays null until a response arrives, and that
        // null is what the uiState collector checks.
        val quoteId = intent.getStringExtra("id")
        if (quoteId != null) {
            // Without the extra no request is sent, and the layout keeps its initial content.
            viewModel.handleAction(GetSentQuote(quoteId))
        }
        viewModel.quoteLiveData.observe(this, LiveDataObserver({
            when (it) {
                is ErrorState -> {
                    CommonUtils.showShortToast(this, it.exception.message!!)
                }

                is LoadingState -> {
                    showProgress(it.isLoading)
                }

                is SuccessState<*> -> {
                    // The payload is cast to QuoteDetailData, and only items[0] is rendered below.
                    val response = (it.data as QuoteDetailData)
                    response.items.toString()
                    // Kept in the field so the state-flow collector below can tell a loaded quote
                    // from one that never arrived, and its status for a menu built after it; both
                    // stay null when items is empty.
                    this.quoteId = response.items.firstOrNull()?._id
                    this.quoteStatus = response.items.firstOrNull()?.quoteDetails?.status
                    binding.recyclerViewDetailsSpecifications
                        .apply {
                            // The layout manager is set on every success, before the adapter is
                            // attached further down; setHasFixedSize tells RecyclerView that item
                            // changes do not resize the view itself.
                            layoutManager = LinearLayoutManager(this.context)
                            setHasFixedSize(true)
                        }
                    // Everything below reads items[0]; an empty list leaves the views showing
                    // whatever they held before.
                    if (response.items.isNotEmpty()) {
                        // Price is hidden when it is empty or the literal "/"; otherwise "1200"
                        // shows as "₹ 1200".
                        if (response.items[0].businessListingDetails.listingPrice.isEmpty() || response.items[0].businessListingDetails.listingPrice == "/")
                            binding.textListingPricee.isVisible = false
                        else {
                            binding.textListingPricee.text =
                                "₹ ${response.items[0].businessListingDetails.listingPrice}"
                            binding.textListingPricee.isVisible = true
                        }
                        // trimmedLength ignores surrounding whitespace, so a value of only spaces
                        // hides the row; any other value is appended straight after the label text
                        // with no separator added here.
                        if (response.items[0].businessListingDetails.minimumOrder.trimmedLength() != 0) {
                            binding.textListingMinimumOrder.text =
                                "${binding.root.context.getString(CommonStrings.minimum_order)}${response.items[0].businessListingDetails.minimumOrder}"
                            binding.textListingMinimumOrder.isVisible = true
                        } else {
                            binding.textListingMinimumOrder.isVisible = false

                        }
                        binding.textListingProductName.text =
                            response.items[0].businessListingDetails.productName
                        binding.textListingAddress.text = CommonUtils.shortenAddress(response.items[0].businessListingDetails.address)
                        // The ID prefix comes from a string resource and is joined to the value
                        // with nothing in between.
                        binding.textListingQuoteDetailsid.text = "${binding.root.context.getString(CommonStrings.id)}${response.items[0].quoteDetails.quoteId}"
                        binding.textListingQuoteDetailsQuotedPrice.text = "₹ ${response.items[0].quoteDetails.quotedPrice}"
                        binding.textListingQuoteDetailsQuotedQuantity.text = response.items[0].quoteDetails.quotedQuantity.toString()
                        binding.textListingQuoteDetailsDeliveryStatus.text = response.items[0].quoteDetails.status

                        // Statuses are matched against RFQStatus labels; only SENT shows the
                        // cancel item, and a status that matches no label leaves both the item and
                        // the text colour unchanged.
                        when (response.items[0].quoteDetails.status) {
                            RFQStatus.SENT.label -> {
                                menuItemCancel?.isVisible = true
                                binding.textListingQuoteDetailsDeliveryStatus.setTextColor(
                                    ContextCompat.getColor(
                                        this, ListingColors.sent
                                    )
                                )
                            }

                            RFQStatus.RECEIVED.label -> {
                                menuItemCancel?.isVisible = false
                                binding.textListingQuoteDetailsDeliveryStatus.setTextColor(
                                    ContextCompat.getColor(
                                        this, ListingColors.received
                                    )
                                )
                            }

                            RFQStatus.NEGOTIATION.label -> {
                                menuItemCancel?.isVisible = false
                                binding.textListingQuoteDetailsDeliveryStatus.setTextColor(
                                    ContextCompat.getColor(
                                        this, ListingColors.negotiation
                                    )
                                )
                            }

                            RFQStatus.RESPONDED.label -> {
                                menuItemCancel?.isVisible = false
                                binding.textListingQuoteDetailsDeliveryStatus.setTextColor(
                                    ContextCompat.getColor(
                                        this, ListingColors.responded
                                    )
                                )
                            }

                            RFQStatus.REJECTED.label -> {
                                menuItemCancel?.isVisible = false
                                binding.textListingQuoteDetailsDeliveryStatus.setTextColor(
                                    ContextCompat.getColor(
                                        this, ListingColors.rejected
                                    )
                                )
                            }

                            RFQStatus.CANCELLED.label -> {
                                menuItemCancel?.isVisible = false
                                binding.textListingQuoteDetailsDeliveryStatus.setTextColor(
                                    ContextCompat.getColor(
                                        this, ListingColors.cancelled
                                    )
                                )
                            }

                            // IN_CART reuses the sent colour, resolved through the root view's
                            // context rather than the activity.
                            RFQStatus.IN_CART.label -> {
                                menuItemCancel?.isVisible = false
                                binding.textListingQuoteDetailsDeliveryStatus.setTextColor(
                                    ContextCompat.getColor(
                                        binding.root.context, ListingColors.sent
                                    )
                                )

                            }
                        }

                        // On API levels below 26 the raw createdAt string is shown as received;
                        // the conversion to local time runs only on O and newer.
                        binding.textListingQuoteDetailsCreatedDate.text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                CommonUtils.toLocalTimeText(response.items[0].quoteDetails.createdAt)
                            } else {
                                response.items[0].quoteDetails.createdAt
                            }
                        // A number followed by a space and the localized days word, so a delivery
                        // time of 7 becomes "7 " plus that word.
                        binding.tvQuoteSentDeliveryTime.text =
                            response.items[0].quoteDetails.deliveryTime.toString() + " " + binding.root.context.getString(
                                CommonStrings.days
                            )
                        binding.textListingRfqId.text = "${binding.root.context.getString(CommonStrings.id)}${response.items[0].rfqDetails.rfqId}"
                        binding.textListingRfqName.text = response.items[0].rfqDetails.name
                        binding.textListingRfqExpectedPrice.text =
                            "₹ ${response.items[0].rfqDetails.expectedPrice}"
                        binding.textListingRfqRequiredQuantity.text =
                            response.items[0].rfqDetails.requiredQuantity.toString()

                        // A null or empty note hides both titles and the body. A note of only
                        // whitespace still shows the section, but the inner trimmed check skips
                        // setting the text, so the body keeps its previous content.
                        if (response.items[0].additionalNote.isNullOrEmpty()) {
                            binding.titleQuoteDetails.visibility = View.GONE
                            binding.titleAdditionalDetails.visibility = View.GONE
                            binding.tvQuoteAdditionalDetails.visibility = View.GONE
                        } else {
                            binding.titleQuoteDetails.visibility = View.VISIBLE
                            binding.titleAdditionalDetails.visibility = View.VISIBLE
                            binding.tvQuoteAdditionalDetails.visibility = View.VISIBLE
                            if (!response.items[0].additionalNote?.trim().isNullOrEmpty()) {
                                binding.tvQuoteAdditionalDetails.text = response.items[0].additionalNote
                                // The TextExpander is built for its effect on the view; the
                                // returned object is not kept.
                                TextExpander(
                                    binding.tvQuoteAdditionalDetails,
                                    binding.root.context.getString(CommonStrings.see_more),
                                    binding.root.context.getString(CommonStrings.see_less)
                                )
                            }
                        }

                        binding.textListingRfqAddress.text = response.items[0].deliveryAddress
                        // A fresh list, so removing entries below leaves the response's own
                        // additionalDetails untouched.
                        val tempList = arrayListOf<ViewDetailsModel>()
                        tempList.addAll((response.items[0].rfqDetails.additionalDetails))
                        val listToRemove = ArrayList<ViewDetailsModel>()
                        // Entries are gathered first and removed after the loop, because removing
                        // from an ArrayList while iterating it with for-in throws
                        // ConcurrentModificationException. An entry is dropped only when its
                        // string is blank and its array is empty; either one filled keeps it.
                        for (item in tempList) {
                            if (item.valueString.trimmedLength() == 0 && item.valueArray.isEmpty()) {
                                listToRemove.add(item)
                            }
                        }
                        tempList.removeAll(listToRemove)
                        // With no entries left, both the card and the toggle are hidden.
                        if (tempList.isEmpty()) {
                            binding.additionalDetailsCard.isVisible = false
                            binding.tvSeeMoreOrLess.isVisible = false
                        } else {
                            val adapter = ListingDetailsAdapter()
                            // The adapter gets its own copy of the filtered list.
                            adapter.items = ArrayList(tempList)
                            binding.recyclerViewDetailsSpecifications.adapter = adapter
                            binding.additionalDetailsCard.isVisible = true
                            binding.tvSeeMoreOrLess.isVisible = true
                        }
                        // Runs after the branch above, so the card always starts hidden and only
                        // the toggle reveals it.
                        binding.additionalDetailsCard.visibility = View.GONE
                        // Each success sets the listener again, replacing the previous one; a tap
                        // flips the card and swaps the label between see more and see less.
                        binding.tvSeeMoreOrLess.setOnClickListener {
                            if (binding.additionalDetailsCard.isVisible) {
                                binding.additionalDetailsCard.isVisible = false
                                binding.tvSeeMoreOrLess.text =
                                    binding.root.context.getString(CommonStrings.see_more)
                            } else {
                                binding.additionalDetailsCard.isVisible = true
                                binding.tvSeeMoreOrLess.text =
                                    binding.root.context.getString(CommonStrings.see_less)
                            }
                        }
                    }
                }
            }
        }))
        // Outcome of the cancel request; a success reuses the bank-account success layout with its
        // own title and text.
        viewModel.rejectLiveData.observe(this, LiveDataObserver({
            when (it) {
                is ErrorState -> {
                    CommonUtils.showShortToast(this, it.exception.message!!)
                }

                is LoadingState -> {
                    showProgress(it.isLoading)
                }

                is SuccessState<*> -> {
                    val dialogBuilder =
                        MaterialAlertDialogBuilder(
                            this,
                            ListingStyles.MaterialAlertDialog_Rounded
                        )
                    val dialog =
                        dialogBuilder.setView(
                            LayoutInflater.from(this).inflate(ListingLayouts.dialog_bank_account_success, null)
                        ).create()

                    // Neither a back press nor an outside touch closes this dialog, so it stays
                    // open until code dismisses it.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    dialog.show()

                    // AlertDialog installs its content view on show(), which is why these lookups
                    // come after show().
                    val description =
                        dialog.findViewById<MaterialTextView>(ListingIds.dialogDescription)
                    val title =
                        dialog.findViewById<MaterialTextView>(ListingIds.dialogTitle)

                    description!!.text =
                        this.getString(CommonStrings.the_quote_cancelled_successfully)
                    title!!.text = getString(CommonStrings.cancelled_quote)
                    title.setTextColor(
                        ContextCompat.getColor(
                            this, ListingColors.primary
                        )
                    )
                    // The button id belongs to the reused layout; the listener receives this
                    // activity, the dialog and 1, whereas the confirmation dialog passes 0.
                    dialog.findViewById<MaterialButton>(ListingIds.btn_verify_bank_account)
                        ?.setOnClickListener(CancelQuoteDialogClickListener(this, dialog, 1))
                    "subscribeObservers: $it"
                }
            }
        }))
        // Load the quote again when it has not been loaded yet
        CommonUtils.collectLatestFlow(this, viewModel.uiState) { state ->
            when (state) {
                // No action is taken once the load reports success.
                QuoteSentDetailsLoaded -> {
                }

                QuoteSentDetailsFailed -> {
                    // Retries only while no response has filled the quoteId field, so a failure
                    // after a successful load does not fetch again; the retry goes through
                    // loadQuote instead of the GetSentQuote action sent earlier.
                    if (this.quoteId == null) {
                        val quoteId = intent.getStringExtra("id")
                        if (quoteId != null) {
                            viewModel.loadQuote(quoteId)
                        }
                    }
                }
            }
        }
        // The progress bar starts hidden; LoadingState updates show and hide it later.
        showProgress(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes the screen instead of navigating to a parent activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        // Confirmation before cancelling; only outside touches are blocked, so a back press can
        // still close this dialog.
        if (item.itemId == ListingIds.action_cancel_quote) {
            val dialogBuilder =
                MaterialAlertDialogBuilder(
                    this, ListingStyles.MaterialAlertDialog_Rounded
                )
            val dialog =
                dialogBuilder.setView(
                    LayoutInflater.from(this).inflate(ListingLayouts.dialog_reject_quote, null, false)
                ).create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

            // The shared reject-quote layout gets the cancel icon swapped in.
            dialog.findViewById<CircleImageView>(ListingIds.dialogIcon)?.setImageDrawable(
                getDrawable(CommonDrawables.ic_cancel_confirm)
            )

            val description =
                dialog.findViewById<MaterialTextView>(ListingIds.dialogDescription)
            val title =
                dialog.findViewById<MaterialTextView>(ListingIds.dialogTitle)

            description!!.text =
                getString(CommonStrings.are_you_sure_you_want_to_cancel_the_quote)
            title!!.text = getString(CommonStrings.cancel_confirmation)


            val yes =
                dialog.findViewById<MaterialButton>(ListingIds.dialogYesButton)
            val no =
                dialog.findViewById<MaterialButton>(ListingIds.dialogNoButtonCancel)

            // Yes hands this activity, the dialog and 0 to the cancel listener; No gets a dismiss
            // listener.
            yes!!.setOnClickListener(CancelQuoteDialogClickListener(this, dialog, 0))
            no!!.setOnClickListener(DismissDialogClickListener(dialog, 21))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout, so hiding it does not shift
     * neighbouring views.
     */
    private fun showProgress(show: Boolean) {
        binding.progressBar.visibility = if (show) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * The item is kept in a field so the status handler can toggle it. An answer can come before the
     * first frame builds the menu, so the item shows what the loaded status allows: cancelling a SENT
     * quote.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ListingMenus.menu_quote_cancel, menu)
        menuItemCancel = menu.findItem(ListingIds.action_cancel_quote)
        // False while quoteStatus is still null, so the item stays hidden until a SENT status is
        // known.
        menuItemCancel?.isVisible = quoteStatus == RFQStatus.SENT.label
        return super.onCreateOptionsMenu(menu)
    }
}
