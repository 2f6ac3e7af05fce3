/*
 * Shows the payment step of a sell offer. It reads the trade lead id, EMD amount and draft status
 * from the fragment arguments, and uses that status to choose which of three panels is visible:
 * imageOne, sectionView or footerView. Taps on seven views go to one SellPaymentClickListener
 * class, which is told which view was tapped by an index. Three LiveData streams from the view
 * model then update the screen: initialState for the transaction status, paymentState for
 * cancelling, and walletState for the bank details.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import sellbinding.SellMakePaymentBinding
import sellbinding.SellOfferStepsBinding
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import com.sybelix.trading.business.domain.model.selloffer.creditemd.CreditEmdTransactionResponse
import com.sybelix.common.business.domain.utils.formatRupees
import com.sybelix.common.business.domain.utils.showShortToast
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.sybelix.trading.R

class SellMakePaymentFragment :
    HiltSellMakePaymentFragment(R.layout.fragment_sell_make_payment) {
    /**
     * Assigned in onViewCreated, and setProgressVisibility reads it, so a progress update before
     * the view exists would throw an uninitialized-property error.
     */
    lateinit var binding: SellMakePaymentBinding
    /**
     * Bound to the same root view as binding, so it reaches the step indicator views inside that
     * layout.
     */
    lateinit var indicatorBinding: SellOfferStepsBinding
    val viewModel: SellMakePaymentViewModel by viewModels()
    var tradeLeadId: String? = null
    /**
     * Read from arguments in onViewCreated, and formatRupees is then called with emdAmount!!, so a
     * fragment created with no arguments bundle throws there.
     */
    var emdAmount: Double? = null
    /**
     * Only the wait branch of initialState reads this: "Bank" picks the payment message and any
     * other value picks the lien message.
     */
    var paymentMode: String = "Bank"

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so the idle event is sent
        // again each time.
        viewModel.setStateEvent(SellMakePaymentIdleEvent.INSTANCE)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SellMakePaymentBinding.bind(view)
        indicatorBinding = SellOfferStepsBinding.bind(view)
        with(binding) {
            val actionBar = (activity as AppCompatActivity).supportActionBar
            actionBar?.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.title = resources.getString(R.string.create_offer)

            // Each of the four step icons gets the tick drawable, and the view paired with it is
            // hidden.
            with(indicatorBinding) {
                primaryButton.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_tick_circle, null))
                leftImage.visibility = View.GONE

                overlayView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_tick_circle, null))
                footerView.visibility = View.GONE

                secondaryButton.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_tick_circle, null))
                rightView.visibility = View.GONE

                frameRoot.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_tick_circle, null))
                container.visibility = View.GONE
            }

            // These argument keys must match the ones the caller put in the bundle, letter for
            // letter.
            tradeLeadId = arguments?.getString("TradeLeadId")
            emdAmount = arguments?.getDouble("EMDAmount")
            val draftStatus = arguments?.getString("DraftStatus")
            // Compares against localized string resources; a null status or one that matches none
            // of them leaves all three panels as the layout defines them.
            when (draftStatus) {
                getString(R.string.wait) -> {
                    imageOne.visibility = View.GONE
                    sectionView.visibility = View.GONE
                    footerView.visibility = View.VISIBLE
                }
                getString(R.string.pending) -> {
                    imageOne.visibility = View.VISIBLE
                    sectionView.visibility = View.GONE
                    footerView.visibility = View.GONE
                }
                getString(R.string.failed) -> {
                    imageOne.visibility = View.GONE
                    sectionView.visibility = View.VISIBLE
                    footerView.visibility = View.GONE
                }
            }
            // For example, an EMDAmount of 25000.0 is shown as whatever text formatRupees makes
            // from 25000.0.
            fieldOneView.text = formatRupees(emdAmount!!)

            // The listener gets the binding so it can change views when the selected radio button
            // changes.
            val listener = PaymentMethodListener(this@SellMakePaymentFragment, binding, 0)
            radioGroup.setOnCheckedChangeListener(listener)

            // The second argument tells the shared listener which view was tapped: 0 for
            // firstCard, up to 6 for secondCard.
            firstCard.setOnClickListener(SellPaymentClickListener(this@SellMakePaymentFragment, 0))

            actionButton.setOnClickListener(SellPaymentClickListener(this@SellMakePaymentFragment, 1))

            extraViewThree.setOnClickListener(SellPaymentClickListener(this@SellMakePaymentFragment, 2))

            extraViewTwo.setOnClickListener(SellPaymentClickListener(this@SellMakePaymentFragment, 3))

            hintText.setOnClickListener(SellPaymentClickListener(this@SellMakePaymentFragment, 4))


            descriptionText.setOnClickListener(SellPaymentClickListener(this@SellMakePaymentFragment, 5))

            secondCard.setOnClickListener(SellPaymentClickListener(this@SellMakePaymentFragment, 6))

            // Loading toggles the spinner; on success the response's transactionStatus picks the
            // same panels as the draft status above.
            viewModel.initialState.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is app.result2.LoadingState -> {
                        setProgressVisibility(result.isLoading)
                    }
                    is app.result2.Success -> {
                        val data = result.data as CreditEmdTransactionResponse
                        // Only wait and rejected are handled, so any other status leaves the
                        // screen as it is; rejected shows sectionView, as the failed draft status
                        // does.
                        when (data.data.transactionStatus) {
                            getString(R.string.wait) -> {
                                imageOne.visibility = View.GONE
                                sectionView.visibility = View.GONE
                                footerView.visibility = View.VISIBLE
                                when (paymentMode) {
                                    "Bank" -> {
                                        counterText.text =
                                            "Back Office Is verifying Your Payment. We Will Notify You Soon! "

                                    }

                                    else -> {
                                        counterText.text =
                                            "Back Office Is verifying Your Lien Request. We Will Notify You Soon! "
                                    }
                                }

                                // Keep the waiting screen visible briefly, then close the flow.
                                CoroutineScope(Dispatchers.Main).launch {
                                    delay(3000)
                                    context?.showShortToast(
                                        "Your sell offer is saved in draft successfully"
                                    )
                                    activity?.finish()
                                }

                            }

                            getString(R.string.rejected) -> {
                                imageOne.visibility = View.GONE
                                sectionView.visibility = View.VISIBLE
                                footerView.visibility = View.GONE
                            }

                        }

                    }

                    is app.result2.Error -> {
                        context?.showShortToast(result.exception.message)
                    }
                }
            }
            // A successful result here means the sell offer was cancelled, so the activity is
            // closed right after the toast.
            viewModel.paymentState.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is app.result2.Error -> {
                        context?.showShortToast(result.exception.message)
                    }

                    is app.result2.LoadingState -> {
                        setProgressVisibility(result.isLoading)
                    }

                    is app.result2.Success -> {
                        context?.showShortToast("You cancelled the Sell Offer Successfully")
                        (requireActivity()).finish()
                    }
                }
            }
            // All three streams drive the same spinner, so whichever stream reports loading last
            // decides whether it shows.
            viewModel.walletState.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is app.result2.Error -> {
                        context?.showShortToast(result.exception.message)
                    }

                    is app.result2.LoadingState -> {
                        setProgressVisibility(result.isLoading)
                    }

                    is app.result2.Success -> {
                        // The cast assumes this stream only ever carries FetchWallet data; any
                        // other type would throw ClassCastException.
                        val data = result.data as FetchWallet
                        // Four lines in a fixed order: bank name, account holder, account number,
                        // IFSC; empty when the wallet has no default bank account.
                        fieldTwoView.text = data.defaultBankAccount?.let { bankDetails -> "${bankDetails.bankName}\n" + "${bankDetails.accountHolderName}\n" + "${bankDetails.accountNumber}\n" + "${bankDetails.ifsc}" } ?: ""
                    }
                }
            }

        }
    }

    fun setProgressVisibility(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the spinner's space in the layout, so nearby views
        // don't move when it toggles.
        if (isVisible) binding.imageTwo.visibility = View.VISIBLE else binding.imageTwo.visibility =
            View.INVISIBLE
    }

    /**
     * The parameter shadows the paymentMode field, and the test is a case-sensitive match against
     * "Neft"; every other value, including "Bank", gets the stock receipt text.
     */
    fun showDraftSavedDialog(paymentMode: String) {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_draft_saved, null)
        dialogBuilder.setView(dialogView)
        val dialog = dialogBuilder.create()

        // The dialog's views are installed when it is first shown, so the findViewById calls must
        // come after show() or they return null.
        dialog.show()
        val okButton = dialog.findViewById<MaterialButton>(R.id.dialogButtonOk)
        val dialogDescription = dialog.findViewById<TextView>(R.id.dialogDescription)

        if (paymentMode == "Neft") {
            dialogDescription?.text = "You can finish the payment and update the reference number later"
        } else {
            dialogDescription?.text = "You can confirm the stock receipt and add it later"
        }

        // The listener gets both the dialog and this fragment, so it can close the dialog and act
        // on the fragment.
        okButton?.setOnClickListener(
            SellDialogClickListener(dialog, this)
        )
    }
}
