/*
 * Shows one listing, driven by ListingDetailsViewModel through LiveData observers and an eventFlow
 * collector. onCreate wires the views, click listeners, observers and collector first, and only
 * then asks for the user role and the details, so no result can arrive unobserved. Successful
 * details go back to the view model, and the screen renders only when a ListingDetailsUpdateEvent
 * arrives. showDetails then fires CreateRfqEvent, whose rfqButtonState success fills the
 * horizontal similar-listings row. Fields such as businessId, sellerID and brochureUrl are filled
 * by showDetails and read elsewhere; the lateinit ones throw if read before the first details
 * arrive.
 */
package com.sybelix.listing.ui.listingDetails

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listing2.AttributesModel
import app.listing2.BusinessListingDetails
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.utils.enums.WidgetItems
import com.sybelix.listing.ui.createRFQ.CreateRFQActivity
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.binding.DashboardScreenBinding

/**
 * Shows one business listing: pictures, seller, specifications, similar listings, and the
 * business details, RFQ, reviews and brochure buttons. Opened with BUSINESS_LISTING_ID; when
 * BUSINESS_LISTING_TYPE is true the listing is the user's own and may be deleted from the menu.
 */
@AndroidEntryPoint
class ListingDetailsActivity : Hilt_ListingDetailsActivity(), ListingDetailsCallback, ListingDetailsListener {
    /**
     * Assigned in onCreate by the local bind function from findViewById lookups, not by an
     * inflated binding class.
     */
    lateinit var binding: DashboardScreenBinding
    val viewModel by viewModels<ListingDetailsViewModel>()
    /**
     * Left empty when the extra is missing; the details request is still sent with that empty id.
     */
    var businessListingId = ""
    /**
     * businessId, sellerID and brochureUrl are set only in showDetails, so any access before it
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var businessId: String
    lateinit var sellerID: String
    lateinit var brochureUrl: String
    var listingStatus = ""
    /**
     * Holds every specification and additional row, while specAdapter starts with just the first
     * four of them.
     */
    var specList: ArrayList<ViewDetailsModel>? = null
    var specAdapter: ListingDetailsAdapter? = null
    /**
     * Read only by onCreateOptionsMenu and changed only by the SetDeleteListingMenu event, which
     * then rebuilds the menu.
     */
    private var canDelete = false
    /**
     * Shared by reference with ListingDetailsAdapter2, so it is cleared and refilled in place
     * rather than replaced, followed by notifyDataSetChanged.
     */
    private val similarListings = ArrayList<Any>()

    // Screens started from here pass result 500 back to close this one too.
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ListingResultCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_listing_details)
        // Must run after setContentView, because bind looks every view up under the inflated root.
        binding = bind(findViewById(R.id.listing_details_root))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        businessListingId = intent.getStringExtra("BUSINESS_LISTING_ID") ?: ""
        val isOwnListing = intent.getBooleanExtra("BUSINESS_LISTING_TYPE", false)

        binding.listView.layoutManager = LinearLayoutManager(this)
        // The pictures and similar-listings rows scroll horizontally, and the specification list
        // scrolls vertically.
        binding.gridView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.historyList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The adapter gets the empty list up front and shows whatever rfqButtonState later puts
        // into it.
        binding.historyList.adapter = ListingDetailsAdapter2(this, similarListings, this)

        // Each of the four buttons shares one listener class, told apart by the index 0 to 3.
        binding.firstButton.setOnClickListener(ListingDetailsClickListener(this, 0))
        binding.secondButton.setOnClickListener(ListingDetailsClickListener(this, 1))
        binding.thirdButton.setOnClickListener(ListingDetailsClickListener(this, 2))
        binding.fourthButton.setOnClickListener(ListingDetailsClickListener(this, 3))
        binding.footerTextTwo.setOnClickListener(ActionClickListener(5, this, binding))

        // These observers are bound to this activity's lifecycle, so they stop delivering once it
        // is destroyed.
        viewModel.listingDetailsState.observe(this) {
            when (it) {
                is LoadingState -> binding.loadingIndicator.visibility =
                    if (it.isLoading) View.VISIBLE else View.GONE
                is ErrorState -> CommonUtils.showLongToast(this, it.exception.message)
                is SuccessState<*> -> viewModel.setListingDetails(it.data as BusinessListingDetails)
            }
        }
        viewModel.rfqButtonState.observe(this) {
            if (it is SuccessState<*>) {
                similarListings.clear()
                // Null entries are dropped, so a result of [a, null, b] leaves two items and shows
                // footerTextOne; an empty result hides it.
                similarListings.addAll((it.data as List<*>).filterNotNull())
                binding.historyList.adapter?.notifyDataSetChanged()
                binding.footerTextOne.visibility = if (similarListings.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        // A successful bookmark change reloads the whole listing; the loading state is ignored
        // here.
        viewModel.bookmarkState.observe(this) {
            when (it) {
                is ErrorState -> CommonUtils.showLongToast(this, it.exception.message)
                is SuccessState<*> -> requestDetails()
                else -> {}
            }
        }
        // Reports the delete request, sharing the loading indicator with the details request.
        viewModel.editState.observe(this) {
            when (it) {
                is LoadingState -> binding.loadingIndicator.visibility =
                    if (it.isLoading) View.VISIBLE else View.GONE
                is ErrorState -> CommonUtils.showLongToast(this, it.exception.message)
                is SuccessState<*> -> {
                    // Once deleted the screen closes with 500 when the user confirms.
                    val dialog = MaterialAlertDialogBuilder(this)
                        .setMessage(R.string.listing_deleted)
                        .setCancelable(false)
                        .setPositiveButton(R.string.btn_ok, null)
                        .show()
                    // The listener is set on the button after show(), since the dialog's buttons
                    // exist only once it is shown; mode 1 here differs from mode 0 used by the
                    // delete confirmation.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(DeleteListingClickListener(this, dialog, 1))
                }
            }
        }

        // Collects for as long as the activity's lifecycle scope lives, handling one-off events
        // the view model emits.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is ListingDetailsUpdateEvent -> showDetails(event.details)
                    is SetDeleteListingMenu -> {
                        // Both must hold: the listing is the user's own and the role contains
                        // "owner" or "manager" in any case; for example "Store Manager" lowercases
                        // to "store manager" and qualifies.
                        canDelete = isOwnListing && (event.role.lowercase().contains("owner") ||
                            event.role.lowercase().contains("manager"))
                        // Makes the system call onCreateOptionsMenu again so the delete item
                        // appears or disappears.
                        invalidateOptionsMenu()
                    }
                    // Started through resultLauncher so a result of 500 from the RFQ screen closes
                    // this one as well.
                    ListingSortOptionNone.INSTANCE -> resultLauncher.launch(
                        Intent(this@ListingDetailsActivity, CreateRFQActivity::class.java)
                            .putExtra("BUSINESS_LISTING_ID", businessListingId)
                    )
                    // Both refusals only show a toast and open nothing.
                    ListingSortOptionDate.INSTANCE ->
                        CommonUtils.showLongToast(this@ListingDetailsActivity, getString(R.string.rfq_own_listing))
                    ListingSortOptionDate.INSTANCE_ALT ->
                        CommonUtils.showLongToast(this@ListingDetailsActivity, getString(R.string.rfq_listing_inactive))
                    // The connection came back: load again.
                    ListingSortOptionRating -> requestDetails()
                }
            }
        }

        // Both calls are sent back to back; the role reply and the details reply may arrive in
        // either order, and canDelete is set independently of the details.
        viewModel.getUserRole()
        requestDetails()
    }

    override fun showNetworkSnackBar(isConnected: Boolean) {
    }

    private fun requestDetails() {
        // The details request is keyed by the listing id.
        viewModel.setStateEvent(ListingDetailsRequestEvent(businessListingId, businessListingId))
    }

    /**
     * Runs on each ListingDetailsUpdateEvent, overwriting every field and adapter, so a reload
     * after a bookmark change rebuilds the screen.
     */
    private fun showDetails(details: BusinessListingDetails) {
        businessId = details.business
        sellerID = details.sellerModel.id
        listingStatus = details.status
        binding.headingText.text = details.name
        binding.valueOne.text = details.sellerModel.displayName
        // A null seller address shows as empty text rather than "null".
        binding.valueTwo.text = details.sellerModel.address?.let { CommonUtils.shortenAddress(it) } ?: ""
        binding.valueThree.text = details.sellerModel.description
        binding.ratingBar.rating = details.ratings
        binding.valueFour.text = details.ratingCount.toString()
        binding.valueFive.text = details.enquiries.toString()
        binding.valueSix.text = details.status
        binding.valueSeven.text = details.rejectReason ?: ""
        // Hidden for both a null and an empty reason, so no blank line is left.
        binding.valueSeven.visibility = if (details.rejectReason.isNullOrEmpty()) View.GONE else View.VISIBLE
        Glide.with(this).load(details.thumbnail).into(binding.bannerImage)
        Glide.with(this).load(details.sellerModel.logo).into(binding.avatarImage)

        // Entries that are not AttributesModel, or details that are not ViewDetailsModel, are
        // silently skipped.
        val attributes = details.attributesModel.filterIsInstance<AttributesModel>()
        val basic = attributes.flatMap { it.basicDetails }.filterIsInstance<ViewDetailsModel>()
        val pictures = ArrayList<String>()
        // The thumbnail always comes first, then upload values in field order; a SINGLE_UPLOAD [a]
        // and a MULTI_UPLOAD [b, c] give [thumbnail, a, b, c].
        pictures.add(details.thumbnail)
        basic.filter {
            it.fieldType == WidgetItems.SINGLE_UPLOAD.label || it.fieldType == WidgetItems.MULTI_UPLOAD.label
        }.forEach { pictures.addAll(it.valueArray) }
        binding.gridView.adapter = ListingPicturesAdapter(pictures, this, false)
        // The brochure is the first document among the basic details; none leaves it empty.
        brochureUrl = basic.firstOrNull {
            it.fieldType == WidgetItems.SINGLE_UPLOAD_DOCUMENT.label && it.valueArray.isNotEmpty()
        }?.valueArray?.first() ?: ""
        // With no brochure found, the fourth button is hidden, so it cannot be pressed with an
        // empty brochureUrl.
        binding.fourthButton.visibility = if (brochureUrl.isEmpty()) View.GONE else View.VISIBLE

        val specs = ArrayList<ViewDetailsModel>()
        // Within each attribute group, specification rows come before additional rows.
        attributes.forEach {
            specs.addAll(it.specificationDetails.filterIsInstance<ViewDetailsModel>())
            specs.addAll(it.additionalDetails.filterIsInstance<ViewDetailsModel>())
        }
        specList = specs
        // The first four rows show; the footer toggles the rest (ActionClickListener 5).
        specAdapter = ListingDetailsAdapter().apply { items = ArrayList(specs.take(4)) }
        binding.listView.adapter = specAdapter
        binding.footerTextTwo.visibility = if (specs.size > 4) View.VISIBLE else View.GONE

        // Fired only after the details are known, since it needs the catalog and the listing's own
        // _id.
        viewModel.setStateEvent(CreateRfqEvent(details.listingCatalog, details._id, "1"))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item exists only while canDelete is true; this is rebuilt on every
        // invalidateOptionsMenu.
        if (canDelete) menu.add(Menu.NONE, R.id.menu_delete, Menu.NONE, R.string.delete_listing)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes the screen directly.
            android.R.id.home -> finish()
            R.id.menu_delete -> {
                // Unlike the post-delete dialog, this one is cancelable and has a cancel button,
                // so backing out sends nothing.
                val dialog = MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.delete_listing_confirm)
                    .setPositiveButton(R.string.delete_listing, null)
                    .setNegativeButton(R.string.cancel, null)
                    .show()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(DeleteListingClickListener(this, dialog, 0))
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Arguments are positional, so their order must match DashboardScreenBinding's constructor;
     * swapping two ids of the same view type would still compile but bind the wrong views.
     */
    private fun bind(root: CoordinatorLayout) = DashboardScreenBinding(
        root,
        root.findViewById<MaterialButton>(R.id.btn_business_details),
        root.findViewById<LinearLayout>(R.id.listing_body),
        root.findViewById<MaterialButton>(R.id.btn_request_quote),
        root.findViewById<MaterialButton>(R.id.btn_reviews),
        root.findViewById<MaterialButton>(R.id.btn_brochure),
        root.findViewById<LinearLayoutCompat>(R.id.toolbar_layout),
        root.findViewById<MaterialCardView>(R.id.card_pictures),
        root.findViewById<MaterialTextView>(R.id.text_listing_name),
        root.findViewById<MaterialCardView>(R.id.card_seller),
        root.findViewById<MaterialCardView>(R.id.card_specifications),
        root.findViewById<MaterialCardView>(R.id.card_similar),
        root.findViewById<LinearLayoutCompat>(R.id.action_row),
        root.findViewById<ShapeableImageView>(R.id.image_seller_logo),
        root.findViewById<ShapeableImageView>(R.id.image_thumbnail),
        root.findViewById<CircularProgressIndicator>(R.id.progress_listing),
        root.findViewById<RatingBar>(R.id.rating_listing),
        root.findViewById<RecyclerView>(R.id.list_specifications),
        root.findViewById<RecyclerView>(R.id.list_pictures),
        root.findViewById<RecyclerView>(R.id.list_similar),
        root.findViewById<MaterialTextView>(R.id.text_seller_name),
        root.findViewById<MaterialTextView>(R.id.text_seller_address),
        root.findViewById<MaterialTextView>(R.id.text_seller_description),
        root.findViewById<MaterialTextView>(R.id.text_rating_count),
        root.findViewById<MaterialTextView>(R.id.text_enquiries),
        root.findViewById<MaterialTextView>(R.id.text_listing_status),
        root.findViewById<MaterialTextView>(R.id.text_reject_reason),
        root.findViewById<MaterialTextView>(R.id.text_value_eight),
        root.findViewById<MaterialTextView>(R.id.text_value_nine),
        root.findViewById<MaterialTextView>(R.id.text_value_ten),
        root.findViewById<MaterialTextView>(R.id.text_value_eleven),
        root.findViewById<MaterialTextView>(R.id.text_value_twelve),
        root.findViewById<MaterialTextView>(R.id.text_value_thirteen),
        root.findViewById<MaterialTextView>(R.id.text_specifications_title),
        root.findViewById<Toolbar>(R.id.toolbar),
        root.findViewById<MaterialTextView>(R.id.text_similar_title),
        root.findViewById<MaterialTextView>(R.id.text_see_more)
    )
}
