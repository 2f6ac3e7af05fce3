/*
 * Shows one bid's details and switches between a read-only view-bid layout and an actionable one,
 * based on the Status argument. onViewCreated binds the view, reads the navigation arguments, sets
 * up the toolbar, wires the primary button and subscribes to LiveData from two view models and to
 * an event flow. onResume then asks ViewTorneToViewModel for the details, so the results come back
 * through those subscriptions. The arguments must be read in onViewCreated before onResume runs,
 * because onResume picks its id from tradeRequestIdArg or torneToData. The dialogs and the
 * business check are public so other objects can trigger them, and the companion builds a
 * multi-line address string.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.enums.ApproveRejectStatus
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.ui.main.ClickHandler
import com.sybelix.trading.ui.tradeRequestBuyer.choosebid.ActivityResultHandler
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.InitiateBuyRequestViewModel
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.SellOfferDialogClickListener
import com.sybelix.trading.ui.tradeRequestSeller.emdPayment.FunctionObserver
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import databinding.ViewBuyBidFragmentBinding
import com.sybelix.trading.R.color as ColorRes
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources2.StringResources
import com.sybelix.trading.R.style as StyleRes

@AndroidEntryPoint
class ViewTorneToFragmentFragment : ViewTorneToFragmentBase(LayoutRes.fragment_view_buy_bid_fragment) {

    /**
     * Assigned in onViewCreated. Calling setProgressVisible or either dialog's view work before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewBuyBidFragmentBinding
    /**
     * Stays null when the "TorneToData" argument is absent. onResume then fetches details only if
     * tradeRequestIdArg is set.
     */
    var torneToData: TorneToListData? = null
    val viewTorneToViewModel: ViewTorneToViewModel by viewModels()
    private val initiateBuyRequestViewModel by viewModels<InitiateBuyRequestViewModel>()
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    var status: String? = ""
    /**
     * Read from the key "tradeRequestId", while tradeRequestIdArg uses "TradeRequestId". Bundle
     * keys are case-sensitive, so these are two separate arguments.
     */
    private var tradeRequestId: String? = ""
    var tradeRequestIdArg: String? = ""
    val emptyString: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ViewBuyBidFragmentBinding.bind(view)

        torneToData = arguments?.getParcelable("TorneToData")
        status = arguments?.getString("Status")
        status = arguments?.getString("Status")
        status = arguments?.getString("Status")
        tradeRequestId = arguments?.getString("tradeRequestId")
        tradeRequestIdArg =
            arguments?.getString("TradeRequestId")


        // Compares against the text of a string resource, so the caller must pass exactly that
        // text as Status. A null or different Status takes the else branch.
        val isViewBid = status == getString(StringResources.viewbid)

        if (isViewBid) {

            // A non-empty tradeRequestIdArg takes precedence, and tradeRequestId is used only as
            // the fallback.
            if (tradeRequestIdArg.isNullOrEmpty()) {
                initiateBuyRequestViewModel.initiateBuyRequest(tradeRequestId.toString())

            } else {
                initiateBuyRequestViewModel.initiateBuyRequest(tradeRequestIdArg.toString())

            }

            // View-bid mode hides the action button and info row and shows the footer and summary
            // card. The else branch is the exact inverse, so each of the four views is set on both
            // paths.
            binding.primaryButton.visibility = View.GONE
            binding.footerFour.visibility = View.VISIBLE
            binding.summaryCard.visibility = View.VISIBLE
            binding.infoRow.visibility = View.GONE

        } else {
            binding.primaryButton.visibility = View.VISIBLE
            binding.footerFour.visibility= View.GONE
            binding.summaryCard.visibility = View.GONE
            binding.infoRow.visibility = View.VISIBLE
        }

        // Registered while the fragment is still CREATED. A fragment that registers for a result
        // after it has started throws IllegalStateException.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 3)
        )

        (requireActivity() as AppCompatActivity?)?.let {
            it.supportActionBar?.apply {
                setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
                setDisplayHomeAsUpEnabled(true)
            }
            it.supportActionBar?.title = getString(StringResources.buy_bid_)
        }

        binding.primaryButton.setOnClickListener(
            ClickHandler(
                this,
                8
            )
        )
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed.
        // They are added again on the next onViewCreated without stacking duplicates.
        viewTorneToViewModel.viewState.observe(
            viewLifecycleOwner,
            FunctionObserver(SubscribeForObserversLambda(this), 3)
        )
        initiateBuyRequestViewModel.verificationStateView.observe(
            viewLifecycleOwner,
            FunctionObserver(SubscribeForObservers2(this), 3)
        )


        viewTorneToViewModel.dataState.observe(
            viewLifecycleOwner,
            FunctionObserver(SubscribeForObservers3(this), 3)
        )
        // Each event emitted by eventFlow is handed to a newly created ViewTorneToStateCollector
        // bound to this fragment.
        CommonUtils.collectLatestFlowInFragment(
            this,
            viewTorneToViewModel.eventFlow
        ) { ViewTorneToStateCollector(this).invoke(it) }
    }

    /**
     * Details are re-requested on every resume, so they refresh after returning from another
     * screen. If neither tradeRequestIdArg nor torneToData is available, nothing is requested.
     */
    override fun onResume() {
        super.onResume()
        // Example: tradeRequestIdArg "abc" requests details for "abc". If it is null or "", the
        // request uses torneToData.documentId instead.
        if (!tradeRequestIdArg.isNullOrEmpty() && tradeRequestIdArg!!.isNotEmpty()) {
            viewTorneToViewModel.setStateEvent(
                GetTorneToDetails(
                    tradeRequestIdArg!!
                )
            )
        } else {
            torneToData?.let {
                viewTorneToViewModel.setStateEvent(
                    GetTorneToDetails(
                        it.documentId
                    )
                )
            }
        }


    }

    fun setProgressVisible(toShow: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so nearby views
        // don't shift when it toggles.
        binding.progressIndicator.visibility = if (toShow) View.VISIBLE else View.INVISIBLE
    }


    /**
     * A missing tradeRequestIdArg is passed as empty, so the check then uses the bid's own id.
     */
    fun verifyBusiness() {
        // orEmpty() turns a null tradeRequestIdArg into "" before the view model call.
        viewTorneToViewModel.buisnessVerification(tradeRequestIdArg.orEmpty())
    }

    /** Once the KYC screen reports the user verified, the business check runs again. */
    fun onKycVerified() {
        verifyBusiness()
    }

    fun showBusinessOnboardingDialog() {

        // Builds its dialog from the same dialog_success layout as showExpiredDialog, filling in
        // the icon, texts and button afterwards.
        MaterialAlertDialogBuilder(requireContext(), StyleRes.MaterialAlertDialog_Rounded).also {
            val dialog = LayoutInflater.from(requireContext())
                .inflate(LayoutRes.dialog_success, null, false)
            it.setView(dialog)
            // The dialog is created before the button is wired because the click listener receives
            // customDialog itself.
            val customDialog = it.create()

            dialog.findViewById<CircleImageView>(IdResources.dialogIcon)
                .setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.ic_circle_business_dialog,
                        null
                    )
                )

            dialog.findViewById<MaterialTextView>(IdResources.dialogDescription).also {
                it.text = getString(StringResources.you_have_no_business_to_create_market_trading)
            }

            dialog.findViewById<MaterialTextView>(IdResources.dialogTitle).also {
                it.text = getString(StringResources.text_onboard_business)
                // Only this dialog forces the title visible. showExpiredDialog sets the title text
                // but leaves its visibility as the layout defines it.
                it.visibility = View.VISIBLE
                it.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.primary2
                    )
                )
            }

            dialog.findViewById<MaterialButton>(IdResources.dialogButton).also {
                it.text = getString(StringResources.create_business)
                it.setOnClickListener(
                    ViewTorneToClickListener(
                        customDialog,
                        this,
                        2
                    )
                )
            }

            customDialog.show()
        }
    }


    fun showExpiredDialog() {
        // Uses the host activity as context where the onboarding dialog uses requireContext().
        // Both throw if the fragment is detached.
        MaterialAlertDialogBuilder(requireActivity(), StyleRes.MaterialAlertDialog_Rounded).also {
            val dialog = LayoutInflater.from(requireActivity())
                .inflate(LayoutRes.dialog_success, null, false)
            it.setView(dialog)
            val customDialog = it.create()
            // Not cancelable, so back presses and outside taps don't close it. Only the OK
            // button's listener can dismiss it.
            customDialog.setCancelable(false)

            dialog.findViewById<CircleImageView>(IdResources.dialogIcon)
                .setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.ic_cancel_confirm,
                        null
                    )
                )

            dialog.findViewById<MaterialTextView>(IdResources.dialogTitle).also {
                // The title comes from the enum constant's toString() rather than from a string
                // resource.
                it.text = ApproveRejectStatus.EXPIRED.toString()
            }

            dialog.findViewById<MaterialTextView>(IdResources.dialogDescription).also {
                it.text = getString(StringResources.this_torneto_is_not_on_the_market_anymore)
            }

            dialog.findViewById<MaterialButton>(IdResources.dialogButton).also {
                it.text = getString(StringResources.ok)
                it.setOnClickListener(
                    SellOfferDialogClickListener(
                        customDialog,
                        8
                    )
                )
            }

            customDialog.show()
        }
    }

    companion object {

        /**
         * Joins the address parts with a comma after each and a line break before each part after
         * the first. Example: addressLine1 "12 Main St", addressLine2 null, area "Old Town", city
         * "Pune", landmark "", state "MH", pincode "411001" gives "12 Main St,\nOld
         * Town,\nPune,\nMH - 411001".
         */
        fun formatLocation(location: Location): String {
            val stringBuilder = StringBuilder().apply {
                append(location.addressLine1)
                append(",")
                // addressLine2 gets a line only when non-empty. The append("") branch adds
                // nothing.
                if (location.addressLine2.isNullOrEmpty())
                    append("")
                else append("\n${location.addressLine2},")
                // area follows the same rule as addressLine2.
                if (location.area.isNullOrEmpty())
                    append("")
                else append("\n${location.area},")
                // city is always appended, with no emptiness check.
                append("\n${location.city},")
                // An empty or missing landmark leaves the line out.
                if (!location.landmark.isNullOrEmpty())
                    append("\n${location.landmark},")
                else append("")
                // state and pincode share the last line, separated by " - ", with no trailing
                // comma.
                append("\n${location.state} - ")
                append(location.pincode)
            }

            return stringBuilder.toString()
        }

    }
}
