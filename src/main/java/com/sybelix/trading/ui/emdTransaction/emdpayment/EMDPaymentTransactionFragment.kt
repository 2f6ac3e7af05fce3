/*
 * Shows the EMD payment screen for a buy bid. It reads the trade lead id, EMD amount and draft
 * status from the fragment arguments, then picks which of the edit button, retry layout and
 * waiting avatar is visible and fills in the amount. One click listener sends each button either
 * to a navigation action with a bundle or to a state event on the view model. Three LiveData
 * observers on the view model show the bank details, show toasts, toggle the progress indicator
 * and may finish the host activity.
 */
package com.sybelix.trading.ui.emdTransaction.emdpayment

import com.sybelix.trading.R
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEMDPaymentTransactionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success

/**
 * Lets the user pay the EMD amount of a buy bid and shows the payment, waiting and retry states.
 * @property binding Contains all layout views
 * @property viewModel stores view model for this fragment
 */
@AndroidEntryPoint
class EMDPaymentTransactionFragment: EmdPaymentTransactionHiltFragment(R.layout.fragment_e_m_d_payment_transaction) {
    companion object{
        /**
         * Shows progress bar based on the @param visible
         */
        private fun EMDPaymentTransactionFragment.setLoadingVisible(visible: Boolean) {
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so other views
            // do not shift. It reads binding, so it must only run after onViewCreated has assigned
            // it.
            binding.progressIndicator.visibility = if(visible) View.VISIBLE else View.INVISIBLE
        }
    }
    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEMDPaymentTransactionBinding
    val viewModel: EMDTransactionViewModel by viewModels()
    /**
     * Stays null until the arguments are read. The click handlers then send "-" in its place.
     */
    var tradeLeadId : String?= null
    /**
     * Null when the fragment has no arguments, and the !! in onViewCreated then throws. If
     * arguments exist but the key is missing, Bundle.getDouble returns 0.0.
     */
    private var emdAmount : Double?= null
    override fun onResume() {
        super.onResume()
        // onResume follows onViewCreated and runs again on every return to the foreground, so this
        // event is posted each time the screen resumes.
        viewModel.setStateEvent(EmdPaymentDefaults.INSTANCE)
    }

    /**
     * initialises binding set ups for adding, displaying data to UI.
     * This function is called immediately after onCreateView() has returned and does not include
     * any view inflation to specify the fragment's UI, which can be done in onCreateView().
     * @param view contains binding ID
     * @param savedInstanceState can restore the fragment to a previous state using the data in this Bundle.
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.run {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // This title is set first. The wait and failed branches below clear it.
        actionBar?.title = getString(R.string.create_bid)
        // Binds to the view already inflated from the layout id passed to the superclass
        // constructor.
        binding = FragmentEMDPaymentTransactionBinding.bind(view)
        // Shared by the six clickable views registered further down, and each click is matched by
        // view id.
        val btnListener = View.OnClickListener { btn ->
            when (btn.id) {
                binding.bidEmdDetailsBtn.id -> {
                    val bundle = Bundle().apply {
                            putString("tradeLeadId", tradeLeadId)
                            // A null amount is sent as 0.0.
                            putDouble("EMDAmount",emdAmount ?:0.0)
                        }
                    findNavController().navigate(R.id.action_EMDPaymentTransaction_to_BidEMDDetails,bundle)
                }
                binding.btnCancelBid.id -> {
                    viewModel.setStateEvent(CancelTorneToAction(tradeLeadId ?: "-"))
                }
                binding.btnDone.id -> {
                    // Submits only if the reference has at least one non-whitespace character. For
                    // example, "  " shows the error toast, while " AB12 " is sent as "AB12".
                    if (this.binding.inputPaymentReference.text.toString().isNotEmpty()&&
                            this.binding.inputPaymentReference.text.toString().isNotBlank())
                    viewModel.setStateEvent(EmdPaymentEvent.SubmitPayment(tradeLeadId ?: "-",binding.inputPaymentReference.text.toString().trim()))
                    else
                        CommonUtils.showShortToast(requireContext(), getString(R.string.emdPaymentReferenceErrorToast))
                }
                binding.btnRetry.id -> {
                    val bundle = Bundle().apply {
                        putString("TradeLeadId", tradeLeadId)
                        putDouble("EMDAmount",emdAmount ?:0.0)
                    }
                    // Retry returns to bid creation, carrying the same lead id and amount.
                    findNavController().navigate(R.id.action_EMDPaymentTransaction_to_CreateBidFragment,bundle)
                }
                binding.txtPaylater.id -> {
                    // Pay later posts the same TorneTo event with isDraft set to true.
                    viewModel.setStateEvent(EmdPaymentEvent.TorneTo(tradeLeadId ?: "-",isDraft = true))
                }
                binding.txtRetry.id -> {
                    val bundle = Bundle().apply {
                        putString("TradeLeadId", tradeLeadId)
                        putDouble("EMDAmount",emdAmount ?:0.0)
                    }
                    // Same navigation and bundle as btnRetry.
                    findNavController().navigate(R.id.action_EMDPaymentTransaction_to_CreateBidFragment,bundle)
                }
            }
        }
        // Sets all four step icons to the tick drawable and hides their labels, so the step
        // indicator shows every step as reached.
        binding.stepIndicator.run {
            ivSellTickIcon.setImageDrawable(ResourcesCompat.getDrawable(this@EMDPaymentTransactionFragment.resources,R.drawable.ic_tick_circle,null))
            textViewQuantity.visibility = View.GONE
            ivSellCancelIcon.setImageDrawable(ResourcesCompat.getDrawable(this@EMDPaymentTransactionFragment.resources,R.drawable.ic_tick_circle,null))
            sellView.visibility = View.GONE
            ivSellReviewIcon.setImageDrawable(ResourcesCompat.getDrawable(this@EMDPaymentTransactionFragment.resources,R.drawable.ic_tick_circle,null))
            textViewLeft.visibility = View.GONE
            ivSellLastStepIcon.setImageDrawable(ResourcesCompat.getDrawable(this@EMDPaymentTransactionFragment.resources,R.drawable.ic_tick_circle,null))
            lastStepTextView.visibility = View.GONE
        }

        // Read before any click can fire, because the listeners are attached only after this
        // block.
        tradeLeadId = arguments?.getString("TradeLeadId")
        emdAmount = arguments?.getDouble("EMDAmount")
        // The status is compared with localized string resources. A null or unknown status takes
        // the else branch, which gives the same view states as pending.
        when (arguments?.getString("DraftStatus")) {
            getString(R.string.wait) -> {
                binding.editButton.visibility = View.GONE
                binding.retryLayout.visibility = View.GONE
                binding.avatarView.visibility = View.VISIBLE
                actionBar?.title = ""

            }
            getString(R.string.pending) -> {
                binding.editButton.visibility = View.VISIBLE
                binding.retryLayout.visibility = View.GONE
                binding.avatarView.visibility = View.GONE
            }
            getString(R.string.failed) -> {
                binding.editButton.visibility = View.GONE
                binding.retryLayout.visibility = View.VISIBLE
                binding.avatarView.visibility = View.GONE
                actionBar?.title = ""
            }
            else -> {
                binding.editButton.visibility = View.VISIBLE
                binding.retryLayout.visibility = View.GONE
                binding.avatarView.visibility = View.GONE
            }
        }
        // The !! throws when emdAmount is null, that is, when the fragment has no arguments.
        binding.inputAmountToPay.setText(CommonUtils.formatRupees(emdAmount!!))
        binding.btnCancelBid.setOnClickListener(btnListener)
        binding.btnRetry.setOnClickListener(btnListener)
        binding.btnDone.setOnClickListener(btnListener)
        binding.txtPaylater.setOnClickListener(btnListener)
        binding.txtRetry.setOnClickListener(btnListener)
        binding.bidEmdDetailsBtn.setOnClickListener(btnListener)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. The
        // LiveData may still replay its last value to a newly created view.
        viewModel.walletDetailsState.observe(viewLifecycleOwner, {
            when (it) {
                is Success -> {
                    // Four lines in a fixed order: bank name, holder, account number, IFSC; empty
                    // when the wallet has no default bank account.
                    val itText = (it.data as FetchWallet).defaultBankAccount?.let { bankAccount ->
                        "${bankAccount.bankName}\n${bankAccount.accountHolderName}\n${bankAccount.accountNumber}\n${bankAccount.ifsc}" } ?: ""
                    binding.surnameField.setText(itText)
                }
                is Error -> {
                    // When the fragment is detached, context is null and the toast is skipped.
                    CommonUtils.showShortToast(context ?: return@observe, it.exception.message)
                }
                is LoadingState -> {
                    // All three observers drive the same indicator, so whichever loading state
                    // arrives last sets its visibility.
                    setLoadingVisible(it.isLoading)
                }
            }
        })

        // Cancel sends CancelTorneToAction; its Success ends the host activity
        // with the same toast.
        viewModel.torneToState.observe(viewLifecycleOwner, {
            when (it) {
                is Success -> {
                    CommonUtils.showShortToast(requireContext(),"You cancelled the bid successfully")
                    // Finishing the activity closes this fragment along with every other screen in
                    // that activity.
                    requireActivity().finish()
                }
                is Error -> {
                    CommonUtils.showShortToast(context ?: return@observe, it.exception.message)
                }
                is LoadingState -> {
                    setLoadingVisible(it.isLoading)
                }
            }
        })

        viewModel.paymentState.observe(viewLifecycleOwner, {
            when (it) {
                is Success -> {
                    // Compared against string resources. Only the wait and rejected statuses
                    // change the views, and any other status leaves the screen as it is.
                    if(it.data?.data?.status == getString(R.string.wait)){
                        binding.editButton.visibility = View.GONE
                        binding.retryLayout.visibility = View.GONE
                        binding.avatarView.visibility = View.VISIBLE
                        // This scope is not tied to the fragment lifecycle. After 3000 ms the
                        // toast and finish run only if the fragment is still attached.
                        CoroutineScope(Dispatchers.Main).launch {
                            // Keeps the waiting avatar on screen for three seconds before leaving.
                            delay(3000)
                            val ctx = context ?: return@launch
                            CommonUtils.showShortToast(ctx,"Your buy bid is saved in draft successfully")
                            activity?.finish()
                        }
                    }else if(it.data?.data?.status == getString(R.string.rejected)) {
                        // Shows the same view states as the failed draft status above, so the user
                        // can return to bid creation.
                        binding.editButton.visibility = View.GONE
                        binding.retryLayout.visibility = View.VISIBLE
                        binding.avatarView.visibility = View.GONE
                    }
                }
                is Error -> {
                    // As in the other observers, the toast is skipped when the fragment has no
                    // context.
                    CommonUtils.showShortToast(context ?: return@observe, it.exception.message)
                }
                is LoadingState -> {
                    // Loading updates from the payment request share the one progress indicator.
                    setLoadingVisible(it.isLoading)
                }
            }
        })
    }
}
