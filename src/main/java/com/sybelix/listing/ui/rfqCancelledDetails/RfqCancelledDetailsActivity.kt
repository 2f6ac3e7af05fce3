/*
 * Shows the details of one cancelled RFQ, looked up by the id passed in the launching intent.
 * onCreate sets up the toolbar, two vertical lists and two "see more" toggles, then asks the view
 * model to load the RFQ. It observes detailLiveData: a loading state drives the progress
 * indicator, an error hides it and shows a toast, and a success fills the price, order, product,
 * RFQ, seller and specification views. Both specification lists go through the same steps:
 * dependent fields are merged, empty rows are dropped, and the list is capped for display. An
 * event-flow collector shares the isRfqLoaded flag with the observer, so the details are requested
 * again only if no successful load has arrived yet.
 */
package com.sybelix.listing.ui.rfqCancelledDetails

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.trimmedLength
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.collectLatestFlow
import com.sybelix.common.business.domain.utils.shortenAddress
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.business.domain.utils.toLocalTimeText
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.utils.enums.RFQStatus
import com.sybelix.listing.ui.listingDetails.ListingDetailsAdapter
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import app.rfq.SentData
import binding.ActivityRfqSentDetailsBinding
import com.sybelix.listing.R.color as ColorRes
import app.res2.DrawableResources
import app.resources2.StringResources
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.TextExpander

/**
 * Hilt injects into this activity through its Hilt_ base class, which is what lets viewModels()
 * build a view model that takes injected dependencies.
 */
@AndroidEntryPoint
class RfqCancelledDetailsActivity : Hilt_RfqCancelledDetailsActivity() {

    /**
     * Assigned at the start of onCreate, so showLoading and every view access must run after the
     * inflate call.
     */
    private lateinit var binding: ActivityRfqSentDetailsBinding
    /**
     * Created lazily and scoped to this activity, so it outlives configuration changes; onCreate
     * still asks it for the RFQ again each time it runs.
     */
    private val viewModel: RfqCancelledDetailsViewModel by viewModels()
    /**
     * Kept as a field because the event collector reuses it to request the same RFQ a second time.
     */
    private lateinit var id: String
    /**
     * Adapter for the listing's specification rows; it shows either every row or only the first
     * four.
     */
    internal var specListAdapter: ListingDetailsAdapter? = null
    /**
     * Merged and filtered specification rows of the listing, rebuilt on every successful load and
     * readable across the module.
     */
    internal lateinit var specList: MutableList<ViewDetailsModel>
    /**
     * Adapter created for the RFQ's own detail rows; it is created with no rows.
     */
    internal var specListRFQAdapter: ListingDetailsAdapter? = null
    /**
     * Full filtered set of the RFQ's additional detail rows, kept apart from what its adapter
     * currently holds.
     */
    internal lateinit var specListRFQ: MutableList<ViewDetailsModel>
    /**
     * Becomes true on the first success and is never cleared here, so it stops the event collector
     * from fetching again.
     */
    private var isRfqLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation has to happen before setContentView and before any binding field is touched.
        binding = ActivityRfqSentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar must be installed as the action bar before supportActionBar returns it for
        // the back-icon setup below.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // Kotlin's toString on a null String? returns the text "null", so a missing RFQID extra
        // does not crash here; it sends the id "null" to the view model.
        id = (intent.getStringExtra("RFQID") as String?).toString()
        //<editor-fold desc="Api - getRfqDetails">
        viewModel.getCancelRfq(id)
        //</editor-fold>
        showLoading(false)
        //<editor-fold desc="recyclerViewSpecifications">
        binding.recyclerViewSpecifications.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Tells RecyclerView that changes to the adapter's contents do not change the list's
            // own size, so it can skip a layout pass.
            setHasFixedSize(true)
        }
        //</editor-fold>
        //<editor-fold desc="recyclerViewRfq">
        binding.recyclerViewRfq.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }
        //</editor-fold>
        binding.seeMoreSpecificationText.apply {
            // Puts the down arrow in the end (right) slot at its intrinsic size; each zero means
            // no drawable on that side.
            setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                DrawableResources.arrow_down_tiny,
                0
            )
            // The specifications toggle gets 0 and the RFQ toggle below gets 1, so the same
            // listener class can tell the two sections apart.
            setOnClickListener(SpecToggleClickListener(this@RfqCancelledDetailsActivity, binding, 0))
        }
        binding.seeMoreRfqText.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                DrawableResources.arrow_down_tiny,
                0
            )
            setOnClickListener(SpecToggleClickListener(this@RfqCancelledDetailsActivity, binding, 1))
        }
        //<editor-fold desc="DetailLiveData Observer">
        viewModel.detailLiveData.observe(this@RfqCancelledDetailsActivity) { dataState ->
            when (dataState) {
                is ErrorState -> {
                    showLoading(false)
                    dataState.exception.toString()
                    // Shows the exception's message, which can be null.
                    showShortToast(dataState.exception.message)
                }

                is LoadingState -> showLoading(dataState.isLoading)

                is SuccessState -> {
                    showLoading(false)
                    // Assumes the success payload is SentData; any other type throws
                    // ClassCastException here.
                    val data = dataState.data as SentData
                    data.apply {
                        // Set before the views are filled, so a later RfqCancelledDetailsLoaded
                        // event never requests the details again, even if something below throws.
                        isRfqLoaded = true
                        val businessDetails = this.businessListingDetails
                        //<editor-fold desc="Price Display">
                        val hasPrice = !businessDetails.listingPrice.isNullOrEmpty()
                        binding.listingPriceText.apply {
                                // The price shows only when it is non-null, non-empty and not
                                // exactly "/"; for example "1200" becomes "₹ 1200", while "/" or
                                // "" hides the view.
                                if (hasPrice && businessDetails.listingPrice != "/") {
                                    text = "\u20b9 " + businessDetails.listingPrice
                                    visibility = View.VISIBLE
                                } else {
                                    visibility = View.GONE
                                }
                            }
                        //</editor-fold>
                        //<editor-fold desc="Minimum Order & Unit Display">
                        binding.minimumOrderText.apply {
                            // trimmedLength ignores leading and trailing whitespace, so a null,
                            // empty or "  " value hides the row, and "10 kg" is put into the
                            // minimum_order pattern.
                            if ((businessDetails.minimumOrder?.trimmedLength() ?: 0) == 0)
                                visibility = View.GONE
                            else {
                                // Formats the value with the localized pattern, so that resource
                                // must contain one placeholder.
                                text = String.format(
                                    getString(StringResources.minimum_order),
                                    businessDetails.minimumOrder
                                )
                                visibility = View.VISIBLE
                            }
                        }
                        //</editor-fold>
                        binding.productNameText.text = businessDetails.productName
                        val address = shortenAddress(businessDetails.address)
                        binding.locationText.text = address
                        "${getString(StringResources.id)}${rfqDetails.RFQUniqueId}".also {
                            binding.rfqIdText.text = it
                        }
                        ("\u20b9 " + rfqDetails.expectedPrice).also {
                            binding.expectedPriceText.text = it
                        }
                        // The required quantity is shown exactly as received, with no unit or
                        // formatting added.
                        binding.requiredQuantityText.text = rfqDetails.requiredQuantity
                        rfqDetails.createdAt.let { createdAt ->
                            binding.textRfqDate.apply {
                                // toLocalTimeText is called only on API 26 and above; older
                                // devices show the raw createdAt string.
                                text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                    toLocalTimeText(createdAt) else createdAt // Handle older devices
                            }
                        }
                        // The status text is matched against the RFQStatus labels; a status that
                        // matches none keeps whatever text colour the view already had.
                        rfqDetails.status.let { status ->
                            binding.textRfqType.text = status
                            // Set Status Color
                            when (status) {
                                // Each branch sets one colour resource; IN_CART at the end uses
                                // the same colour as SENT.
                                RFQStatus.SENT.label -> binding.textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqCancelledDetailsActivity,
                                        ColorRes.sent
                                    )
                                )

                                RFQStatus.RECEIVED.label -> binding.textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqCancelledDetailsActivity,
                                        ColorRes.received
                                    )
                                )

                                RFQStatus.NEGOTIATION.label -> binding.textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqCancelledDetailsActivity,
                                        ColorRes.negotiation
                                    )
                                )
                                RFQStatus.RESPONDED.label -> binding.textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqCancelledDetailsActivity,
                                        ColorRes.responded
                                    )
                                )
                                RFQStatus.REJECTED.label -> binding.textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqCancelledDetailsActivity,
                                        ColorRes.rejected
                                    )
                                )
                                RFQStatus.CANCELLED.label -> binding.textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqCancelledDetailsActivity,
                                        ColorRes.cancelled
                                    )
                                )
                                // IN_CART has no colour of its own and reuses the sent colour.
                                RFQStatus.IN_CART.label -> binding.textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqCancelledDetailsActivity,
                                        ColorRes.sent
                                    )
                                )
                            }
                        }
                        // Shown as received; unlike the seller location, it is not assembled from
                        // parts.
                        binding.deliveryAddressText.text = deliveryAddress
                        //<editor-fold desc="Product Description">
                        if (!businessDetails.productDescription.isNullOrEmpty()) {
                            val productDescription =
                                businessDetails.productDescription
                            if (productDescription.isNotEmpty()) {
                                binding.productDescriptionText.text = productDescription
                                val moreString =
                                    getString(StringResources.see_more)
                                val lessString =
                                    getString(StringResources.see_less)
                                // The expander gets the description view and the localized see
                                // more and see less labels.
                                TextExpander(
                                    binding.productDescriptionText,
                                    moreString,
                                    lessString
                                )
                            }
                        }
                        //</editor-fold>
                        val aboutSeller = aboutSeller
                        //<editor-fold desc="Seller Image">
                        Glide.with(applicationContext)
                            .load(aboutSeller.image)
                            .placeholder(DrawableResources.square_image__business_placeholder)
                            .error(DrawableResources.square_image__business_placeholder)
                            .into(binding.sellerImage)
                        //</editor-fold>
                        //<editor-fold desc="Is Gst Verified">
                        if (aboutSeller.gstFlag)
                            // The GST badge shows only when gstFlag is true; otherwise it takes no
                            // layout space.
                            binding.gstButton.visibility = View.VISIBLE
                        else
                            binding.gstButton.visibility = View.GONE
                        //</editor-fold>
                        binding.sellerCompanyText.text = aboutSeller.companyName
                        //<editor-fold desc="Seller Location">
                        aboutSeller.address.also {
                            // Joins the parts as "line1, line2, city, state - pincode"; string
                            // templates print a null part as "null".
                            binding.sellerLocationText.text =
                                "${it.addressLine1}, ${it.addressLine2}, ${it.city}, ${it.state} - ${it.pincode}"
                        }
                        //</editor-fold>
                        //<editor-fold desc="Business Specification">
                        specList = mutableListOf()
                        // Specification details come first and additional details after them, and
                        // the rows keep that order in the display.
                        specList.addAll(businessDetails.specificationDetails as List<ViewDetailsModel>)
                        specList.addAll(businessDetails.additionalDetails as List<ViewDetailsModel>)
                        // Merge values of dependent items
                        specList.forEach { item ->
                            if (!item.fieldDependendent.isNullOrEmpty()) {
                                // Nested pass over the list: each row that names a
                                // fieldDependendent is paired with every row whose fieldKey equals
                                // that name. Only values change, not the list's structure, so
                                // iterating the same list inside itself is fine.
                                specList.forEach { secondaryItem ->
                                    if (item.fieldDependendent.equals(secondaryItem.fieldKey)) {
                                        // A dependent dropdown's value is appended to its
                                        // target's; for example unit "kg" depending on weight "50"
                                        // gives "50 kg", and the dropdown row is removed
                                        // afterwards. Any other dependent row takes its target's
                                        // value at its own end instead.
                                        if (item.fieldType == "dropdownField") secondaryItem.valueString =
                                            secondaryItem.valueString + " " + item.valueString
                                        else item.valueString =
                                            item.valueString + " " + secondaryItem.valueString
                                    }
                                }
                            }
                        }
                        // Collect dependent items to be removed
                        val dependentItems =
                            specList.filter { it.fieldType == "dropdownField" && !it.fieldDependendent.isNullOrEmpty() }
                        // Remove dependent items
                        specList.removeAll(dependentItems)
                        // Filter list
                        val invalidItems = specList.filter {
                            ((it.valueString?.trimmedLength() ?: 0) == 0) && it.valueArray.isNullOrEmpty()
                        }
                        // Remove invalid items
                        specList.removeAll(invalidItems)
                        // This only hides the title; nothing here shows it again if a later load
                        // has rows.
                        if (specList.isEmpty()) binding.titleSpecificationText.visibility = View.GONE
                        // More than four rows shows the first four and the toggle; for example 6
                        // rows shows 4 plus "see more", while exactly 4 shows all with no toggle.
                        if (specList.size > 4) {
                            val first4Items = specList.take(4) as ArrayList<Any>
                            specListAdapter =
                                ListingDetailsAdapter().apply { items = first4Items }
                            binding.recyclerViewSpecifications.adapter =
                                specListAdapter
                            binding.seeMoreSpecificationText.visibility = View.VISIBLE
                        } else {
                            specListAdapter =
                                ListingDetailsAdapter().apply { items = specList as ArrayList<Any> }
                            binding.recyclerViewSpecifications.adapter =
                                specListAdapter
                            binding.seeMoreSpecificationText.visibility = View.GONE
                        }
                        // Resets the toggle label to "see more" on every load, to match the
                        // collapsed list.
                        binding.seeMoreSpecificationText.text = getString(StringResources.see_more)
                        //</editor-fold>
                        //<editor-fold desc="RFQ Specification">
                        specListRFQ = mutableListOf()
                        // The RFQ section uses only the RFQ's additional details and runs them
                        // through the same merge and filter steps as the listing specifications.
                        specListRFQ.addAll(rfqDetails.additionalDetails as List<ViewDetailsModel>)

                        // Merge values of dependent items
                        specListRFQ.forEach { item ->
                            if (!item.fieldDependendent.isNullOrEmpty()) {
                                // Same merge rule as the listing specifications: a dependent
                                // dropdown's value is added to its target's, and any other
                                // dependent row takes its target's value.
                                specListRFQ.forEach { secondaryItem ->
                                    if (item.fieldDependendent.equals(secondaryItem.fieldKey)) {
                                        if (item.fieldType == "dropdownField") secondaryItem.valueString =
                                            secondaryItem.valueString + " " + item.valueString
                                        else item.valueString =
                                            item.valueString + " " + secondaryItem.valueString
                                    }
                                }
                            }
                        }
                        // Collect dependent items to be removed
                        val dependentItemsRfq =
                            specListRFQ.filter { it.fieldType == "dropdownField" && !it.fieldDependendent.isNullOrEmpty() }
                        // Remove dependent items
                        specListRFQ.removeAll(dependentItemsRfq)
                        // Filter list
                        val invalidItemsRfq = specListRFQ.filter {
                            ((it.valueString?.trimmedLength() ?: 0) == 0) && it.valueArray.isNullOrEmpty()
                        }
                        // Remove invalid items
                        specListRFQ.removeAll(invalidItemsRfq)
                        // The RFQ toggle shows whenever at least one RFQ row survives filtering,
                        // because those rows start collapsed.
                        if (specListRFQ.isNotEmpty()) {
                            binding.seeMoreRfqText.visibility = View.VISIBLE
                            binding.seeMoreRfqText.text =
                                getString(StringResources.see_more)
                        } else {
                            binding.seeMoreRfqText.visibility = View.GONE
                        }
                        // The RFQ adapter starts with no rows; the full filtered set stays in
                        // specListRFQ.
                        val rfqList = mutableListOf<ViewDetailsModel>()
                        specListRFQAdapter = ListingDetailsAdapter().apply {
                            items = ArrayList(rfqList)
                        }
                        //</editor-fold>
                    }
                }

                else -> {}
            }
        }
        //</editor-fold>
        //<editor-fold desc="EventFlow Collector">
        collectLatestFlow((viewModel.eventFlow)) { uiState ->
            when (uiState) {
                // Requests the details again only if no success has been seen; for example after
                // an error state, this event triggers a second getCancelRfq(id).
                RfqCancelledDetailsLoaded -> {
                    if (!isRfqLoaded)
                        viewModel.getCancelRfq(id)
                }

                else -> {}
            }
        }
        //</editor-fold>
    }

    /**
     * INVISIBLE hides the indicator but keeps its layout space, so the views around it do not
     * shift.
     */
    private fun showLoading(isVisible: Boolean) {
        binding.progressIndicator.apply {
            visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }
    }


    /**
     * The toolbar's up arrow is reported as android.R.id.home and closes this screen; any other
     * item goes to the default handling.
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

    /**
     * Network status changes show no snackbar on this screen.
     */
    override fun showNetworkSnackBar(isError: Boolean) {}

    companion object {
        const val DEFAULT_STATE = 0
    }

}
