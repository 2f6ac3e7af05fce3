/*
 * Shows an EMD checkout screen for a received offer request. Navigation arguments are read into
 * fields first, then used to fill the price and the EMD explanation text. Every resume asks the
 * view model for wallet state. A successful state is handed back to showWalletDetails together
 * with price, quantity and tradeDescription. The ShowWalletData event that comes back on eventFlow
 * fills the wallet, paid and payable amounts, and sets emdRequired and the label of the action
 * button.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding.ItemCheckoutBinding
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.CommonUtils.toRupeeFormat
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.trading.R
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success

@AndroidEntryPoint
class ReceivedRequestOfferEmd :
    EmdRequiredHiltFragment(R.layout.fragment_received_request_offer_emd) {
    /**
     * Filled from args.emdRequired in initArgs. It is shown as the headline amount and passed to
     * showWalletDetails.
     */
    private var price = 0.0
    var quantity = 0.0
    lateinit var binding: ItemCheckoutBinding
    val viewModel: ReceivedRequestOfferEmdViewModel by viewModels()
    private val args: ReceivedRequestOfferEmdArgs by navArgs()
    private var emdPercent: String = ""
    var totalAmount: String = ""
    var tradeDescription: String = ""
    /**
     * Written only by the ShowWalletData handler: true when emdAmount is above zero, otherwise
     * false.
     */
    var emdRequired: Boolean = false
    var emdAmount: Double = 0.0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ItemCheckoutBinding.bind(view)
        initToolbar()
        initButtonBar()
        // initArgs must run before initView, because initView reads price and emdPercent.
        initArgs()
        initView()
        // Subscribes last, after binding is set, because every handler writes into binding views.
        subscribeObserver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen fetches the wallet again. The
        // outcome arrives through the observer set up in subscribeObserver.
        viewModel.setStateEvent(EmdRequiredDefaults.INSTANCE)
    }

    private fun initToolbar() {
        val toolbar = activity as AppCompatActivity
        toolbar.supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
        toolbar.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.supportActionBar?.setTitle(getString(R.string.sell_request))
    }

    private fun initButtonBar() {
        // The same button-bar slots are cast to ImageView or TextView here. A layout that puts a
        // different view type in any of them would throw ClassCastException.
        val buttonBar = binding.buttonBarBinding
        (buttonBar.primaryButton as ImageView).setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_tick_circle,
                null
            )
        )
        buttonBar.leftImage.visibility = View.GONE
        (buttonBar.overlayView as ImageView).setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_tick_circle,
                null
            )
        )
        buttonBar.footerView.visibility = View.GONE
        (buttonBar.secondaryButton as ImageView).setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_tick_circle,
                null
            )
        )
        buttonBar.rightView.visibility = View.GONE
        (buttonBar.frameRoot as ImageView).setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_icon_background_blue,
                null
            )
        )
        (buttonBar.container as TextView).setTextColor(Color.WHITE)
    }

    private fun initArgs() {
        // The treadrequestId and status arguments land in totalAmount and tradeDescription; only
        // price, quantity and tradeDescription reach the view model.
        price = args.emdRequired.toDouble()
        quantity = args.amountPaid.toDouble()
        emdPercent = args.emdValue
        totalAmount = args.treadrequestId
        tradeDescription = args.status
    }

    private fun initView() {
        binding.addressBinding.addressTitle.text = price.toRupeeFormat()
        // With emdPercent "10" the text reads "EMD is 10% of the price of the total quantity."
        // followed by the refund line.
        val emdText = "EMD is $emdPercent% of the price of the total quantity.\nThis Amount Is Refundable After Successful Trade."
        binding.quantityText.text = emdText

        // Both listeners receive this fragment; the integer, 0 for the icon and 1 for the action
        // button, tells the two clicks apart.
        binding.iconImage.setOnClickListener(OfferEmdClickListener(this, 0))
        binding.actionButton.setOnClickListener(OfferEmdClickListener(this, 1))
    }

    private fun subscribeObserver() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // stale binding is never touched.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Error -> context?.showShortToast(state.exception.message)
                is LoadingState -> binding.loadingIndicator.visibility =
                    if (state.isLoading) View.VISIBLE else View.INVISIBLE
                is Success -> {
                    state.data.toString()
                    // The cast assumes any Success carries a FetchWallet; any other payload throws
                    // ClassCastException.
                    viewModel.showWalletDetails(price, (state.data as FetchWallet), quantity, tradeDescription)
                }
            }
        }

        collectLatestFlowInFragment(this, viewModel.eventFlow) {
            when (it) {
                is ShowWalletData -> {
                    // emdAmount is kept in a field so code outside this handler can read the last
                    // payable amount.
                    emdAmount = it.amountToPay
                    binding.priceText.text = it.currentWalletAmount.toRupeeFormat()
                    binding.titleText.text = it.AmountPaid.toRupeeFormat()
                    binding.subtitleText.text = emdAmount.toRupeeFormat()

                    // With amountToPay 500.0 the payable text turns red and the button reads
                    // save_and_continue; with 0.0 the button reads text_done.
                    val buttonText = when {
                        emdAmount > 0 -> {
                            emdRequired = true
                            val color = ContextCompat.getColor(requireContext(), R.color.red)
                            binding.subtitleText.setTextColor(color)
                            R.string.save_and_continue
                        }
                        else -> {
                            emdRequired = false
                            R.string.text_done
                        }
                    }
                    binding.actionButton.text = getString(buttonText)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
