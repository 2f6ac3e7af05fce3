/*
 * Fragment screen that shows the EMD step of accepting a received trade request: it lays out a
 * four-step progress bar, then reads the request and a paid amount from navigation arguments. Each
 * resume sends DefaultEmdRequiredState to the view model. Its results come back through three
 * LiveData streams and one state flow. A successful wallet load is handed to showWalletDetails,
 * and the screen is filled only from ShowWalletData states on stateFlow. A successful payment
 * triggers CreateTrade, and a successful trade opens the success screen and closes the host
 * activity.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.sybelix.trading.R.color as ColorRes
import app.resources3.DrawableIds
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewReceivedTradeRequestDataDomain
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import app.ui.binding.ItemCheckoutBinding
import app.result2.Resource
import app.result2.Success
import app.result2.Error
import app.result2.LoadingState

class ReceivedRequestBidEmd :
    Hilt_ReceivedRequestBidEmd(LayoutRes.fragment_received_request_bid_emd) {

    /**
     * Scoped to this fragment, so every observer below and the click listener share one instance.
     */
    val viewModel: ReceivedRequestBidEMDViewModel by viewModels()
    private val args: ReceivedRequestBidEmdArgs by navArgs()
    /**
     * Stays 0.0 until the first ShowWalletData arrives, then holds that state's amountToPay.
     */
    var emdAmount: Double = 0.0
    var walletBalance: Double = 0.0
    /**
     * Set only in the stateFlow collector: true when amountToPay is above zero.
     */
    var emdRequired = false
    lateinit var binding: ItemCheckoutBinding
    lateinit var receivedRequest: ViewReceivedTradeRequestDataDomain
    /**
     * Empty until onViewCreated copies the request id; CreateTrade sends whatever value it holds
     * then.
     */
    var tradeRequestId: String = ""
    var tradeRequestNumber: String = ""

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so returning to the screen requests the data
        // again.
        viewModel.setStateEvent(DefaultEmdRequiredState.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ItemCheckoutBinding.bind(view)

        (activity as AppCompatActivity?)!!.apply {
            // Set on the host activity's bar; the cast above throws if the fragment is detached or
            // the host is not an AppCompatActivity.
            supportActionBar?.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = this@ReceivedRequestBidEmd.getString(StringIds.sell_request)

        }
        // The casts below fail at runtime if the bound layout's views are not these exact types.
        val buttonBar = binding.buttonBarBinding

        // The first three steps get a tick icon, the fourth one is highlighted
        (buttonBar.primaryButton as CircleImageView).setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                DrawableIds.ic_tick_circle,
                null
            )
        )
        (buttonBar.leftImage as TextView).visibility = View.GONE
        (buttonBar.overlayView as CircleImageView).setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                DrawableIds.ic_tick_circle,
                null
            )
        )
        (buttonBar.footerView as TextView).visibility = View.GONE
        (buttonBar.secondaryButton as CircleImageView).setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                DrawableIds.ic_tick_circle,
                null
            )
        )
        (buttonBar.rightView as TextView).visibility = View.GONE

        (buttonBar.frameRoot as CircleImageView).setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                DrawableIds.ic_icon_background_blue,
                null
            )
        )
        (buttonBar.container as TextView).setTextColor(Color.WHITE)

        // The !! makes a non-null receivedRequestData a precondition; navigating here without it
        // crashes.
        receivedRequest = args.receivedRequestData!!
        // Becomes walletBalance and is passed as the last argument of showWalletDetails.
        walletBalance = args.amountPaid.toDouble()
        tradeRequestId = receivedRequest._id
        tradeRequestNumber = receivedRequest.status

        binding.addressBinding.addressTitle.text = "${CommonUtils.formatRupees(0.0)}"
        binding.quantityText.text =
            "EMD is 0% of the price of the total quantity.\nThis Amount Is Refundable After Successful Trade."


        // Both views share one listener class; the flag, 0 here and 1 for the action button, tells
        // it which view was tapped. It also gets the fragment, so it can see the fields set here.
        binding.iconImage.setOnClickListener(
            ReceivedRequestBidEmdClickListener(
                this, DEFAULT_FLAG
            )
        )
        binding.actionButton.setOnClickListener(
            ReceivedRequestBidEmdClickListener(
                this, DEFAULT_FLAG + 1
            )
        )

        viewModel.walletDetailsLiveData.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Error -> {
                    // The toast is skipped when the fragment has no context, unlike the
                    // emdStateExposed observer, which uses requireContext.
                    context?.let {
                        CommonUtils.showShortToast(
                            it,
                            result.exception.message
                        )
                    }
                }
                is LoadingState -> {
                    setLoadingVisibility(this, result.isLoading)
                }
                is Success -> {
                    // The first argument is fixed at 0.0, matching the zero amount and 0% shown
                    // above.
                    viewModel.showWalletDetails(
                        0.0, result.data, walletBalance
                    )
                }
            }
        })

        viewModel.paymentLiveData.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Error -> {
                    context?.let {
                        CommonUtils.showShortToast(
                            it,
                            result.exception.message
                        )
                    }
                    return@observe
                }
                is LoadingState -> {
                    setLoadingVisibility(this, result.isLoading)
                }
                is Success -> {
                    // Only a successful payment starts trade creation, using the id taken from the
                    // navigation arguments.
                    viewModel.setStateEvent(CreateTrade(tradeRequestId))
                }
            }

        })

        viewModel.emdStateExposed.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoadingState -> {
                    setLoadingVisibility(this, state.isLoading)
                }
                is Error -> {
                    CommonUtils.showShortToast(
                        requireContext(),
                        state.exception.message
                    )

                }
                is Success -> {
                    // The screenStatus extra tells SuccessScreenActivity which success variant to
                    // show.
                    val intent = Intent(requireContext(), SuccessScreenActivity::class.java)
                    intent.putExtra("screenStatus", "tradeCreateSuccessScreen")
                    requireContext().startActivity(intent)
                    // Finishing the host activity stops Back from returning to this payment step.
                    requireActivity().finish()
                }
            }


        }

        // Captured before any red is applied, so it holds the layout's original colors for the
        // else branch.
        val defaultSubtitleColors = binding.subtitleText.textColors
        // Any state other than ShowWalletData is ignored here.
        CommonUtils.collectLatestFlowInFragment(this, viewModel.stateFlow) { state ->
            if (state is ShowWalletData) {
                emdAmount = state.amountToPay
                binding.priceText.text = state.currentWalletAmount.run {
                    CommonUtils.formatRupees(
                        this
                    )
                }
                binding.titleText.text = state.AmountPaid.run {
                    CommonUtils.formatRupees(
                        this
                    )
                }
                binding.subtitleText.text = state.amountToPay.run {
                    CommonUtils.formatRupees(
                        this
                    )
                }

                // Example: amountToPay 250.0 gives red text and the save-and-continue label; 0.0,
                // or a negative value, gives the default color and the done label.
                when (state.amountToPay > 0.0) {
                    true -> {
                        emdRequired = true
                        // This branch sets the red color and the else branch restores the original.
                        // If a later state drops the amount to zero, the text is no longer red.
                        binding.subtitleText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), ColorRes.red
                            )
                        )
                        binding.actionButton.text = getString(StringIds.save_and_continue)
                    }
                    else -> {
                        emdRequired = false
                        binding.subtitleText.setTextColor(defaultSubtitleColors)
                        binding.actionButton.text = getString(StringIds.text_done)

                    }
                }

            }
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
        /**
         * Used by three observers, so the indicator follows whichever stream reported loading most
         * recently.
         */
        private fun setLoadingVisibility(
            fragment: ReceivedRequestBidEmd,
            show: Boolean
        ) = with(fragment.binding) {
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so hiding it
            // does not shift other views.
            loadingIndicator.visibility = show.run { if (this) View.VISIBLE else View.INVISIBLE }
        }
    }
}
