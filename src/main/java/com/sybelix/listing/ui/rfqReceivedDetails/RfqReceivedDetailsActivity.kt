/*
 * Shows one received RFQ, picked by the "RFQID" intent extra, and lets the seller act on it or
 * reject it. onCreate asks the view model for the RFQ, and observers on three LiveData streams
 * then drive the screen. The received stream fills the labels, the status colour, the action
 * buttons and the specification list. A successful accept opens MyQuotesActivity and closes this
 * screen. A successful reject shows a dialog and reloads. Several other events also reload the
 * RFQ: a launched screen finishing with result 100, a reject, and a loaded event that arrives
 * before any details exist. The reject menu item is kept in a field so both onCreateOptionsMenu
 * and the status handler can toggle it.
 */
package com.sybelix.listing.ui.rfqReceivedDetails

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.rfq2.SentRfqCancelledResponse
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.BusinessListingDetails
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.DetailData
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.RfqDetails
import com.sybelix.listing.business.domain.utils.enums.RFQStatus
import com.sybelix.listing.ui.listingDetails.ListingDetailsAdapter
import com.sybelix.listing.ui.myQuotes.MyQuotesActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.common.R as AppResources
import com.sybelix.listing.databinding.ActivityRfqReceivedDetailsBinding

@AndroidEntryPoint
class RfqReceivedDetailsActivity : Hilt_RfqReceivedDetailsActivity() {
    internal lateinit var binding: ActivityRfqReceivedDetailsBinding
    /**
     * The RFQ id taken from the intent in onCreate. The launcher callback, the reject observer and
     * the event collector all reload with it.
     */
    private lateinit var id: String
    var rfqId: String? = null
    var deliveryAddress: String? = null
    var listingDetails: BusinessListingDetails? = null
    var rfqDetails: RfqDetails? = null
    /**
     * Rebuilt only in the success branch of the received stream. The see-more listener reads it,
     * and that text is made visible only by the same branch.
     */
    internal lateinit var specList: MutableList<ViewDetailsModel>
    /**
     * Stays null until onCreateOptionsMenu runs. The status handler uses safe calls, so a status
     * that arrives earlier skips this and onCreateOptionsMenu works out the visibility itself.
     */
    private var menuItemReject: MenuItem? = null
    var businessListingId: String? = null
    var catalogId: String? = null
    var listingBusinessId: String? = null
    var quoteId: String? = null
    /**
     * A new adapter is created on every successful load and attached to the recycler, replacing
     * the previous one.
     */
    internal var specAdapter: ListingDetailsAdapter? = null

    internal val viewModel: RfqReceivedDetailsViewModel by viewModels()

    /**
     * A quote or negotiation screen that finishes with 100 (its done dialog) triggers a reload of this
     * RFQ, so the status and buttons reflect the new quote. Any other result leaves the screen as it is.
     */
    internal val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 100) {
                viewModel.getReceivedRfq(id)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRfqReceivedDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // The string template turns a missing extra into the text "null" instead of failing, so
        // the load still runs with that id.
        id = "${intent.getStringExtra("RFQID")}"


        // The load is requested before the observers below are attached. LiveData hands its latest
        // value to a newly attached observer, so a quick answer is not lost.
        viewModel.getReceivedRfq(id)


        // Everything starts hidden until a status arrives. Each status branch then chooses which
        // of the three buttons to show.
        showProgress(false)
        binding.tertiaryButton.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE
        binding.primaryButton.visibility = View.GONE
        binding.itemsRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
        }
        binding.seeMoreText.apply {
            // NONE (0) means no drawable on the start, top and bottom sides. Only the end side
            // gets the arrow.
            setCompoundDrawablesWithIntrinsicBounds(
                NONE, NONE, AppResources.drawable.arrow_down_tiny, NONE
            )

            // Show the full specification list
            setOnClickListener {
                specAdapter?.apply {
                    // specList is always built with arrayListOf, so this cast holds. It swaps the
                    // one-item preview for every remaining spec.
                    items = specList as ArrayList<Any>
                    notifyDataSetChanged()
                }
                visibility = View.GONE
            }
        }
        // All three buttons share one listener type and differ only in the index: 0 for secondary,
        // 1 for tertiary, 2 for primary.
        binding.secondaryButton.setOnClickListener(RfqActionClickListener(this, 0))
        binding.tertiaryButton.setOnClickListener(RfqActionClickListener(this, 1))
        binding.primaryButton.setOnClickListener(RfqActionClickListener(this, 2))

        viewModel.receivedRfqLiveData.observe(this) { data ->
            when (data) {
                is ErrorState -> {
                    showProgress(false)
                    CommonUtils.showShortToast(
                        context = this@RfqReceivedDetailsActivity,
                        message = data.exception.message
                    )
                }

                is LoadingState -> {
                    showProgress(data.isLoading)
                }


                is SuccessState<*> -> {
                    showProgress(false)
                    // The received stream must carry DetailData on success. Any other payload
                    // makes this hard cast throw.
                    val details = data.data as DetailData
                    with(binding) {

                        val rfqDetail = details.rfqDetails
                        val rfqStatus = rfqDetail.status
                        rfqId = rfqDetail.ID
                        // Compares against the string resource rather than RFQStatus. A match
                        // rebuilds the menu, and onCreateOptionsMenu then hides the reject item
                        // because rejected is not in its list.
                        if (rfqStatus == getString(R.string.rejected)) {
                            invalidateOptionsMenu()
                        }
                        deliveryAddress = details.deliveryAddress
                        // Stores the listing in the field. The local of the same name on the next
                        // line shadows it for the rest of this block.
                        this@RfqReceivedDetailsActivity.listingDetails = details.businessListingDetails
                        val listingDetails = details.businessListingDetails
                        this@RfqReceivedDetailsActivity.rfqDetails = rfqDetail
                        businessListingId = details.bussinessListingId
                        catalogId = details.catalogId
                        listingBusinessId = details.businessId
                        // The quote id is overwritten only when the response carries one.
                        // Otherwise the value from an earlier load is kept.
                        details.quoteId?.let { id ->
                            quoteId = id
                        }
                        val listingPrice = listingDetails.listingPrice
                        // An empty price or a bare "/" hides the label. Any other value is
                        // prefixed, so "500" shows as "₹ 500".
                        if (listingPrice.isEmpty() || listingPrice == "/") {
                            labelTwoText.visibility = View.GONE
                        } else {
                            labelTwoText.text = "₹ $listingPrice"
                            labelTwoText.visibility = View.VISIBLE
                        }

                        val minimumQuantity = listingDetails.minimumOrder
                        // Uses isBlank, whereas the price check above uses isEmpty. A
                        // whitespace-only minimum order is hidden, but a whitespace-only price
                        // would still show.
                        if (minimumQuantity.isBlank()) {
                            labelFourText.visibility = View.GONE
                        } else {
                            labelFourText.text = "${getString(R.string.minimum_order)} $minimumQuantity"
                            labelFourText.visibility = View.VISIBLE
                        }
                        labelFiveText.text = listingDetails.productName

                        labelThreeText.text = CommonUtils.shortenAddress(listingDetails.address)
                        // The id label and the unique id are joined with no separator, so the
                        // resource text must carry its own spacing.
                        val rfqIdText = "${
                            binding.root.context.getString(R.string.id)
                        }${rfqDetail.RFQUniqueId}"
                        valueTwoText.text = rfqIdText
                        val expectedPrice = "₹ ${rfqDetail.expectedPrice}"
                        labelOneText.text = expectedPrice
                        valueOneText.text = rfqDetail.requiredQuantity
                        fieldFiveView.text = rfqStatus
                        // A status that matches none of these labels leaves the buttons and the
                        // reject item as they were and keeps the default text colour.
                        when (rfqStatus) {
                            RFQStatus.SENT.label -> {
                                tertiaryButton.visibility = View.GONE
                                secondaryButton.visibility = View.GONE
                                primaryButton.visibility = View.GONE
                                fieldFiveView.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqReceivedDetailsActivity,
                                        R.color.sent
                                    )
                                )
                                // Only sent and received RFQs show the reject item.
                                // onCreateOptionsMenu applies the same rule when it builds the
                                // menu.
                                menuItemReject?.isVisible = true
                            }

                            RFQStatus.RECEIVED.label -> {
                                tertiaryButton.visibility = View.GONE
                                // The received state is the only one that shows the secondary
                                // button, the one wired with index 0.
                                secondaryButton.visibility = View.VISIBLE
                                primaryButton.visibility = View.GONE
                                fieldFiveView.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqReceivedDetailsActivity,
                                        R.color.received
                                    )
                                )
                                menuItemReject?.isVisible = true
                            }

                            RFQStatus.NEGOTIATION.label -> {
                                secondaryButton.visibility = View.GONE
                                // In negotiation, the tertiary and primary buttons appear only
                                // while negotiatingFlag is set. Otherwise no action button is
                                // shown.
                                if (rfqDetail.negotiatingFlag) {
                                    tertiaryButton.visibility = View.VISIBLE
                                    primaryButton.visibility = View.VISIBLE
                                } else {
                                    tertiaryButton.visibility = View.GONE
                                    primaryButton.visibility = View.GONE
                                }

                                fieldFiveView.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqReceivedDetailsActivity,
                                        R.color.negotiation
                                    )
                                )
                                menuItemReject?.isVisible = false
                            }

                            RFQStatus.RESPONDED.label -> {
                                tertiaryButton.visibility = View.GONE
                                secondaryButton.visibility = View.GONE
                                primaryButton.visibility = View.GONE
                                fieldFiveView.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqReceivedDetailsActivity,
                                        R.color.responded
                                    )
                                )
                                menuItemReject?.isVisible = false
                            }

                            RFQStatus.REJECTED.label -> {
                                tertiaryButton.visibility = View.GONE
                                secondaryButton.visibility = View.GONE
                                primaryButton.visibility = View.GONE
                                fieldFiveView.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqReceivedDetailsActivity,
                                        R.color.rejected
                                    )
                                )

                                menuItemReject?.isVisible = false
                            }

                            RFQStatus.CANCELLED.label -> {
                                tertiaryButton.visibility = View.GONE
                                secondaryButton.visibility = View.GONE
                                primaryButton.visibility = View.GONE
                                fieldFiveView.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqReceivedDetailsActivity,
                                        R.color.cancelled
                                    )
                                )
                                menuItemReject?.isVisible = false
                            }

                            RFQStatus.IN_CART.label -> {
                                tertiaryButton.visibility = View.GONE
                                secondaryButton.visibility = View.GONE
                                primaryButton.visibility = View.GONE
                                // In-cart RFQs reuse the sent colour.
                                fieldFiveView.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqReceivedDetailsActivity,
                                        R.color.sent
                                    )
                                )
                                menuItemReject?.isVisible = false
                            }
                        }
                        val createdDate = rfqDetail.createdAt
                        // On API 26 and above the timestamp is formatted to local time. Older
                        // devices show the raw createdAt text.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            fieldFourView.text = CommonUtils.toLocalTimeText(createdDate)
                        } else {
                            fieldFourView.text = createdDate
                        }
                        captionText.text = details.deliveryAddress

                        // A fresh list on every load, so repeated loads do not pile up entries.
                        // addAll copies references, so the edits below change the model objects
                        // inside rfqDetail.additionalDetails too.
                        specList = arrayListOf()
                        specList.addAll(rfqDetail.additionalDetails)
                        // Append the values of dependent fields to the field they depend on
                        for (item in specList) {
                            if (item.fieldDependendent?.isNotEmpty() == true) {
                                // A nested pass over the same list, quadratic in its size. Only
                                // values change here, never the list structure, so the iteration
                                // stays valid.
                                for (list in specList) {
                                    if (item.fieldDependendent == list.fieldKey) {
                                        if (item.fieldType == "dropdownField") {
                                            list.valueString = "${list.valueString} ${item.valueString}"
                                        } else {
                                            item.valueString = "${item.valueString} ${list.valueString}"
                                        }
                                    }
                                }
                            }
                        }
                        // A dependent dropdown's value has already been merged into its target, so
                        // it is dropped. filter builds a copy first, so removeAll does not change
                        // the list while it is being read.
                        specList.removeAll(specList.filter {
                            it.fieldType == "dropdownField" && !it.fieldDependendent.isNullOrEmpty()
                        })

                        specList.removeAll(specList.filter {
                            // Drops specs that have neither non-blank text nor array values, so
                            // empty rows never reach the adapter.
                            it.valueString.trim().isEmpty() && it.valueArray.isEmpty()
                        })


                        // With nothing left to show, the whole specification card is hidden.
                        if (specList.isEmpty()) {
                            cardView.visibility = View.GONE
                        }
                        headerText.text = rfqDetail.name
                        val userDetails = details.buyerDetails
                        // Buyer details may be null. A missing business name hides the whole first
                        // section, while a missing email or mobile shows "NA".
                        if (userDetails?.businessName?.isNotEmpty() == true) {
                            fieldOneView.text = userDetails?.businessName
                        } else {
                            firstSection.visibility = View.GONE
                        }
                        if (userDetails?.email?.isNotEmpty() == true) {
                            fieldTwoView.text = userDetails?.email
                        } else {
                            fieldTwoView.text = "NA"
                        }
                        if (userDetails?.mobile?.isNotEmpty() == true) {
                            fieldThreeView.text = userDetails?.mobile
                        } else {
                            fieldThreeView.text = "NA"
                        }
                        // With more than one spec, only the first is shown, behind see-more. For
                        // example, three specs show one row, and tapping see-more shows all three.
                        // Zero or one spec shows the list directly.
                        if (specList.size > 1) {
                            val partialSpec = arrayListOf<ViewDetailsModel>()
                            partialSpec.add(specList[0])
                            specAdapter =
                                ListingDetailsAdapter().apply {
                                    // A copy of the preview list, so the adapter does not share
                                    // partialSpec.
                                    items = ArrayList(partialSpec)
                                }
                            itemsRecycler.adapter = specAdapter
                            seeMoreText.visibility = View.VISIBLE
                        } else {
                            specAdapter =
                                ListingDetailsAdapter().apply {
                                    items = specList as ArrayList<Any>
                                }
                            itemsRecycler.adapter = specAdapter
                            seeMoreText.visibility = View.GONE
                        }
                        // Reset on every load, because the click listener hides this text once the
                        // list is expanded.
                        seeMoreText.text = getString(R.string.see_more)

                    }
                }
            }
        }

        // On accept success, the buttons are hidden and the user is taken to MyQuotesActivity.
        // This screen then finishes, so Back does not return to an RFQ that has already been acted
        // on.
        viewModel.acceptedRfqLiveData.observe(this) { data ->
            when (data) {
                is ErrorState -> {
                    CommonUtils.showLongToast(
                        context = this@RfqReceivedDetailsActivity,
                        message = data.exception.message
                    )

                }

                is LoadingState -> {
                    showProgress(data.isLoading)
                }

                is SuccessState<*> -> {

                    with(binding) {
                        primaryButton.visibility = View.GONE
                        secondaryButton.visibility = View.GONE
                        tertiaryButton.visibility = View.GONE
                        val intent = Intent(
                            this@RfqReceivedDetailsActivity,
                            MyQuotesActivity::class.java
                        )

                        startActivity(intent)
                        finish()
                    }
                }
            }
        }


        viewModel.rejectedRfqLiveData.observe(this) { data ->
            when (data) {
                is ErrorState -> {
                    CommonUtils.showLongToast(
                        context = this@RfqReceivedDetailsActivity,
                        message = data.exception.message
                    )

                }

                is LoadingState -> {
                    showProgress(data.isLoading)
                }

                is SuccessState<*> ->
                    if ((data.data as? SentRfqCancelledResponse)?.message == getString(R.string.rfq_rejected_success)) {
                        val builder =
                            MaterialAlertDialogBuilder(
                                this,
                                AppResources.style.MaterialAlertDialog_Rounded
                            )
                        val dialogView = LayoutInflater.from(this)
                            .inflate(R.layout.dialog_reject_rfq_success, null, false)
                        builder.setView(dialogView)

                        // The dialog cannot be closed by tapping outside it, so it has to be
                        // dismissed with its button.
                        val dialog = builder.create()
                        dialog.apply {
                            setCanceledOnTouchOutside(false)
                        }.show()
                        // The button is looked up after show(), once the dialog's content view is
                        // in place. The !! assumes the inflated layout contains this id.
                        dialog.findViewById<MaterialButton>(AppResources.id.dialogButton)!!
                            .setOnClickListener {
                                dialog.dismiss()
                            }

                        // Reloads so the rejected status hides the reject item and all three
                        // buttons.
                        viewModel.getReceivedRfq(id)
                    }
            }
        }

        // Reloads only when no details have been stored yet, so a loaded event that comes after a
        // load does not fetch again.
        CommonUtils.collectLatestFlow(this, viewModel.eventFlow) { viewEvent ->
            if (viewEvent == RfqReceivedDetailsLoaded) {
                if (rfqDetails == null) {
                    viewModel.getReceivedRfq(id)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            // Opens a yes/cancel confirmation dialog. The reject request is sent only from the yes
            // button.
            R.id.action_reject_rfq -> {
                val builder =
                    MaterialAlertDialogBuilder(
                        this,
                        R.style.MaterialAlertDialog_Rounded
                    )
                val dialogView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_cancel_rfq_confirmation, null)
                builder.setView(dialogView)

                val dialog = builder.create()
                // The dialog is shown before its views are looked up, because its content view
                // does not exist until then.
                dialog.show()
                dialog.findViewById<MaterialTextView>(R.id.text_title)!!.text =
                    getString(R.string.reject_confirmation)
                dialog.findViewById<MaterialTextView>(R.id.text_content)!!.text =
                    getString(R.string.content_reject_rfq)
                val btnYes = dialog.findViewById<MaterialButton>(R.id.btn_yes)
                val btnCancel = dialog.findViewById<MaterialButton>(R.id.btn_cancel)
                btnYes!!.text = getString(R.string.text_yes)
                btnCancel!!.text = getString(R.string.btn_cancel)

                btnYes.setOnClickListener {
                    dialog.dismiss()
                    // rfqDetails is set before any code path makes this item visible. Both
                    // onCreateOptionsMenu and the status handler show it only for a loaded sent or
                    // received RFQ.
                    viewModel.rejectReceivedRfq(rfqDetails!!.ID)
                }

                btnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the indicator keeps its space and hiding it does not
     * shift the layout.
     */
    private fun showProgress(show: Boolean) {
        with(binding) {
            progressIndicator.visibility = if (show) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_rfq_received_details, menu)
        // The item is kept in a field so the status handler can toggle it. An answer can come before
        // the first frame builds the menu, so the item shows what the loaded status allows: rejection
        // of a sent or received RFQ.
        menuItemReject = menu.findItem(R.id.action_reject_rfq)
        // A null rfqDetails gives a null status, which is not in the list, so the item stays
        // hidden until an RFQ is loaded.
        menuItemReject?.isVisible = rfqDetails?.status in listOf(RFQStatus.SENT.label, RFQStatus.RECEIVED.label)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Left empty, so connectivity changes get no reaction on this screen.
     */
    override fun showNetworkSnackBar(isConnected: Boolean) {}

    companion object {
        /**
         * Zero passed as a drawable id means "no drawable" for that side of the text.
         */
        private const val NONE = 0
    }
}
