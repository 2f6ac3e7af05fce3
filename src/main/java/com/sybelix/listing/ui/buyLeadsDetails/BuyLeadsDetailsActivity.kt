/*
 * Shows one buy lead (an RFQ) named by the "RFQID" extra and lets the user answer it with a quote.
 * onCreate asks the view model for the detail and then reacts to four streams:
 * primaryStateLiveData fills the header and specification list, eventFlow carries one-off events
 * that reload, open the quote screen or show dialogs, secondaryStateLiveData brings the user's
 * business listings for a picker, and tertiaryStateLiveData passes a subscription count back to
 * the view model. Quoting needs state gathered in order: the detail load sets the RFQ, catalog,
 * address and business ids, the picker sets the chosen listing, and NavigateToCreateQuote does
 * nothing while any of them is null.
 */
package com.sybelix.listing.ui.buyLeadsDetails

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.sybelix.common.ui.activities.kyc.KYCVerification
import androidx.lifecycle.Observer
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.BusinessListingDetails
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.RfqDetails
import com.sybelix.listing.ui.createBusinessListing.CreateBusinessListingActivity
import com.sybelix.listing.ui.createQuote.CreateQuoteActivity
import com.sybelix.listing.ui.listingDetails.ListingDetailsAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.sybelix.listing.databinding.ActivityBuyLeadsDetailsBinding
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.DetailData
import app.subscription.SubscriptionCount
import app.result.ResultError
import app.result.LoadingState as ResultLoading
import app.result.ResultSuccess
import state.ErrorState
import state.LoadingState
import state.SuccessState

class BuyLeadsDetailsActivity : Hilt_BuyLeadsDetailsActivity() {
    private lateinit var binding: ActivityBuyLeadsDetailsBinding
    /**
     * Filled only when a detail load succeeds, so reading it earlier throws
     * UninitializedPropertyAccessException; internal, so other code in the module can read it.
     */
    internal lateinit var specList: MutableList<ViewDetailsModel>
    internal val viewModel by viewModels<BuyLeadsDetailsViewModel>()
    /**
     * The RFQ id from the "RFQID" extra; a missing extra becomes the literal text "null", not a
     * null reference.
     */
    internal lateinit var id: String
    internal var listingDetailsAdapter: ListingDetailsAdapter? = null
    private var deliveryAddress: String? = null
    private var listingDetails: BusinessListingDetails? = null
    /**
     * Stays null until the first successful load; the FIRST event uses that to decide whether the
     * detail must be fetched again.
     */
    internal var rfqDetails: RfqDetails? = null
    private var listingBusinessId: String? = null
    /**
     * Set only when a listing is picked in the chooser dialog, and required before the quote
     * screen can open.
     */
    private var bussinessListingId: String? = null
    private var catalogId: String? = null
    /**
     * Empty by default; whatever it holds when OK is pressed in the chooser is passed to
     * navigateToCreateQuote.
     */
    internal var type: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyLeadsDetailsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)


        // The bottomView toolbar serves as the action bar, so the home arrow set here reaches
        // onOptionsItemSelected.
        setSupportActionBar(binding.bottomView)
        supportActionBar?.apply {
            setHomeAsUpIndicator(com.sybelix.common.R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(com.sybelix.common.R.string.buy_lead_details)
        }

        // Casting to String? and calling toString() turns a missing extra into "null" instead of
        // throwing.
        id = (intent.getStringExtra("RFQID") as String?).toString()

        // The load starts at once; its loading, error and success states come back through
        // primaryStateLiveData below.
        viewModel.setStateEventList(ReceivedRfqDetail(id))

        // Keeps the progress indicator hidden until the view model reports LoadingState.
        showLoading(false)

        setClickListeners()

        binding.container.apply {
            layoutManager = LinearLayoutManager(context)
            // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
            // change.
            setHasFixedSize(true)
        }
        // The header stays hidden until a successful load makes it visible; tapping it later sends
        // FIRST.
        binding.frameRoot.visibility = View.GONE
        binding.frameRoot.visibility = View.GONE

        // Bound to this activity's lifecycle, so updates stop after destruction and the latest
        // state is replayed after recreation.
        viewModel.primaryStateLiveData.observe(this,
            Observer { state ->
                when (state) {
                    is ErrorState -> {
                        showLoading(false)
                        state.exception.toString()
                        // Errors only raise a toast; the screen keeps whatever it showed before.
                        CommonUtils.showShortToast(this, state.exception.message)
                    }
                    is LoadingState -> showLoading(state.isLoading)
                    is SuccessState<*> -> {
                        showLoading(false)
                        val binding = binding
                        // The success payload on this stream is used as DetailData; everything
                        // shown below comes from it.
                        val data = state.data as DetailData
                        val rfqDetails = data.rfqDetails
                        val rfqId = rfqDetails.ID
                        // These four values are kept for the quote intent built when
                        // NavigateToCreateQuote arrives.
                        deliveryAddress = data.deliveryAddress
                        this.rfqDetails = rfqDetails
                        catalogId = data.catalogId
                        listingBusinessId = rfqDetails.createdBusinessId
                        // The header and the respond button appear only after data exists, so the
                        // user cannot start a quote before the RFQ is known.
                        binding.frameRoot.setVisibility(View.VISIBLE)
                        binding.primaryButton.setVisibility(View.VISIBLE)
                        // The title comes from the "Title" extra, not from the loaded RFQ; a
                        // missing extra shows "null".
                        binding.auxButton.text =
                            (intent.getStringExtra("Title") as String?).toString()
                        // Both the two-character sequence backslash-n and real newline characters
                        // are removed, so a location "Pune\nMH" (either form) shows as "PuneMH".
                        binding.frameSecondary.text = intent.getStringExtra("Location")
                            .toString().replace("\\n", "").replace("\n", "")
                        // The label text from R.string.id is joined directly to the RFQ's unique
                        // id with no separator added here.
                        binding.rightView.text =
                            binding.rootLayout.context.getString(R.string.id) + rfqDetails.RFQUniqueId
                        // A rupee sign is prefixed; a null expectedPrice would print as "₹ null"
                        // through the string template.
                        binding.inputField.text =
                            "₹ ${rfqDetails.expectedPrice}"
                        binding.leftImage.text = rfqDetails.requiredQuantity
                        binding.titleView.visibility = View.GONE
                        binding.footerView.visibility = View.GONE
                        binding.overlayView.text = data.deliveryAddress

                        // A new list, so later removals leave rfqDetails.additionalDetails intact,
                        // but its elements are the same objects, so the valueString edits in the
                        // loop below also show up in the rfqDetails sent to the quote screen.
                        specList = ArrayList<ViewDetailsModel>().apply { addAll(rfqDetails.additionalDetails) }

                        // Append the value of the field each entry depends on to its own value;
                        // a dropdown entry instead appends its value to the field it depends on
                        for (i in specList) {
                            // Example: a text entry with fieldKey "quantity" and value "50" and a
                            // dropdown with fieldDependendent "quantity" and value "kg" turn the
                            // quantity into "50 kg"; a non-dropdown entry depending on "quantity"
                            // would instead get " 50" appended to itself. Entries are visited in
                            // list order, so in a chain of dependencies a later entry sees values
                            // already extended.
                            if (i.fieldDependendent != null)
                                if (i.fieldDependendent.isNotEmpty()) {
                                    run {
                                        for (j in specList) {
                                            if (i.fieldDependendent == j.fieldKey) {
                                                if (i.fieldType == "dropdownField") {
                                                    j.valueString = j.valueString + " " + i.valueString
                                                } else {
                                                    i.valueString = i.valueString + " " + j.valueString
                                                }
                                            }

                                        }
                                    }
                                }

                        }


                        // Dropdowns that depend on another field have already been merged into
                        // that field above, so they are dropped to avoid showing the value twice.
                        val remove = specList.filter { i ->
                            i.fieldType == "dropdownField" && i.fieldDependendent != null && i.fieldDependendent.isNotEmpty()
                        }
                        specList.removeAll(remove)
                        // Drops entries with a blank text value and no array values; a null
                        // valueString becomes the text "null" here and so is kept.
                        specList.removeAll(specList.filter { i -> i.valueString?.trim().toString().isEmpty() && i.valueArray.isEmpty() })
                        // With nothing left to list, the secondary button is hidden.
                        if (specList.isEmpty())
                            binding.secondaryButton.setVisibility(View.GONE)

                        // With more than one entry only the first is bound and the detailView
                        // expander is shown; with zero or one the whole list is bound and the
                        // expander hidden, so an empty list yields an empty RecyclerView.
                        if (specList.size > 1) {
                            val load = mutableListOf<ViewDetailsModel>()
                            load.add(specList[0])
                            listingDetailsAdapter = ListingDetailsAdapter().also { it.items = ArrayList<Any>(load) }
                            binding.container.adapter = listingDetailsAdapter
                            binding.detailView.setVisibility(View.VISIBLE)
                        } else {
                            listingDetailsAdapter = ListingDetailsAdapter().also { it.items = ArrayList<Any>(specList) }
                            binding.container.adapter = listingDetailsAdapter
                            binding.detailView.setVisibility(View.GONE)
                        }
                        // Reset on each load so the expander starts in its collapsed wording.
                        binding.detailView.text = getString(R.string.see_more)
                    }
                }
            })


        CommonUtils.collectLatestFlow(this, viewModel.eventFlow) { event ->
            when (event) {
                BuyLeadsDetailsStatus.FIRST -> {
                    // Reloads only when no detail has been stored yet, so tapping the header after
                    // a successful load does nothing.
                    if (rfqDetails == null)
                        viewModel.setStateEventList(ReceivedRfqDetail(id))
                }

                is NavigateToCreateQuote -> {
                    // If any of the six values is still null the event is dropped without
                    // feedback.
                    if (deliveryAddress != null && listingDetails != null && rfqDetails != null && bussinessListingId != null && catalogId != null && listingBusinessId != null) {
                        val intent = Intent(
                            this,
                            CreateQuoteActivity::class.java
                        )
                        intent.putExtra("QUOTE_TYPE", event.type)
                        intent.putExtra("FROM_BUY_LEAD", true)
                        intent.putExtra("DELIVERY_ADDRESS", deliveryAddress)
                        intent.putExtra("LISTING_DETAILS", listingDetails)
                        intent.putExtra("RFQ_DETAILS", rfqDetails)
                        intent.putExtra("LISTING_ID", bussinessListingId)
                        intent.putExtra("CATALOG_ID", catalogId)
                        intent.putExtra("LISTING_BUSINESS_ID", listingBusinessId)
                        // Started through kycLauncher, so an OK result from the quote screen that
                        // carries a "TYPE" extra also raises SECOND.
                        kycLauncher.launch(intent)
                    }
                }
                // Tells the user they have no business to answer buy leads with and offers to
                // create one.
                BuyLeadsDetailsStatus.SECOND -> {

                    val dialog =
                        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)

                    val customView = LayoutInflater.from(this).inflate(
                        R.layout.dialog_success,
                        null,
                        false
                    )

                    dialog.setView(customView)

                    val dialogFinal = dialog.create()
                    // Shown first so that its views can be looked up
                    dialogFinal.show()

                    // The !! assumes dialog_success contains this id; lookups only work once the
                    // dialog is shown.
                    val icon = dialogFinal.findViewById<CircleImageView>(R.id.dialogIcon)!!
                    val iconDrawable =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_circle_onboard_business_,
                            null
                        )
                    icon.setImageDrawable(iconDrawable)

                    val description =
                        dialogFinal.findViewById<MaterialTextView>(R.id.dialogDescription)!!
                    description.text =
                        getString(R.string.you_have_no_business_to_respond_buylead)

                    val title =
                        dialogFinal.findViewById<MaterialTextView>(R.id.dialogTitle)!!
                    title.text =
                        getString(R.string.text_onboard_business)
                    title.setVisibility(View.VISIBLE)
                    title.setTextColor(ContextCompat.getColor(this, R.color.primary2))

                    val dialogButton =
                        dialogFinal.findViewById<MaterialButton>(R.id.dialogButton)!!
                    dialogButton.text = getString(R.string.create_business)
                    dialogButton.setOnClickListener {
                        dialogFinal.dismiss()
                        // The dialog is dismissed before the business creation screen starts, so
                        // it is not left open behind it on return.
                        startActivity(Intent(this, CreateBusinessListingActivity::class.java))
                    }
                }

                // KYC done and a plan active: Send quote goes on to the listing chooser and the quote form.
                is BuyLeadsDetailsError -> QuoteActionClickListener(this, 0).onClick(binding.primaryButton)

                is BuyLeadsDetailsEmpty -> {
                    val dialog =
                        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)

                    val customView = LayoutInflater.from(this).inflate(
                        R.layout.dialog_success,
                        null,
                        false
                    )

                    dialog.setView(customView)

                    val dialogFinal = dialog.create()
                    // Only touches outside are blocked; the dialog can still be cancelled with
                    // Back since setCancelable is not called.
                    dialogFinal.setCanceledOnTouchOutside(false)
                    dialogFinal.show()

                    val icon = dialogFinal.findViewById<CircleImageView>(R.id.dialogIcon)!!
                    val iconDrawable =
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_circle_business_dialog, null)
                    icon.setImageDrawable(iconDrawable)

                    val title =
                        dialogFinal.findViewById<MaterialTextView>(R.id.dialogTitle)!!
                    title.setVisibility(View.GONE)

                    val description =
                        dialogFinal.findViewById<MaterialTextView>(R.id.dialogDescription)!!
                    description.text =
                        getString(R.string.activate_your_business)

                    val dialogButton =
                        dialogFinal.findViewById<MaterialButton>(R.id.dialogButton)!!
                    dialogButton.text = getString(R.string.ok)
                    dialogButton.setOnClickListener { dialogFinal.dismiss() }
                }
                is SubscriptionWarning -> {
                    val dialog1 =
                        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)

                    val customView1 = LayoutInflater.from(this).inflate(
                        R.layout.dialog_success,
                        null,
                        false
                    )

                    dialog1.setView(customView1)

                    val dialogFinal1 = dialog1.create()
                    dialogFinal1.show()

                    val icon1 = dialogFinal1.findViewById<CircleImageView>(R.id.dialogIcon)!!
                    val iconDrawable1 =
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_circle_subscription_required, null)
                    icon1.setImageDrawable(iconDrawable1)

                    val title1 =
                        dialogFinal1.findViewById<MaterialTextView>(R.id.dialogTitle)!!
                    title1.text =
                        getString(R.string.subscribe_now)
                    title1.setVisibility(View.VISIBLE)
                    title1.setTextColor(ContextCompat.getColor(this, R.color.primary2))

                    val description1 =
                        dialogFinal1.findViewById<MaterialTextView>(R.id.dialogDescription)
                    // A null count shows the no-subscription text and 0 shows the no-balance text;
                    // any other count leaves the layout's default description.
                    if (event.qcReportsRemainingCount == null) {
                        description1!!.text =
                            getString(R.string.text_you_have_no_active_subscription_listing)
                    } else if (event.qcReportsRemainingCount == 0) {
                        description1!!.text =
                            getString(R.string.text_you_have_no_listing_balance)
                    }

                    val dialogButton1 =
                        dialogFinal1.findViewById<MaterialButton>(R.id.dialogButton)!!
                    dialogButton1.text = getString(R.string.text_done)
                    dialogButton1.setOnClickListener { dialogFinal1.dismiss() }
                }

                // Shown when the lead is one the user cannot quote on as a self quote, using the
                // common module's self_quote strings.
                BuyLeadsDetailsStatus.THIRD -> {
                    val dialog =
                        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)

                    val customView = LayoutInflater.from(this).inflate(
                        R.layout.dialog_success,
                        null,
                        false
                    )

                    dialog.setView(customView)

                    val dialogFinal = dialog.create()
                    dialogFinal.show()


                    val icon = dialogFinal.findViewById<CircleImageView>(R.id.dialogIcon)!!
                    // Loads the drawable directly from Resources with a null theme, unlike the
                    // other dialogs that use ResourcesCompat.
                    val iconDrawable =
                        resources.getDrawable(R.drawable.ic_circle_exclamation_mark, null)
                    icon.setImageDrawable(iconDrawable)

                    val title =
                        dialogFinal.findViewById<MaterialTextView>(R.id.dialogTitle)!!
                    title.text =
                        getString(com.sybelix.common.R.string.self_quote)

                    val description =
                        dialogFinal.findViewById<MaterialTextView>(R.id.dialogDescription)!!
                    description.text =
                        getString(com.sybelix.common.R.string.self_quote_content)

                    val dialogButton =
                        dialogFinal.findViewById<MaterialButton>(R.id.dialogButton)!!
                    dialogButton.text = getString(R.string.text_done)
                    dialogButton.setOnClickListener { dialogFinal.dismiss() }
                }
            }
        }

        // Delivers the user's business listings after a respond action; empty means there is
        // nothing to quote with.
        viewModel.secondaryStateLiveData.observe(this,
            Observer { state ->
                when (state) {
                    is LoadingState -> showLoading(state.isLoading)
                    is ErrorState -> CommonUtils.showShortToast(
                        this,
                        state.exception.message
                    )

                    is SuccessState<*> -> {
                        // No listings: the user is asked to create a business listing, and the
                        // button opens that screen.
                        if ((state.data as List<*>).isEmpty()) {
                            val dialog =
                                MaterialAlertDialogBuilder(this, com.sybelix.common.R.style.MaterialAlertDialog_Rounded)

                            val customView1 = LayoutInflater.from(this).inflate(
                                com.sybelix.common.R.layout.dialog_success,
                                null,
                                false
                            )

                            dialog.setView(customView1)

                            val dialogFinal = dialog.create()
                            dialogFinal.show()

                            val icon1 = dialogFinal.findViewById<CircleImageView>(R.id.dialogIcon)!!
                            val iconDrawable1 =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.ic_circle_list_business_,
                                    null
                                )
                            icon1.setImageDrawable(iconDrawable1)

                            val title11 =
                                dialogFinal.findViewById<MaterialTextView>(com.sybelix.common.R.id.dialogTitle)!!
                            title11.text =
                                getString(R.string.list_your_business)

                            val description1 =
                                dialogFinal.findViewById<MaterialTextView>(com.sybelix.common.R.id.dialogDescription)!!
                            description1.text = getString(R.string.list_your_business_message)

                            val dialogButton =
                                dialogFinal.findViewById<MaterialButton>(com.sybelix.common.R.id.dialogButton)!!
                            dialogButton.text =
                                getString(com.sybelix.common.R.string.text_create_business_listing)
                            dialogButton.setOnClickListener {
                                startActivity(Intent(this, CreateBusinessListingActivity::class.java))
                                dialogFinal.dismiss()
                            }

                        } else {
                            // From here the payload is treated as a list of BusinessListingDetails
                            // in the same order the picker shows them.
                            @Suppress("UNCHECKED_CAST")
                            val businessList: List<BusinessListingDetails> =
                                state.data as List<BusinessListingDetails>

                            // The selected index, captured by both the choice listener and the OK
                            // handler, so OK always reads the latest pick; 0 preselects the first
                            // listing.
                            var s = 0

                            val items: MutableList<String> =
                                ArrayList()
                            // Labels are built in list order, so index s in the picker is also
                            // index s in businessList.
                            for (city in businessList) items.add(
                                city.productName
                            )


                            // A custom title view replaces the default dialog title to get the
                            // coloured, centred, upper-case heading.
                            val tv = TextView(binding.rootLayout.context)
                            tv.text = getString(com.sybelix.common.R.string.text_choose_listing)
                            tv.setBackgroundColor(
                                ContextCompat.getColor(
                                    binding.rootLayout.context,
                                    com.sybelix.common.R.color.primary
                                )
                            )
                            // setPadding takes raw pixels, so the padding does not scale with
                            // screen density.
                            tv.setPadding(10, 40, 10, 40)
                            tv.gravity = Gravity.CENTER
                            tv.setTextColor(Color.WHITE)
                            tv.textSize = 16f
                            tv.isAllCaps = true

                            val builder =
                                MaterialAlertDialogBuilder(binding.rootLayout.context, com.sybelix.common.R.style.MaterialAlertDialog_Rounded)

                            builder.setCustomTitle(tv)
                            // Single choice list of the listings, the first one preselected
                            builder.setSingleChoiceItems(
                                items.toTypedArray(), s
                            ) { _, which -> s = which }

                            builder.setNegativeButton(
                                binding.rootLayout.context.getString(com.sybelix.common.R.string.btn_cancel)
                            ) { dialog, _ -> dialog.dismiss() }

                            // With cancel disabled and outside touches blocked below, only Cancel
                            // or OK can close the picker.
                            builder.setCancelable(false)
                            builder.setPositiveButton(
                                binding.rootLayout.context.getString(com.sybelix.common.R.string.btn_ok)
                            ) { dialog, _ ->
                                if (!businessList[s].quoteAlredySend) {
                                    // Picking a listing stores both the whole listing and its id,
                                    // the last two values NavigateToCreateQuote needs.
                                    listingDetails = businessList[s]
                                    bussinessListingId = businessList[s]._id
                                    // type is the action QuoteActionClickListener set.
                                    viewModel.navigateToCreateQuote(type)
                                } else CommonUtils.showShortToast(this, "Quote already submitted with ${businessList[s].productName}")
                                // The picker closes after OK whether the quote was started or a
                                // toast was shown.
                                dialog.dismiss()
                            }

                            // Creating the Alert Dialog Box
                            val alert = builder.create()

                            // Showing the alert
                            alert.setCanceledOnTouchOutside(false)
                            alert.show()

                            CommonUtils.dimDialogBackground(alert)


                        }
                    }
                }
            })

        // Uses the app.result state types, imported under different names so they do not clash
        // with the state package types used above.
        viewModel.tertiaryStateLiveData.observe(this,
            Observer { state ->
                when (state) {
                    is ResultLoading -> showLoading(state.isLoading)
                    is ResultError -> CommonUtils.showShortToast(
                        this,
                        state.exception.message
                    )

                    is ResultSuccess -> {
                        // The count is not interpreted here; it is handed back to the view model,
                        // which decides what follows.
                        viewModel.subscriptionCountResult(state.data as SubscriptionCount)
                    }
                }
            })

    }


    /**
     * INVISIBLE keeps the indicator's space in the layout, so content does not shift when loading
     * toggles.
     */
    private fun showLoading(loading: Boolean) {
        binding.progressIndicator.visibility =
            if (loading) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Called in onCreate before the observers are attached, so taps during the first load already
     * send events.
     */
    private fun setClickListeners() {

        binding.detailView.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.sybelix.common.R.drawable.arrow_down_tiny, 0)
        // The expander gets a down-arrow drawable at its end and its click handling from
        // SwitchedClickListener.
        binding.detailView.setOnClickListener(SwitchedClickListener(24, this, binding))

        binding.frameRoot.setOnClickListener {
            // Tapping the header re-requests the detail only if it has not loaded, per the FIRST
            // handling above.
            viewModel.setEvent(BuyLeadsDetailsStatus.FIRST)
        }
        binding.primaryButton.setOnClickListener {
            checkSubscriptionAndRespond()
        }

    }

    /**
     * Internal so other code in the module can start the same flow the respond button starts; a
     * null or false extraStateLiveData value both lead to KYC.
     */
    internal fun checkSubscriptionAndRespond() {
        if (viewModel.extraStateLiveData.value == true) {
            viewModel.getSubscriptionCount()
        } else {
            val intent = Intent(this, KYCVerification::class.java)
            // KYC verification is requested with the "AADHAAR" type.
            intent.putExtra("TYPE", "AADHAAR")
            kycLauncher.launch(intent)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity is started, as
     * registerForActivityResult requires.
     */
    private val kycLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { r: ActivityResult ->
        if (r.resultCode == RESULT_OK) {
            val intent = r.data
            if (intent != null) {
                // Only an OK result whose data carries "TYPE" raises SECOND; cancelled results or
                // results without data are ignored.
                if (intent.hasExtra("TYPE")) viewModel.setEvent(BuyLeadsDetailsStatus.SECOND)
            }
        }
    }


    /**
     * The up arrow simply finishes this screen; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Empty, so network state changes cause no visible reaction on this screen.
     */
    override fun showNetworkSnackBar(isNetworkConnected: Boolean) {

    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0

        /** The business-choice dialog's pick; this screen keeps no business profile, so it only closes the dialog. */
        fun onBusinessSelected(
            businesses: List<app.business2.MyBusinesses>,
            selectedIndex: kotlin.jvm.internal.Ref.IntRef,
            activity: BuyLeadsDetailsActivity,
            dialog: android.content.DialogInterface
        ) = dialog.dismiss()
    }
}
