/*
 * Shows the buyer's screen for negotiating a quote on a listing. The catalog and quote ids from
 * the intent drive a GetNegotiationForm request; a successful load goes back through the view
 * model as a SetNegotiationForm event. That event fills the listing and quote header and builds
 * numbered form components into formContainer, which share viewModel.pendingEvents. Submitting is
 * handled by OrderActionClickListener, and formStateLive then reports the result, where success
 * opens a dialog that closes the screen. Addresses chosen in screens opened by the form come back
 * through resultLauncher into address.
 */
package com.sybelix.listing.ui.quoteNegotiation.buyer

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.business.domain.utils.FormViewFactory
import com.sybelix.listing.business.domain.utils.addFormComponent
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityQuoteNegotiationBuyerBinding
import app.events.EventListener
import app.form.FormComponentView
import com.sybelix.listing.R
import com.sybelix.listing.ui.orders.OrderActionClickListener
import com.sybelix.common.R as CommonR
import negotiation.BuyerNegotiationFormModel
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.TextExpander

@AndroidEntryPoint
class QuoteNegotiationBuyerActivity : Hilt_QuoteNegotiationBuyerActivity(), EventListener {

    /**
     * Assigned in onCreate before any observer or click listener can read it, and passed whole to
     * OrderActionClickListener.
     */
    internal lateinit var binding: ActivityQuoteNegotiationBuyerBinding
    internal val viewModel: QuoteNegotiationBuyerViewModel by viewModels()
    internal lateinit var rfq_Id: String
    private lateinit var buyerLocation: String
    /**
     * Public lateinit, set only when a launched screen returns an ADDRESS extra, so reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var address: Address

    // Launcher for results of screens opened from the form components
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data = result.data!!
            // Results without an ADDRESS extra leave any earlier address unchanged.
            if (data.hasExtra("ADDRESS")) {
                // The !! turns a null extra value into a NullPointerException.
                address = data.getParcelableExtra<Address>("ADDRESS")!!
            }
        }
    }
    /**
     * The observers and the event collector are attached before the GetNegotiationForm request at
     * the end, so the request's results have receivers when they arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuoteNegotiationBuyerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(CommonR.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.quote_negotiate)
        }
        binding.apply {
            // Starts with the progress bar hidden until a LoadingState says otherwise.
            setLoading(false)
            // Submit: the form is validated and its values, the RFQ and quote ids and the note
            // go into the request before it is sent.
            btnSubmit.setOnClickListener(OrderActionClickListener(3, this@QuoteNegotiationBuyerActivity, binding))
        }

        // A successful negotiation load is passed back into the view model, which is expected to
        // emit the SetNegotiationForm handled by the flow collector below.
        viewModel.negotiationStateLive.observe(this) { state ->
            when (state) {
                is ErrorState -> CommonUtils.showShortToast(this, state.exception.message!!)
                is LoadingState -> setLoading(state.isLoading)
                is SuccessState<*> -> viewModel.setNegotiationForm(state.data as BuyerNegotiationFormModel)
            }
        }
        // Tracks the submission request and shares the progress bar with the negotiation load. In
        // both observers an error whose exception message is null throws at the !! instead of
        // showing a toast.
        viewModel.formStateLive.observe(this) { state ->
            when (state) {
                is ErrorState -> CommonUtils.showShortToast(this, state.exception.message!!)
                is LoadingState -> setLoading(state.isLoading)
                is SuccessState<*> -> showSuccessDialog(this)
            }
        }
        // Only SetNegotiationForm is handled; because the when is used as a statement, any other
        // event passes through with no effect.
        CommonUtils.collectLatestFlow(this, viewModel.eventFlow) {
            when (it) {
                is SetNegotiationForm -> {
                    binding.apply {
                        textPrice.text = it.data.detailsModel.businessListingDetailsModel.listingPrice
                        // Joins the localized label and the value with one space, for example
                        // label then " 10" when minimumOrder is "10".
                        textMinimumOrder.text = "${binding.root.context.getString(R.string.minimum_order)} ${it.data.detailsModel.businessListingDetailsModel.minimumOrder}"
                        textName.text = it.data.detailsModel.businessListingDetailsModel.productName
                        // Seller location is the listing address in the shortened form from
                        // CommonUtils.shortenAddress.
                        textSellerLocation.text = CommonUtils.shortenAddress(it.data.detailsModel.businessListingDetailsModel.address)
                        textQuoteId.text = it.data.detailsModel.quoteDetailsModel.quoteUniqeId
                        textQuotePrice.text = it.data.detailsModel.quoteDetailsModel.quotedPrice
                        textQuoteQuantity.text = it.data.detailsModel.quoteDetailsModel.quotedQuantity
                        // Puts the localized days word after deliveryTime, so "7" shows as "7"
                        // followed by that word.
                        textDeliveryDays.text = "${it.data.detailsModel.quoteDetailsModel.deliveryTime} ${binding.root.context.getString(R.string.days)}"
                        textQuoteType.text = it.data.detailsModel.quoteDetailsModel.status
                        // On API 26 and later createdAt is converted by toLocalTimeText, while
                        // older devices show the raw createdAt string.
                        textQuoteDate.text = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            CommonUtils.toLocalTimeText(it.data.detailsModel.quoteDetailsModel.createdAt)
                        } else it.data.detailsModel.quoteDetailsModel.createdAt
                        binding.additionalNoteTv.text = it.data.detailsModel.additionalNote
                        //initialize TextExpander to expand or collapse the long additional note
                        TextExpander(binding.additionalNoteTv, binding.root.context.getString(R.string.see_more), binding.root.context.getString(R.string.see_less))
                        // rfq_Id and buyerLocation are lateinit and are set only when the form
                        // event arrives; reading them earlier throws
                        // UninitializedPropertyAccessException.
                        rfq_Id = it.data.detailsModel.rfqId
                        // buyerLocation is filled from the same listing address that is shown
                        // above as the seller location.
                        buyerLocation = it.data.detailsModel.businessListingDetailsModel.address
                    }
                    //initialize buyer request UI form
                    //get the container for the form
                    binding.formContainer.apply {
                        // Clearing the container and the shared pendingEvents list together keeps
                        // them in step: a second SetNegotiationForm would otherwise stack
                        // duplicate components and submit stale events from the earlier form.
                        removeAllViews()
                        //clear all previously existing pending events
                        viewModel.pendingEvents.clear()
                        //generate and add the form UI for adding the various offer parameters, numbered from 1
                        it.data.form.withIndex().forEach { ele ->
                            FormViewFactory.addFormComponent(
                                ele.value,
                                layoutInflater,
                                this,
                                viewModel.pendingEvents,
                                ele.index + 1,
                                resultLauncher,
                                binding.scroll,
                                this@QuoteNegotiationBuyerActivity
                            )
                        }
                    }
                }
            }
        }
        // Both CATALOG_ID and QUOTE_ID extras are required, because a missing one throws
        // NullPointerException here.
        val catalogId = intent.getStringExtra("CATALOG_ID")!!
        val quoteId = intent.getStringExtra("QUOTE_ID")!!
        // Starts the load whose states reach negotiationStateLive above.
        viewModel.setStateEvent(GetNegotiationForm(catalogId = catalogId, quoteId = quoteId))
    }

    //show or hide loading progressbar
    private fun setLoading(isLoading: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the views around it do not
        // shift when loading toggles.
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    //show the dialog confirming that the negotiation was submitted
    private fun showSuccessDialog(context: Context) {
        // Builds with the activity while inflating and reading strings through the passed context;
        // the only caller passes the activity, so both are the same.
        val builder = MaterialAlertDialogBuilder(this, CommonR.style.MaterialAlertDialog_Rounded)
        builder.setView(LayoutInflater.from(context).inflate(CommonR.layout.dialog_success, null, false))
        val dialog: AlertDialog = builder.create()
        // Back presses and outside taps cannot close it, so the button is the only way out.
        dialog.setCancelable(false)
        dialog.show()
        // The views are looked up after show(), once the dialog has created its content. The !!
        // requires dialog_success to contain dialogTitle, dialogDescription and dialogButton.
        val titleView = dialog.findViewById<MaterialTextView>(CommonR.id.dialogTitle)!!
        titleView.text = context.getString(R.string.text_negotiation_submitted)
        val descriptionView = dialog.findViewById<MaterialTextView>(CommonR.id.dialogDescription)!!
        descriptionView.text = context.getString(R.string.text_negotiation_submitted_message)
        val button = dialog.findViewById<MaterialButton>(CommonR.id.dialogButton)!!
        // Dismisses the dialog before finishing, so the finished activity does not leave a showing
        // dialog attached to it.
        button.setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

    /**
     * Events sent to this listener by form components are ignored, because the body is empty.
     */
    override fun onEvent(event: FormComponentView) {

    }

    /**
     * Inflates negotiation_menu into the toolbar, and returning true makes the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.negotiation_menu, menu)
        return true
    }
}
