/*
 * Shows the amount a buyer must pay on a trade request and sets which sections are visible from
 * the request status passed in the arguments. Three tappable views share PaymentClickListener,
 * told apart by an index. Two LiveData streams from the view model drive the screen:
 * messageLiveData results are passed back through executeDone, and stateLiveData supplies the
 * default bank account shown in statusLabel. Both streams show totalValue while loading and toast
 * any error. A separate flow of UI states triggers navigation to the status screen.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.makepayment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.formatRupees
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import com.sybelix.trading.business.domain.model.selloffer.creditemd.CreditEmdTransactionResponse
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.trading.databinding.FragmentBuyerRequestMakePaymentBinding
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.R

@AndroidEntryPoint
class BuyerRequestMakePaymentFragment :
    HiltMakePaymentFragment(R.layout.fragment_buyer_request_make_payment) {

    val viewModel: BuyerRequestMakePaymentViewModel by viewModels()

    lateinit var binding: FragmentBuyerRequestMakePaymentBinding

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one, so the view model gets this event
        // each time the fragment returns to the foreground.
        viewModel.setStateEvent(MakePaymentNoOpState.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBuyerRequestMakePaymentBinding.bind(view)
        // The host must be an AppCompatActivity, otherwise the cast or the !! on the next line
        // throws.
        val appCompatActivity = activity as AppCompatActivity?
        val actionBar = appCompatActivity!!.supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = resources.getString(R.string.buy_request)

        val args = arguments
        // If there is no arguments Bundle, amountToPay is null and the !! on formatRupees throws.
        // If the Bundle lacks the key, getDouble returns 0.0, which is then shown as the amount.
        val amountToPay = args?.getDouble("AmountToPay")
        val tradeRequestId = args?.getString("tradeRequestId")
        val tradeRequestStatus = args?.getString("tradeRequestStatus")
        // Show the section that matches the trade request status
        if (tradeRequestStatus == getString(R.string.emd_verification)) {
            binding.cardView.visibility = View.GONE
            binding.guideline.visibility = View.GONE
            binding.companyText.visibility = View.VISIBLE
            // This overrides the title set above, so the action bar shows no text for this status.
            actionBar?.title = ""
        } else if (tradeRequestStatus == getString(R.string.insufficient_emd)) {
            binding.cardView.visibility = View.VISIBLE
            binding.guideline.visibility = View.GONE
            binding.companyText.visibility = View.GONE
        } else if (tradeRequestStatus == getString(R.string.retry_payment)) {
            binding.cardView.visibility = View.GONE
            binding.guideline.visibility = View.VISIBLE
            binding.companyText.visibility = View.GONE
            actionBar?.title = ""
        } else if (tradeRequestStatus == getString(R.string.awaiting_response)) {
            binding.cardView.visibility = View.GONE
            binding.guideline.visibility = View.GONE
            binding.companyText.visibility = View.VISIBLE
            actionBar?.title = ""
        }
        binding.inputAmountToPay.setText(formatRupees(amountToPay!!))
        // The second argument tells PaymentClickListener which view was tapped: 0 for
        // viewTypeButton, 1 for textView and 2 for sellerPhone.
        binding.viewTypeButton.setOnClickListener(
            PaymentClickListener(
                this,
                0
            )
        )
        binding.textView.setOnClickListener(
            PaymentClickListener(
                this,
                1
            )
        )
        binding.sellerPhone.setOnClickListener(PaymentClickListener(this, 2))
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding is never touched after that point.
        viewModel.messageLiveData.observe(
            viewLifecycleOwner,
            Observer<Any?>(
                fun(result: Any?) {
                    if (result is LoadingState) {
                        // INVISIBLE hides totalValue but keeps its layout space, so the
                        // surrounding views do not shift while loading toggles.
                        binding.totalValue.visibility = if (result.isLoading) View.VISIBLE else View.INVISIBLE
                    } else if (result is Error) {
                        context?.let {
                            showShortToast(
                                it,
                                result.exception.message
                            )
                        }
                    } else if (result is Success<*>) {
                        // Any Success here must carry a CreditEmdTransactionResponse, otherwise
                        // the cast throws ClassCastException.
                        viewModel.executeDone((result.data as CreditEmdTransactionResponse).data)
                    }
                }
            )
        )
        viewModel.stateLiveData.observe(viewLifecycleOwner,
            Observer<Any?>(
                fun(result: Any?) {
                    // run is inline, so each return below exits the whole anonymous observer
                    // function and stops handling of this emission.
                    run {
                        if (result is Error) {
                            context?.let { showShortToast(it, result.exception.message) }
                            return
                        }
                        if (result is LoadingState) {
                            binding.totalValue.visibility = if (result.isLoading) View.VISIBLE else View.INVISIBLE
                            return
                        }
                        if (result is Success<*>) {
                            result.data.toString()
                            // The cast assumes stateLiveData's Success payload is FetchWallet; the
                            // bank label below is left empty when defaultBankAccount is null.
                            viewModel.updateDefaultBankData((result.data as FetchWallet).defaultBankAccount)
                            // For example, a bank account gives four lines in order: bank name,
                            // holder name, account number, IFSC.
                            binding.statusLabel.setText(
                                result.data.defaultBankAccount?.let { it.bankName + "\n" + it.accountHolderName + "\n" + it.accountNumber + "\n" + it.ifsc } ?: ""
                            )
                        }
                    }
                }
            )
        )
        // collectLatest cancels the handler for an earlier state when a newer one arrives. Only
        // NavigateToStatus acts, and every other state is ignored.
        collectLatestFlowInFragment(viewModel.stateFlow) { uiState ->
            when (uiState) {
                is NavigateToStatus -> {
                    // If the view is already gone, view is null and the navigation call is
                    // skipped.
                    this@BuyerRequestMakePaymentFragment.view?.findNavController()?.navigate(
                        ActionStatusDirections(uiState.data.transactionStatus)
                    )
                }
                else -> {}
            }
        }
    }
}
