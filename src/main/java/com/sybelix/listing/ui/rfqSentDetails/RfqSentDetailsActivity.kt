/*
 * Shows the details of one sent RFQ, named by the "RFQID" intent extra, and lets the user cancel
 * it while its status is SENT. onCreate asks RfqSentDetailsViewModel for the data and observes two
 * states. rfqResultState fills the listing, RFQ, seller and specification views. rfqEventState
 * opens a success dialog when it succeeds. The Cancel menu item's visibility depends on rfqType,
 * which only the result observer sets, and the menu and the result can arrive in either order, so
 * both set it. A RfqSentDetailsLoaded event from eventFlow requests the data again while none has
 * been applied.
 */
package com.sybelix.listing.ui.rfqSentDetails

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.R
import com.sybelix.common.R as CommonR
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.utils.enums.RFQStatus
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.DismissDialogClickListener
import com.sybelix.listing.ui.listingDetails.ListingDetailsAdapter
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import binding.ActivityRfqSentDetailsBinding
import app.rfq.SentData
import state.Resource
import state.SuccessState
import state.LoadingState
import state.ErrorState
import ui.TextExpander

/**
 * Hilt injects the view model through the generated Hilt_RfqSentDetailsActivity base. All view
 * setup and observation happens once, in onCreate.
 */
@AndroidEntryPoint
class RfqSentDetailsActivity : Hilt_RfqSentDetailsActivity() {
    private lateinit var binding: ActivityRfqSentDetailsBinding
    /**
     * Holds the id from the intent. The retry in the eventFlow collector reuses it.
     */
    internal lateinit var rfqId: String
    /**
     * Stays null until onCreateOptionsMenu inflates the menu, so every write to it uses a safe
     * call.
     */
    private var menuItemCancel: MenuItem? = null
    /**
     * Assigned only in the success branch of rfqResultState, so reading it before the first
     * successful result throws UninitializedPropertyAccessException.
     */
    internal lateinit var specList: MutableList<ViewDetailsModel>
    /**
     * Like specList, assigned only when a result succeeds. It holds the RFQ's own additional
     * details after merging and filtering.
     */
    internal lateinit var rfqSpecList: MutableList<ViewDetailsModel>
    var specAdapter: ListingDetailsAdapter? = null
    internal var rfqSpecAdapter: ListingDetailsAdapter? = null
    /**
     * Stays null until a successful result copies rfqDetails.ID into it. The eventFlow collector
     * treats null as "not loaded yet".
     */
    private var rfqNumber: String? = null
    /**
     * Status label of the loaded RFQ. It picks the status colour, and onCreateOptionsMenu compares
     * it with RFQStatus.SENT.label.
     */
    private var rfqType: String? = null
    /**
     * Created by the viewModels delegate, so it is scoped to this activity and keeps its state
     * across configuration changes.
     */
    internal val viewModel: RfqSentDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRfqSentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
                setDisplayHomeAsUpEnabled(true)
            }
            // Casting to String? and calling toString() never throws. A missing extra becomes the
            // four-letter text "null" and is passed on to getSentRfq.
            rfqId = (intent.getStringExtra("RFQID") as String?).toString()
            // The request starts before the observers below are attached. They are registered in
            // the same onCreate, so they are in place before the activity starts and can receive
            // what the request posts.
            viewModel.getSentRfq(rfqId)
            // The progress indicator starts hidden. LoadingState values from either observer show
            // and hide it afterwards.
            setLoading(false)
            with(recyclerViewSpecifications) {
                layoutManager = LinearLayoutManager(recyclerViewSpecifications.context, LinearLayoutManager.VERTICAL, false)
                setHasFixedSize(true)
            }
            with(recyclerViewRfq) {
                layoutManager = LinearLayoutManager(recyclerViewRfq.context, LinearLayoutManager.VERTICAL, false)
                setHasFixedSize(true)
            }
            // Both toggles start with the down arrow. They share SpecToggleListener, which gets
            // this activity, the binding and 0 for the listing specifications.
            seeMoreSpecificationText.apply {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_tiny, 0)
            }.setOnClickListener(SpecToggleListener(this@RfqSentDetailsActivity, this@with, 0))

            // Same toggle as above, but it passes 1 for the RFQ details list.
            seeMoreRfqText.apply {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_tiny, 0)
            }.setOnClickListener(SpecToggleListener(this@RfqSentDetailsActivity, this@with, 1))
            // This state is separate from the details result. Its success shows the non-cancelable
            // dialog from showDialogScreen, and its errors only show a toast.
            viewModel.rfqEventState.observe(this@RfqSentDetailsActivity) {
                when (it) {
                    is ErrorState -> {
                        CommonUtils.showLongToast(this@RfqSentDetailsActivity, it.exception.message)
                    }

                    is LoadingState -> setLoading(it.isLoading)
                    is SuccessState -> {
                        showDialogScreen()
                    }
                }
            }

            // Each success redraws the whole screen from a SentData and rebuilds both
            // specification lists from scratch.
            viewModel.rfqResultState.observe(this@RfqSentDetailsActivity) {
                when (it) {
                    is ErrorState -> {
                        setLoading(false)
                        it.exception.toString()
                        CommonUtils.showLongToast(this@RfqSentDetailsActivity, it.exception.message)
                    }

                    is LoadingState -> setLoading(it.isLoading)
                    is SuccessState -> {
                        setLoading(false)
                        val rfqResult = it.data as SentData
                        val rfqDetails = rfqResult.rfqDetails
                        // Setting rfqNumber here marks the data as loaded, which stops the retry
                        // in the eventFlow collector.
                        rfqNumber = rfqDetails.ID
                        rfqType = rfqDetails.status
                        val listingDetails = rfqResult.businessListingDetails
                        listingPriceText.run {
                            // The price row is hidden when the price is empty or exactly "/". Any
                            // other value shows with a rupee prefix, so "1200" becomes "₹ 1200".
                            if (listingDetails.listingPrice.isEmpty() || listingDetails.listingPrice == "/") {
                                visibility = View.GONE
                            } else {
                                text = StringBuilder("₹ ").append(listingDetails.listingPrice).toString()
                                visibility = View.VISIBLE
                            }
                        }

                        minimumOrderText.run {
                            // Blank minimum orders hide the row. Otherwise the text is the
                            // localized label, a space and the value.
                            if (BuyLeadsHelper.trimmedLength(listingDetails.minimumOrder) == 0) {
                                visibility = View.GONE
                            } else {
                                text = StringBuilder(getString(R.string.minimum_order)).append(" ")
                                    .append(listingDetails.minimumOrder).toString()
                                visibility = View.VISIBLE
                            }
                        }
                        productNameText.text = listingDetails.productName
                        locationText.text = CommonUtils.shortenAddress(listingDetails.address)
                        // The id label and RFQUniqueId are joined with no separator, so the string
                        // resource has to supply any spacing.
                        var displayText =
                            StringBuilder().append(getString(R.string.id))
                                .append(rfqDetails.RFQUniqueId).toString()
                        rfqIdText.text = displayText
                        displayText = StringBuilder("₹ ").append(rfqDetails.expectedPrice).toString()
                        expectedPriceText.text = displayText
                        requiredQuantityText.text = rfqDetails.requiredQuantity
                        textRfqDate.text = rfqDetails.createdAt
                        textRfqType.text = rfqType
                        // menuItemCancel is set in onCreateOptionsMenu. If results arrive before
                        // the menu exists, that menu shows what their status allows.
                        menuItemCancel?.isVisible = false
                        // Each known status label picks a colour. IN_CART reuses the SENT colour,
                        // and a label that matches nothing keeps the view's existing colour.
                        // Cancel was hidden just above, and only the SENT branch shows it again.
                        when (rfqType) {
                            RFQStatus.SENT.label -> {
                                menuItemCancel?.isVisible = true
                                textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqSentDetailsActivity,
                                        CommonR.color.sent
                                    )
                                )
                            }

                            RFQStatus.RECEIVED.label -> {
                                textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqSentDetailsActivity,
                                        CommonR.color.received
                                    )
                                )
                            }

                            RFQStatus.NEGOTIATION.label -> {
                                textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqSentDetailsActivity,
                                        CommonR.color.negotiation
                                    )
                                )
                            }

                            RFQStatus.RESPONDED.label -> {
                                textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqSentDetailsActivity,
                                        CommonR.color.responded
                                    )
                                )
                            }

                            RFQStatus.REJECTED.label -> {
                                textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqSentDetailsActivity,
                                        CommonR.color.rejected
                                    )
                                )
                            }

                            RFQStatus.CANCELLED.label -> {
                                textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqSentDetailsActivity,
                                        CommonR.color.cancelled
                                    )
                                )
                            }

                            RFQStatus.IN_CART.label -> {
                                textRfqType.setTextColor(
                                    ContextCompat.getColor(
                                        this@RfqSentDetailsActivity,
                                        CommonR.color.sent
                                    )
                                )
                            }
                        }

                        // On API 26 and above the creation time goes through
                        // CommonUtils.toLocalTimeText. On older versions the raw createdAt text
                        // stays.
                        textRfqDate.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            CommonUtils.toLocalTimeText(
                                rfqDetails.createdAt
                            )
                        } else {
                            rfqDetails.createdAt
                        }
                        deliveryAddressText.text = rfqResult.deliveryAddress

                        // The text and the TextExpander are set only when a description exists. An
                        // empty description leaves whatever the view already holds.
                        if (listingDetails.productDescription.isNotEmpty()) {
                            productDescriptionText.text = listingDetails.productDescription
                            val seeMore = getString(R.string.see_more)
                            val seeLess = getString(R.string.see_less)
                            TextExpander(productDescriptionText, seeMore, seeLess)
                        }

                        // applicationContext ties the Glide request to the application instead of
                        // this activity. The placeholder is used both while loading and on
                        // failure.
                        Glide.with(applicationContext).load(rfqResult.aboutSeller.image)
                            .placeholder(R.drawable.square_image__business_placeholder)
                            .error(R.drawable.square_image__business_placeholder)
                            .into(sellerImage)
                        // The GST button is shown only when aboutSeller.gstFlag is true.
                        if (rfqResult.aboutSeller.gstFlag) {
                            gstButton.visibility = View.VISIBLE
                        } else {
                            gstButton.visibility = View.GONE
                        }
                        sellerCompanyText.text = rfqResult.aboutSeller.companyName
                        // Builds "line1, line2, city, state - pincode" and adds every separator
                        // even when a part is empty.
                        sellerLocationText.text =
                            StringBuilder(rfqResult.aboutSeller.address.addressLine1).append(", ")
                                .append(rfqResult.aboutSeller.address.addressLine2).append(", ")
                                .append(rfqResult.aboutSeller.address.city).append(", ")
                                .append(rfqResult.aboutSeller.address.state).append(" - ")
                                .append(rfqResult.aboutSeller.address.pincode).toString()
                        // Specification details and additional details go into one fresh list, in
                        // that order, before fields are merged and filtered.
                        specList = ArrayList()
                        specList.addAll(listingDetails.specificationDetails as List<ViewDetailsModel>)
                        specList.addAll(listingDetails.additionalDetails as List<ViewDetailsModel>)
                        // Append the value of the referenced field to each dependent field
                        for (index in specList.indices) {
                            val model = specList[index]
                            if (!model.fieldDependendent.isNullOrEmpty()) {
                                    for (innerIndex in specList.indices) {
                                        val model2 = specList[innerIndex]
                                        if (model.fieldDependendent == model2.fieldKey) {
                                            if (model.fieldType == "dropdownField") {
                                                model2.valueString =
                                                    StringBuilder(model2.valueString).append(" ")
                                                        .append(model.valueString).toString()
                                            } else {
                                                model.valueString =
                                                    StringBuilder(model.valueString).append(" ")
                                                        .append(model2.valueString).toString()
                                            }
                                        }
                                    }
                            }
                        }
                        // After merging, a dependent dropdown's value lives in its target, so the
                        // dropdown itself is removed. It is collected first, because removing
                        // inside the indexed loop would shift the indices.
                        val removeSpecs = arrayListOf<ViewDetailsModel>()
                        for (i in specList.indices) {
                            val spec = specList[i]
                            if (spec.fieldType == "dropdownField") {
                                if (!spec.fieldDependendent.isNullOrEmpty()) {
                                    removeSpecs.add(spec)
                                }
                            }
                        }
                        specList.removeAll(removeSpecs)

                        // Drops fields with no displayable value: trimmedLength reports 0 for
                        // valueString and valueArray is empty.
                        val removeNullSpecs = arrayListOf<ViewDetailsModel>()
                        for (i in specList) {
                            if (BuyLeadsHelper.trimmedLength(i.valueString) == 0 && i.valueArray.isEmpty()) {
                                removeNullSpecs.add(i)
                            }
                        }

                        specList.removeAll(removeNullSpecs)
                        // When nothing is left the section title is hidden. The empty adapter
                        // below is still attached.
                        if (specList.isEmpty()) {
                            titleSpecificationText.visibility = View.GONE
                        }
                        // More than four fields shows the first four and the "see more" text. For
                        // example, 6 fields show 4, while 3 fields show all 3 and hide the toggle.
                        // In the else branch the adapter gets specList itself rather than a copy.
                        if (specList.size > 4) {
                            specAdapter = ListingDetailsAdapter().apply {
                                items = specList.take(4) as ArrayList<Any>
                            }.also { recyclerViewSpecifications.adapter = it }
                            seeMoreSpecificationText.visibility = View.VISIBLE
                        } else {
                            specAdapter = ListingDetailsAdapter().apply {
                                items = specList as ArrayList<Any>
                            }.also { recyclerViewSpecifications.adapter = it }
                            seeMoreSpecificationText.visibility = View.GONE
                        }
                        // Resets the toggle label, so a reload starts collapsed even if the user
                        // had expanded it.
                        seeMoreSpecificationText.text = getString(R.string.see_more)

                        // The RFQ's own additional details go through the same merge and removal
                        // steps as the listing specifications above.
                        rfqSpecList = ArrayList()
                        rfqSpecList.addAll(rfqDetails.additionalDetails as List<ViewDetailsModel>)

                        for (index in rfqSpecList.indices) {
                            val model = rfqSpecList[index]
                            if (!model.fieldDependendent.isNullOrEmpty()) {
                                    for (innerIndex in rfqSpecList.indices) {
                                        val model2 = rfqSpecList[innerIndex]
                                        if (model.fieldDependendent == model2.fieldKey) {
                                            if (model.fieldType == "dropdownField") {
                                                model2.valueString =
                                                    StringBuilder(model2.valueString).append(" ")
                                                        .append(model.valueString).toString()
                                            } else {
                                                model.valueString =
                                                    StringBuilder(model.valueString).append(" ")
                                                        .append(model2.valueString).toString()
                                            }
                                        }
                                    }
                            }
                        }
                        val removeRfqSpecs = arrayListOf<ViewDetailsModel>()
                        for (i in rfqSpecList.indices) {
                            val spec = rfqSpecList[i]
                            if (spec.fieldType == "dropdownField") {
                                if (!spec.fieldDependendent.isNullOrEmpty()) {
                                    removeRfqSpecs.add(spec)
                                }
                            }
                        }

                        rfqSpecList.removeAll(removeRfqSpecs)
                        val removeRfqNullSpecs = arrayListOf<ViewDetailsModel>()
                        for (i in rfqSpecList) {
                            if (BuyLeadsHelper.trimmedLength(i.valueString) == 0 && i.valueArray.isEmpty()) {
                                removeRfqNullSpecs.add(i)
                            }
                        }
                        rfqSpecList.removeAll(removeRfqNullSpecs)
                        // An empty list hides the RFQ toggle. Otherwise the toggle shows "see
                        // more" and the details stay collapsed until it is tapped.
                        if (rfqSpecList.isEmpty()) {
                            seeMoreRfqText.visibility = View.GONE

                        } else {
                            seeMoreRfqText.visibility = View.VISIBLE
                            seeMoreRfqText.text = getString(R.string.see_more)
                        }
                        // This adapter starts with no items and is not attached to recyclerViewRfq
                        // anywhere in this method.
                        rfqSpecAdapter = ListingDetailsAdapter().apply {
                            items = ArrayList()
                        }
                    }
                }
            }
            // The flow is collected through CommonUtils.collectLifecycleFlow with this activity as
            // owner. Only RfqSentDetailsLoaded is handled, and every other event is ignored.
            CommonUtils.collectLifecycleFlow(this@RfqSentDetailsActivity, viewModel.eventFlow) { event ->
                when (event) {
                    RfqSentDetailsLoaded -> {
                        // A second request is sent only while no successful result has set
                        // rfqNumber, so a screen that has already loaded is not fetched again.
                        if (rfqNumber == null) {
                            viewModel.getSentRfq(rfqId)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_rfq_sent, menu)
        menuItemCancel = menu.findItem(R.id.cancel_reject_new)
        // Results can arrive before the first frame builds the menu, so Cancel shows what the
        // loaded status allows: only a SENT RFQ can be cancelled.
        menuItemCancel?.isVisible = rfqType == RFQStatus.SENT.label
        // Returning true makes the inflated menu display.
        return true
    }

    /**
     * Up navigation closes the screen. Cancel opens a confirmation dialog. Both cases still reach
     * the return at the end, and so does any other item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else if (item.itemId == R.id.cancel_reject_new) {
            val dialogBuilder = MaterialAlertDialogBuilder(this, CommonR.style.MaterialAlertDialog_Rounded)
            val dialog = dialogBuilder.setView(LayoutInflater.from(this).inflate(CommonR.layout.dialog_cancel_rfq_confirmation, null))
                .create()
            // An AlertDialog builds its content view when it is shown, so the buttons can only be
            // found after show(). Called earlier, findViewById would return null.
            dialog.show()
            val btnYes = dialog.findViewById<MaterialButton>(CommonR.id.btn_yes)
            val btnNo = dialog.findViewById<MaterialButton>(CommonR.id.btn_cancel)
            // The !! throws a NullPointerException if dialog_cancel_rfq_confirmation lacks either
            // button id.
            btnYes!!.text = getString(CommonR.string.text_yes)
            btnNo!!.text = getString(CommonR.string.btn_cancel)
            // Yes hands this activity and the dialog to CancelRfqDialogListener, which handles the
            // cancellation from there.
            btnYes.setOnClickListener(
                CancelRfqDialogListener(
                    this, dialog
                )
            )
            // No closes the dialog through the shared DismissDialogClickListener.
            btnNo.setOnClickListener(
                DismissDialogClickListener(
                    dialog, 25
                )
            )

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * INVISIBLE hides the indicator but keeps its layout space, so the views around it do not
     * shift when loading toggles.
     */
    fun setLoading(isLoading: Boolean) {
        with(binding.progressIndicator) {
            visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Network availability changes produce no UI on this screen.
     */
    override fun showNetworkSnackBar(isAvailable: Boolean) {
    }

    companion object {
        private const val zero = 0
    }


    /**
     * Opens the cancel-success dialog when rfqEventState reports success.
     */
    private fun showDialogScreen() {
        val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        val alertDialog: AlertDialog
        val dialogView = LayoutInflater.from(this)
            .inflate(CommonR.layout.dialog_cancel_rfq_success, null)
        builder.setView(dialogView)
        alertDialog = builder.create()
        // With setCancelable(false), back presses and outside touches do not close the dialog, so
        // its button is the only way out.
        alertDialog.setCancelable(false)
        alertDialog.show()
        // The dialog is already shown, so its button can be found. A layout without this id makes
        // the !! below throw.
        val dialogBtn = alertDialog.findViewById<MaterialButton>(R.id.dialogButton)
        // Here the listener receives the dialog first and the activity second, the reverse of the
        // confirmation dialog's Yes button.
        dialogBtn!!.setOnClickListener(CancelRfqDialogListener(alertDialog, this))
    }
}
