/*
 * Shows the details of a quote received for an RFQ (request for quote) and lets the buyer reject
 * it from the toolbar menu or act on it through the buttons. onResume asks the shared
 * QuoteSentDetailsViewModel to load the quote whose id came in the intent. The quoteLiveData
 * observer then binds the first returned item into the layout, fills detailsState and sets which
 * buttons and menu items the quote's status allows. A successful reject shows a dialog and reloads
 * the quote. A successful add-to-cart opens the cart screen through cartResultLauncher, and a
 * failed uiState triggers a reload only if no quote has loaded yet.
 */
package com.sybelix.listing.ui.quoteReceivrdDetails

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.quote2.AddToCartSubmit
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.QuoteDetails1
import com.sybelix.listing.business.domain.utils.enums.RFQStatus
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.DismissDialogClickListener
import com.sybelix.listing.ui.listingDetails.ListingDetailsAdapter
import com.sybelix.listing.ui.myCart.MyCartActivity
import com.sybelix.listing.ui.orders.OrderActionClickListener
import com.sybelix.listing.ui.profile.CallbackRouter
import com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsFailed
import com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.sybelix.listing.R.color as ColorResources
import app.res2.DrawableResources
import app.resources2.StringResources
import com.sybelix.listing.R.style as StyleResources
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.ActivityQuoteReceivedDetailsBinding
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.MenuIds
import app.quote.model.QuoteDetailData
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.TextExpander

@AndroidEntryPoint
class QuoteReceivedDetailsActivity : Hilt_QuoteReceivedDetailsActivity() {
    internal val viewModel by viewModels<QuoteSentDetailsViewModel>()
    internal lateinit var id: String
    internal lateinit var binding: ActivityQuoteReceivedDetailsBinding
    internal var catalog_id: String? = null
    internal var quote_id: String? = null
    internal var listing_id: String? = null
    private var menuItemReject: MenuItem? = null
    internal var quoteDetailsObj: QuoteDetails1? = null
    private var quoteDataId: String? = null
    /**
     * Starts with empty ids and zero amounts, and the quote observer later copies the listing,
     * quotation, seller and buyer ids of the first quote item into it.
     */
    internal val detailsState = AddToCartSubmit().apply {
        businessQuotationId = ""
        businessListingId = ""
        buyerBusinessId = ""
        deliveryTime = DEFAULT_VALUE
        price = DEFAULT_VALUE
        quantity = DEFAULT_VALUE
        unit = ""
        sellerBusinessId = ""
    }
    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity reaches STARTED. Results from the cart screen go to
     * CallbackRouter with code 4.
     */
    internal val cartResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackRouter(this, 4)::onActivityResult)

    companion object{
        // Zero, used as the starting delivery time, price and quantity of detailsState.
        private const val DEFAULT_VALUE =0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuoteReceivedDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            val upArrow = binding.toolbar.overflowIcon
            upArrow?.setTint(Color.WHITE)
        }
        // If the "id" extra is missing, Kotlin's toString on null gives the text "null", and that
        // text is what onResume passes to loadQuote.
        id = (intent.getStringExtra("id") as String?).toString()

        // Binds the first quote item on success; the observer registered further down receives the
        // same states too.
        viewModel.quoteLiveData.observe(this){ state->
            when(state){
                is ErrorState -> {
                    CommonUtils.showLongToast(this,state.exception.message!!)
                }
                is LoadingState -> {
                    setProgressVisible(state.isLoading);
                }
                is SuccessState<*> -> {

                    (state.data as QuoteDetailData).items.toString()
                    val  quotas = state.data.items

                    // The layout manager is set again on every successful load, before the adapter
                    // is attached further down.
                    binding.recyclerView.apply {
                        layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        setHasFixedSize(true)
                    }
                    // An empty items list leaves every label as it was and updates only the fields
                    // set after this block.
                    if(quotas.isNotEmpty()) {

                        catalog_id = quotas[0].catalogId
                        quote_id = quotas[0].quoteDetails.quoteId

                        detailsState.businessListingId = quotas[0].businessListingDetails.businessListingId
                        detailsState.businessQuotationId = quotas[0].quoteDetails.quoteId
                        detailsState.sellerBusinessId = quotas[0].quoteDetails.sellerBusinessId
                        detailsState.buyerBusinessId = quotas[0].quoteDetails.buyerBusinessId

                        quoteDetailsObj = quotas[0].quoteDetails

                        listing_id = quotas[0].businessListingDetails.businessListingId

                        // The price label is hidden when the listing price is null, empty or
                        // exactly "/"; for "1200" it shows "₹ 1200".
                        if (!(quotas[0].businessListingDetails.listingPrice.isNullOrEmpty() || quotas[0].businessListingDetails.listingPrice.equals(
                                "/"
                            ))
                        ) {
                            binding.labelFive.text = "₹ " + quotas[0].businessListingDetails.listingPrice
                            binding.labelFive.visibility = View.VISIBLE
                        } else {
                            binding.labelFive.visibility = View.GONE
                        }
                        // The minimum order row is hidden when BuyLeadsHelper.trimmedLength gives
                        // 0 for it; otherwise the localized prefix is followed directly by the
                        // value.
                        if (BuyLeadsHelper.trimmedLength(quotas[0].businessListingDetails.minimumOrder) == 0) {
                            binding.labelFour.visibility = View.GONE
                        } else {
                            binding.labelFour.text =
                                "${binding.root.context.getString(StringResources.minimum_order)}${quotas[0].businessListingDetails.minimumOrder}"
                            binding.labelFour.visibility = View.VISIBLE
                        }
                        binding.labelSix.text = quotas[0].businessListingDetails.productName
                        binding.labelThree.text  = CommonUtils.shortenAddress(quotas[0].businessListingDetails.address)
                        binding.labelEleven.text = "${binding.root.context.getString(StringResources.id)}${ quotas[0].quoteDetails.quoteUniqeId}"
                        binding.labelNine.text = "₹ ${quotas[0].quoteDetails.quotedPrice}"
                        binding.labelTen.text = quotas[0].quoteDetails.quotedQuantity.toString()

                        val quoteStatus = quotas[0].quoteDetails.status
                        val quoteRated = quotas[0].isQuoteRated
                        binding.labelEight.text = quoteStatus
                        // The if chain yields the status color, and return@run skips the
                        // setTextColor call for a status that matches none of the labels.
                        run {
                            // SENT and RECEIVED are the only statuses that show the Reject menu
                            // item; while the menu is not built yet, menuItemReject is null and
                            // these calls do nothing.
                            val color = if (quoteStatus == RFQStatus.SENT.label) {
                                binding.buttonOne.visibility = View.GONE
                                binding.buttonTwo.visibility = View.GONE
                                binding.buttonFour.visibility = View.GONE
                                menuItemReject?.isVisible = true
                                binding.buttonThree.visibility = View.GONE
                                ContextCompat.getColor(this, ColorResources.sent)
                            } else if (quoteStatus == RFQStatus.RECEIVED.label) {
                                binding.buttonOne.visibility = View.GONE
                                binding.buttonTwo.visibility = View.GONE
                                binding.buttonFour.visibility = View.GONE
                                menuItemReject?.isVisible = true
                                // For a RECEIVED quote, buttonThree shows only while the quote has
                                // not been rated, e.g. isQuoteRated false leaves it VISIBLE.
                                if (quoteRated) {
                                    binding.buttonThree.visibility = View.GONE
                                } else {
                                    binding.buttonThree.visibility = View.VISIBLE
                                }
                                ContextCompat.getColor(this, ColorResources.received)
                            } else if (quoteStatus == RFQStatus.NEGOTIATION.label) {
                                binding.buttonTwo.visibility = View.GONE
                                binding.buttonFour.visibility = View.GONE
                                menuItemReject?.isVisible = false
                                binding.buttonThree.visibility = View.GONE
                                ContextCompat.getColor(this, ColorResources.negotiation)
                            } else if (quoteStatus == RFQStatus.RESPONDED.label) {
                                binding.buttonTwo.visibility = View.GONE
                                binding.buttonOne.visibility = View.GONE
                                binding.buttonFour.visibility = View.GONE
                                menuItemReject?.isVisible = false
                                binding.buttonThree.visibility = View.GONE
                                ContextCompat.getColor(this, ColorResources.responded)
                            } else if (quoteStatus == RFQStatus.REJECTED.label) {
                                binding.buttonTwo.visibility = View.GONE
                                binding.buttonOne.visibility = View.GONE
                                binding.buttonFour.visibility = View.GONE
                                menuItemReject?.isVisible = false
                                binding.buttonThree.visibility = View.GONE
                                ContextCompat.getColor(this, ColorResources.rejected)
                            } else if (quoteStatus == RFQStatus.CANCELLED.label) {
                                binding.buttonTwo.visibility = View.GONE
                                binding.buttonOne.visibility = View.GONE
                                binding.buttonFour.visibility = View.GONE
                                menuItemReject?.isVisible = false
                                binding.buttonThree.visibility = View.GONE
                                ContextCompat.getColor(this, ColorResources.cancelled)
                            } else if (quoteStatus == RFQStatus.IN_CART.label) {
                                binding.buttonTwo.visibility = View.GONE
                                binding.buttonOne.visibility = View.GONE
                                binding.buttonFour.visibility = View.GONE
                                menuItemReject?.isVisible = false
                                binding.buttonThree.visibility = View.GONE
                                ContextCompat.getColor(binding.root.context, ColorResources.sent)
                            } else {
                                // Unknown status: buttons and text color stay as they are
                                return@run
                            }
                            binding.labelEight.setTextColor(color)
                        }
                        binding.labelOne.text = quotas[0].sellerDetails?.name
                        // A null or empty seller business name hides the whole contentLayout, not
                        // only this label.
                        if (quotas[0].sellerDetails?.businessName?.isNotEmpty() == true) {
                            binding.labelSeventeen.text = quotas[0].sellerDetails?.businessName
                        } else {
                            binding.contentLayout.visibility = View.GONE

                        }

                        if (quotas[0].sellerDetails?.email?.isNotEmpty() == true) {
                            binding.labelEighteen.text = quotas[0].sellerDetails?.email
                        } else {
                            binding.labelEighteen.text = "NA"
                        }
                        // A null or empty mobile number shows "NA", like the email above.
                        binding.labelNineteen.text = if((quotas[0].sellerDetails?.mobile).isNullOrEmpty()) "NA" else quotas[0].sellerDetails?.mobile

                        val date = quotas[0].quoteDetails.createdAt
                        // On API 26 and later the timestamp is formatted by
                        // CommonUtils.toLocalTimeText; on older devices the raw createdAt string
                        // is shown.
                        binding.labelSeven.text = if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) CommonUtils.toLocalTimeText(date) else date

                        binding.labelTwo.text =
                            "${quotas[0].quoteDetails.deliveryTime} ${binding.root.context.getString(StringResources.days)}"
                        binding.labelThirteen.text = quotas[0].rfqDetails.rfqId
                        binding.labelFourteen.text = quotas[0].rfqDetails.name
                        binding.labelTwelve.text = "₹ ${quotas[0].rfqDetails.expectedPrice}"
                        binding.labelFifteen.text = quotas[0].rfqDetails.requiredQuantity.toString()

                        // A null or empty note hides all three note views; any other note shows
                        // them.
                        if (quotas[0].additionalNote.isNullOrEmpty()) {

                            binding.labelTwentyOne.visibility = View.GONE
                            binding.labelTwenty.visibility = View.GONE
                            binding.labelTwentyTwo.visibility = View.GONE

                        } else {
                            binding.labelTwentyOne.visibility = View.VISIBLE
                            binding.labelTwenty.visibility = View.VISIBLE
                            binding.labelTwentyTwo.visibility = View.VISIBLE


                            // A note made only of spaces, such as "   ", keeps the three views
                            // visible but leaves the note text unset and builds no expander.
                            if (quotas[0].additionalNote?.trim()?.isNotEmpty() == true) {
                                binding.labelTwentyTwo.text = quotas[0].additionalNote
                                val seeMoreText =
                                    binding.root.context.getString(StringResources.see_more)
                                val seeLessText =
                                    binding.root.context.getString(StringResources.see_less)
                                val textView = binding.labelTwentyTwo

                                // The TextExpander is given the note view and the localized see
                                // more and see less texts; the result is held only in this local
                                // value.
                                val expander = TextExpander(
                                    textView,
                                    seeMoreText,
                                    seeLessText
                                )
                            }

                        }

                        binding.labelSixteen.text = quotas[0].deliveryAddress

                        // Copies the RFQ's additional details so that empty entries can be dropped
                        // without touching the model's list.
                        val itemsList = ArrayList<ViewDetailsModel>()
                        itemsList.addAll(quotas[0].rfqDetails.additionalDetails)
                        val emptyItems = ArrayList<ViewDetailsModel>()
                        for (item in itemsList) {
                            // An entry is dropped only when its string is empty after trimming and
                            // its array is also empty: valueString " " with no values goes, while
                            // valueString "" with valueArray ["Red"] stays.
                            if (BuyLeadsHelper.trimmedLength(item.valueString) == 0 && item.valueArray.isEmpty()) {
                                emptyItems.add(item)
                            }
                        }
                        itemsList.removeAll(emptyItems)
                        // The card and its heading are shown only when at least one detail remains
                        // after filtering.
                        if (itemsList.isNotEmpty()) {
                            binding.cardView.visibility = View.VISIBLE
                            binding.labelTwentyThree.visibility = View.VISIBLE
                        } else {
                            binding.cardView.visibility = View.GONE
                            binding.labelTwentyThree.visibility = View.GONE
                        }
                        val listingDetailsAdapter = ListingDetailsAdapter()

                        // The adapter receives its own copy of the filtered list.
                        listingDetailsAdapter.items = ArrayList(itemsList)

                        binding.recyclerView.adapter = listingDetailsAdapter
                    }

                    binding.cardView.visibility = View.GONE
                    // Set after every successful load, even when no quote item came back.
                    binding.labelTwentyThree.setOnClickListener(QuoteReceivedDetailsClickListener(this,4))
                    // quoteDataId stays null until a quote item with an _id arrives; the uiState
                    // collector below checks it to decide whether to reload.
                    state.data.items.firstOrNull()?._id?.let { quoteDataId = it }
                    detailsState.toString()

                    }
                }


        }

        // Reacts to the reject request made from the confirmation dialog.
        viewModel.rejectLiveData.observe(this){ state->
            when(state){
                is ErrorState -> {
                    CommonUtils.showShortToast(this,state.exception.message!!)
                }
                is LoadingState -> {
                    setProgressVisible(state.isLoading);
                }
                is SuccessState<*> -> {
                    // After the success dialog is shown, the quote is loaded again so the labels,
                    // buttons and Reject item follow the new status.
                    this@QuoteReceivedDetailsActivity.displaySuccessDialog()

                    viewModel.loadQuote(id)

                }
            }

        }

        // A second observer on the same LiveData: on error it shows a short toast, while the first
        // one shows a long toast, and both set the progress indicator.
        viewModel.quoteLiveData.observe(this){ state->
            when(state){
                is ErrorState -> {
                    CommonUtils.showShortToast(this,state.exception.message!!)
                }
                is LoadingState -> {
                    setProgressVisible(state.isLoading);
                }
                is SuccessState<*> -> {
                }
            }

        }

        // Only a successful add-to-cart leaves this screen; errors show a toast and stay here.
        viewModel.addToCartLiveData.observe(this){ state ->
            when (state) {
                is ErrorState -> {
                    CommonUtils.showShortToast(this,state.exception.message!!)
                }

                is LoadingState -> {
                    setProgressVisible(state.isLoading);
                }

                is SuccessState<*> -> {

                    val intent=Intent(this@QuoteReceivedDetailsActivity , MyCartActivity::class.java)
                    // BACK_STACK true goes to MyCartActivity, and its result returns through
                    // cartResultLauncher.
                    intent.putExtra("BACK_STACK", true)
                    cartResultLauncher.launch(intent)
                }

            }

        }




        // collectLatest cancels the handling of an older uiState value when a newer one arrives.
        CommonUtils.collectLatestFlow(this, viewModel.uiState){ uiState ->
            when (uiState) {


                is QuoteSentDetailsFailed -> {

                    // Reloads after a failure only while no quote has loaded yet, so a later
                    // failure does not fetch the same quote again.
                    if (quoteDataId == null) {
                        viewModel.loadQuote(id)
                    }

                }

                else -> {}

            }

        }

        // Hides the indicator until the first LoadingState arrives.
        setProgressVisible(false)

        // Each button is wired to QuoteReceivedDetailsClickListener with its own code: buttonTwo
        // 0, buttonFour 1, buttonThree 2, buttonOne 3.
        binding.buttonThree.setOnClickListener(QuoteReceivedDetailsClickListener(this,2))

        // buttonFour starts hidden, and none of the status branches above ever shows it.
        binding.buttonFour.visibility = View.GONE

        binding.buttonOne.setOnClickListener(QuoteReceivedDetailsClickListener(this,3))

        binding.buttonTwo.setOnClickListener(QuoteReceivedDetailsClickListener(this,0))

        binding.buttonFour.setOnClickListener(QuoteReceivedDetailsClickListener(this,1))

    }

    /**
     * Reuses the bank account success layout and replaces its title and description with the
     * rejected-quote texts; neither back nor an outside touch can close it.
     */
    private fun displaySuccessDialog() {
        val builder = MaterialAlertDialogBuilder(this, StyleResources.MaterialAlertDialog_Rounded)
        val dialogView = LayoutInflater.from(this).inflate(LayoutRes.dialog_bank_account_success, null)
        builder.setView(dialogView)
        val dialog: AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        // Views are looked up after show(), because that is when the dialog's content view is
        // installed.
        val dialogDescription = dialog.findViewById<MaterialTextView>(IdRes.dialogDescription)
        val dialogTitle = dialog.findViewById<MaterialTextView>(IdRes.dialogTitle)
        dialogDescription!!.text = getString(StringResources.quote_rejected_and_notified_the_seller_successfully)
        dialogTitle!!.text = getString(StringResources.rejected_quote)
        dialogTitle.setTextColor(ContextCompat.getColor(this, ColorResources.primary))
        val okButton = dialog.findViewById<MaterialButton>(IdRes.btn_verify_bank_account)
        // The OK button is handed to DismissDialogClickListener with code 20.
        okButton?.setOnClickListener(DismissDialogClickListener(dialog, 20))
    }

    /**
     * INVISIBLE keeps the indicator's space in the layout, so content does not shift when loading
     * starts or stops.
     */
    private fun setProgressVisible(isLoading: Boolean) {
        binding.progressIndicator.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.menu_quote_reject, menu)
        // The item is kept so that the quote observer can change its visibility after the menu has
        // been built.
        menuItemReject = menu.findItem(IdRes.action_reject_quote)

        // A quote can load before the first frame builds the menu (a turn hands the kept one to the new
        // screen at once), so Reject shows what the loaded status allows: a SENT or RECEIVED quote.
        menuItemReject?.isVisible = quoteDetailsObj?.status in listOf(RFQStatus.SENT.label, RFQStatus.RECEIVED.label)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Home closes the screen, Reject opens a confirmation dialog, and every other item is left
        // to the superclass.
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            // Opens the reject confirmation dialog; only OrderActionClickListener with code 6,
            // attached to Yes, goes on from here.
            IdRes.action_reject_quote -> {
                val builder = MaterialAlertDialogBuilder(
                    this, StyleResources.MaterialAlertDialog_Rounded
                )
                val layout = LayoutInflater.from(this)

                val dialogView = layout.inflate(LayoutRes.dialog_reject_quote, null, false)
                builder.setView(dialogView)
                val alertDialog: AlertDialog = builder.create()
                // Only outside touches are blocked, so the back button can still cancel this
                // dialog.
                alertDialog.setCanceledOnTouchOutside(false)

                alertDialog.show()
                val dialogIcon = alertDialog.findViewById<CircleImageView>(IdRes.dialogIcon)
                dialogIcon?.setImageDrawable(getDrawable(DrawableResources.ic_cancel_confirm))

                val dialogDescription = alertDialog.findViewById<MaterialTextView>(IdRes.dialogDescription)
                val dialogTitle = alertDialog.findViewById<MaterialTextView>(IdRes.dialogTitle)
                dialogDescription!!.text =
                    getString(StringResources.are_you_sure_you_want_to_reject)
                dialogTitle!!.text =
                    getString(StringResources.reject_confirmation)


                val actionYesDialog = alertDialog.findViewById<MaterialButton>(IdRes.dialogYesButton)
                val actionNoDialog = alertDialog.findViewById<MaterialButton>(IdRes.dialogNoButtonCancel)

                // Yes passes action code 6, the dialog and this activity to
                // OrderActionClickListener.
                actionYesDialog!!.setOnClickListener(OrderActionClickListener(6,alertDialog,this))

                // No is handed to DismissDialogClickListener with code 19.
                actionNoDialog!!.setOnClickListener(DismissDialogClickListener(alertDialog, 19))

                true
            }
            else -> {

                super.onOptionsItemSelected(item)
            }
        }


    }

    /**
     * Reloads on every return to the foreground, including the first start and coming back from
     * the cart screen, so the status shown follows the server.
     */
    override fun onResume() {
        super.onResume()
        println("view")
        viewModel.loadQuote(id)

    }

    override fun showNetworkSnackBar(netValue: Boolean) {
    }





}
