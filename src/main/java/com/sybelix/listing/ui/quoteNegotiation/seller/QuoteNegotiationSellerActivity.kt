/*
 * Shows the seller's side of a quote negotiation and lets the seller fill in and submit a
 * generated form. At the end of onCreate the activity asks the view model for the negotiation
 * form, using three ids from the launching intent. A successful stateResult is passed back to the
 * view model, which emits SetNegotiationForm on eventFlow. That event fills the listing and RFQ
 * fields and rebuilds the dynamic form, whose component views are kept in the shared
 * viewModel.items list. A successful formResult shows a blocking success dialog that returns
 * result code 100 and closes the screen.
 */
package com.sybelix.listing.ui.quoteNegotiation.seller

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.negotiation2.SellerNegotiationFormModel
import com.sybelix.listing.databinding.ActivityQuoteNegotiationSellerBinding
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.shortenAddress
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.business.domain.utils.collectLatestFlow
import com.sybelix.common.business.domain.utils.toLocalTimeText
import com.sybelix.listing.business.domain.utils.FormViewFactory
import com.sybelix.listing.business.domain.utils.addFormComponent
import com.sybelix.listing.ui.orders.OrderActionClickListener
import com.sybelix.listing.ui.profile.CallbackRouter
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.events.EventListener
import app.form.FormComponentView
import com.sybelix.listing.R.color as ColorRes
import app.resources6.MenuIds
import app.resources6.StringResources
import state.ErrorState
import state.LoadingState
import state.SuccessState
import app.res2.DrawableResources
import com.sybelix.listing.R.id as IdResources
import com.sybelix.listing.R.layout as LayoutResources
import com.sybelix.listing.R.style as StyleResources

@AndroidEntryPoint
class QuoteNegotiationSellerActivity : Hilt_QuoteNegotiationSellerActivity(), EventListener {

    /**
     * Assigned first thing in onCreate, before any observer or setProgressVisible call can read
     * it.
     */
    internal lateinit var binding : ActivityQuoteNegotiationSellerBinding
    /**
     * Scoped to this activity through the viewModels() delegate, so the same instance survives
     * configuration changes.
     */
    internal val viewModel: QuoteNegotiationSellerViewModel by viewModels()

    private var negotiationId : String? = null

    private var catalogId : String? = null

    var address : Address? = null


    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * result API requires. Results go to a CallbackRouter built with this activity, and the
     * launcher is handed to every form component.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackRouter(this, 3)::onActivityResult)

    /**
     * Events from form components are ignored here.
     */
    override fun onEvent(event: FormComponentView) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityQuoteNegotiationSellerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbarView)

        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = binding.root.context.getString(StringResources.quote_negotiate)
        }

        // The progress bar starts hidden and is shown only while a LoadingState reports isLoading.
        setProgressVisible(false)

        binding.actionButton.setOnClickListener(OrderActionClickListener(4, this, binding))

        // On error, the toast shows the exception message, or the exception's toString when the
        // message is null. Success data is cast to SellerNegotiationFormModel, which throws if it
        // has any other type, and the view model then emits SetNegotiationForm for the rendering
        // below.
        viewModel.stateResult.observe(this){ state ->
            when (state) {
                is ErrorState -> return@observe showShortToast(state.exception.message ?: state.exception.toString())
                is LoadingState -> setProgressVisible(state.isLoading)
                is SuccessState<*> -> viewModel.setNegotiationForm(state.data as SellerNegotiationFormModel)
            }

        }

        // Reports the result of submitting the form; on success the screen switches to a
        // confirmation dialog.
        viewModel.formResult.observe(this){ state ->
            when (state) {
                is ErrorState -> return@observe showShortToast(state.exception.message ?: state.exception.toString())
                is LoadingState -> setProgressVisible(state.isLoading)
                is SuccessState<*> -> {

                    val dialogBuilder = MaterialAlertDialogBuilder(this, StyleResources.MaterialAlertDialog_Rounded)

                    // Build the dialog from the success layout
                    val dialog = dialogBuilder.setView(LayoutInflater.from(this).inflate(LayoutResources.dialog_success, null, false)).create()
                    // Not cancelable, so back presses and outside taps don't close it; only the
                    // dialog button does.
                    dialog.setCancelable(false)
                    dialog.show()

                    // The lookup is done after show(), because the content view given to setView
                    // is only attached to the dialog once it is shown.
                    val dialogTitle = dialog.findViewById<MaterialTextView>(IdResources.dialogTitle)!!

                    dialogTitle.text = getString(StringResources.text_negotiation_submitted)

                    val dialogDescription = dialog.findViewById<MaterialTextView>(IdResources.dialogDescription)!!

                    dialogDescription.text = getString(StringResources.text_negotiation_submitted_seller_message)

                    // Set up dialog button actions
                    val dialogButton = dialog.findViewById<MaterialButton>(IdResources.dialogButton)!!
                    dialogButton.setOnClickListener {
                        dialog.dismiss()
                        // Returns result code 100 to the caller before the activity finishes.
                        setResult(100)
                        finish()
                    }

                }
            }
        }

        collectLatestFlow(viewModel.eventFlow) { event ->
            when (event) {
                is SetNegotiationForm -> {
                    event.data.toString()
                    // The details, listing and RFQ models must all be present; if any is null, !!
                    // throws and rendering stops.
                    val details = event.data.detailsModel!!
                    val listing = details.businessListingDetailsModel!!
                    val rfq = details.rfqDetailsModel!!
                    val buyerName = listing.productName
                    negotiationId = details.quoteId
                    catalogId = rfq.ID
                    binding.nameText.text = buyerName
                    // Builds the label, a space, then the value: a minimum order of 50 becomes the
                    // minimum_order text, a space and "50".
                    val minimumOrderText = StringBuilder()
                        .append(binding.root.context.getString(StringResources.minimum_order)).append(' ')
                    binding.infoText.text = minimumOrderText
                        .append(listing.minimumOrder).toString()
                    binding.captionText.text = listing.listingPrice
                    binding.detailText.text = shortenAddress(listing.address)
                    binding.footerText.text = rfq.rfqId
                    binding.footerView.text = rfq.rfqPrice
                    binding.progressView.text = rfq.rfqQuantity
                    // The days text is appended directly after deliveryTime with no separator, so
                    // 7 becomes "7" followed by that text.
                    binding.titleText.text = StringBuilder()
                        .append(rfq.deliveryTime).append(
                        binding.root.context.getString(
                            StringResources.days
                        )
                    ).toString()
                    binding.extraView.text = rfq.status
                    // toLocalTimeText is called only on API 26 and above. Older versions show
                    // createdAt unchanged.
                    binding.statusText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        toLocalTimeText(rfq.createdAt)
                    } else {
                        rfq.createdAt
                    }
                    // Show multiple lines initially
                    binding.additionalNoteTv.setShowingLine(3)

                    // Set "Show More" text
                    binding.additionalNoteTv.setShowMoreText(binding.root.context.getString(StringResources.see_more))

                    // Set "Show More" text color
                    binding.additionalNoteTv.setShowMoreColor(ColorRes.primary)

                    // Set "Show Less" text color
                    binding.additionalNoteTv.setShowLessTextColor(ColorRes.primary)

                    // Set "Show Less" text
                    binding.additionalNoteTv.setShowLessText(binding.root.context.getString(StringResources.see_less))

                    // After the show more/less settings are applied, the note text is set to an
                    // empty string.
                    binding.additionalNoteTv.setText("")

                    // Both the old views and viewModel.items are cleared first, so rendering the
                    // form again doesn't duplicate fields. count starts at 1, so the first
                    // component receives 1, the second 2, and so on.
                    binding.formContainer.removeAllViews()
                    var count = 1;
                    viewModel.items.clear()
                    event.data.form.forEach {
                        FormViewFactory.addFormComponent(
                            it,
                            layoutInflater,
                            binding.formContainer, viewModel.items,count,resultLauncher,binding.scroll,this
                        )
                        count++;
                    }

                    viewModel.items.toString()

                }
            }
        }

        // Sent after all observers and the flow collector are registered. The extras CATALOG_ID,
        // RFQ_ID and QUOTE_ID must all be in the intent, or !! throws during onCreate.
        viewModel.setStateEvent(
            GetNegotiationForm(
                catalogId = intent.getStringExtra("CATALOG_ID")!!,
                rfqId = intent.getStringExtra("RFQ_ID")!!,
                quoteId = intent.getStringExtra("QUOTE_ID")!!
            )
        )

    }


    private fun setProgressVisible(visible: Boolean) {
        // INVISIBLE rather than GONE, so the bar keeps its layout space and the surrounding views
        // don't shift when it toggles.
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.negotiation_menu, menu)
        // Returning true makes the inflated negotiation menu appear in the toolbar.
        return true
    }


}
