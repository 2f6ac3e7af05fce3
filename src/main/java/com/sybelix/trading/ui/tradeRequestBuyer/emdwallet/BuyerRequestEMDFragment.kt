/*
 * The screen's data loop runs through the view model: onViewCreated reads the amounts from the
 * navigation arguments and registers both observers, then onResume asks for the wallet. The wallet
 * result goes back to showWalletDetails together with emdRequired, amountPaid and marketEMD, and
 * the EmdShowData that comes out of eventFlow fills the paid, wallet and to-pay texts. Both
 * buttons hand the fragment itself to EmdPaymentClickListener. A successful createRequestStateView
 * result leaves the flow for the success screen.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.emdwallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest
import com.sybelix.trading.databinding.FragmentBuyerRequestEmdBinding
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * EMD step of a buy request: shows the EMD required, what is already paid and what the cash wallet
 * covers, lets the buyer pay from the wallet and submits the request once the terms box is ticked.
 */
@AndroidEntryPoint
class BuyerRequestEMDFragment : Hilt_BuyerRequestEMDFragment(R.layout.fragment_buyer_request_e_m_d) {
    /**
     * Set in onViewCreated from the view that the constructor's layout id inflated; showProgress
     * and the flow collector use it afterwards.
     */
    lateinit var binding: FragmentBuyerRequestEmdBinding
    val viewModel: BuyerRequestEMDViewModel by viewModels()
    private val args: BuyerRequestEMDFragmentArgs by navArgs()
    /**
     * Filled from the navigation arguments in onViewCreated; until then the three amounts below
     * stay 0.
     */
    lateinit var buyerTradeRequest: CreateBuyerTradeRequest
    var emdRequired = 0.0
    var amountPaid = 0.0
    var marketEMD = 0

    /**
     * Runs after onViewCreated, so both observers and the eventFlow collector are registered
     * before the first wallet request is sent.
     */
    override fun onResume() {
        super.onResume()
        // The wallet is read again each time the screen returns, e.g. after adding money.
        viewModel.setStateEvent(EmdWalletEmpty.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBuyerRequestEmdBinding.bind(view)
        (activity as AppCompatActivity?)?.supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.buy_request)
        }
        buyerTradeRequest = args.buyerTradeRequestData
        // Both amounts become Double because showWalletDetails takes them as doubles alongside the
        // integer percentage.
        emdRequired = args.emdRequired.toDouble()
        amountPaid = args.tradeLeadCurrentBalance.toDouble()
        marketEMD = args.marketEMD
        with(binding) {
            emdRequiredText.text = CommonUtils.formatRupees(emdRequired)
            // marketEMD is an integer percentage, so a value of 10 reads "EMD is 10% of the price
            // of the total quantity."
            emdInfoText.text =
                "EMD is ${marketEMD}% of the price of the total quantity.\nThis Amount Is Refundable After Successful Trade."
            // 0 opens the pay-from-wallet dialog, 1 submits the request.
            payFromWalletButton.setOnClickListener(EmdPaymentClickListener(this@BuyerRequestEMDFragment, 0))
            submitButton.setOnClickListener(EmdPaymentClickListener(this@BuyerRequestEMDFragment, 1))
        }

        // A toast appears only while the fragment still has a context; a Success result is cast to
        // FetchWallet and handed on with the three amounts, and the view model answers through
        // eventFlow rather than here.
        viewModel.walletDetailsState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Error -> context?.let { CommonUtils.showShortToast(it, result.exception.message) }
                is LoadingState -> showProgress(result.isLoading)
                is Success -> viewModel.showWalletDetails(result.data as FetchWallet, emdRequired, amountPaid, marketEMD)
            }
        }

        viewModel.createRequestStateView.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Error -> context?.let { CommonUtils.showShortToast(it, result.exception.message) }
                is LoadingState -> showProgress(result.isLoading)
                is Success -> {
                    // The success screen learns which layout to show from the "screenStatus"
                    // extra; finishing the host activity means Back from it does not return to the
                    // submitted request.
                    val intent = Intent(requireContext(), SuccessScreenActivity::class.java)
                    intent.putExtra("screenStatus", "tradeSuccessScreen")
                    requireContext().startActivity(intent)
                    requireActivity().finish()
                }
            }
        }

        // Captured before any EmdShowData arrives, so the else branch can put back the layout's
        // own colour and label when a later resume shows the amount covered, e.g. to-pay going
        // from 500 to 0 after money is added.
        val coveredAmountColors = binding.amountToPayText.textColors
        val coveredSubmitLabel = binding.submitButton.text
        // Only EmdShowData is handled; any other state on eventFlow has no effect here.
        CommonUtils.collectLatestFlowInFragment(this, viewModel.eventFlow) { state ->
            if (state is EmdShowData) {
                binding.amountPaidText.text = CommonUtils.formatRupees(state.amountPaid)
                binding.cashWalletText.text = CommonUtils.formatRupees(state.cashWallet)
                binding.amountToPayText.text = CommonUtils.formatRupees(state.amountToPay)
                // Money still owed after the wallet turns the amount red and the button into the
                // payment step.
                if (state.amountToPay > 0.0) {
                    binding.amountToPayText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                    binding.submitButton.text = getString(R.string.save_and_continue)
                } else {
                    binding.amountToPayText.setTextColor(coveredAmountColors)
                    binding.submitButton.text = coveredSubmitLabel
                }
            }
        }
    }

    /**
     * Both request observers share this one indicator; INVISIBLE keeps its space in the layout, so
     * nothing shifts when it hides.
     */
    private fun showProgress(visible: Boolean) {
        binding.loadingIndicator.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
