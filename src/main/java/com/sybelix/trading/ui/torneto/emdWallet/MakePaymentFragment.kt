/*
 * Shows a screen for confirming a bid. It displays the total price, requires the terms checkbox,
 * and on the next button either creates a TorneTo or modifies one, depending on whether the
 * navigation arguments carry list data. The request goes to MakePaymentViewModel as a state event.
 * The fragment observes three states from it: creation, modification and trade request. Each state
 * toggles the progress bar while loading and reports errors. On success, when the view model says
 * the bid is eligible, a confirmation dialog offers a trade request; otherwise an active result
 * opens SuccessScreenActivity and finishes the host activity.
 */
package com.sybelix.trading.ui.torneto.emdWallet

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneto.TorneTo
import com.sybelix.trading.business.domain.model.torneto.ModifyTorneTo
import com.sybelix.trading.databinding.FragmentMakePaymentBinding
import com.sybelix.trading.datasource.network.models.torneto.tornetoNetworkResponse
import com.sybelix.trading.datasource.network.models.torneto.modifyTornetoNetworkResponse
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.result2.Resource
import app.result2.Success
import app.result2.Error
import app.result2.LoadingState

@AndroidEntryPoint
class MakePaymentFragment : EmdWalletHiltFragment(R.layout.fragment_make_payment) {

    /**
     * Obtained with viewModels(), so it belongs to this fragment rather than to the host activity.
     */
    val viewModel : MakePaymentViewModel by viewModels()
    private lateinit var binding : FragmentMakePaymentBinding
    /**
     * Token passed to CommonUtils.throttleClick on each submit and replaced by the value its
     * callback receives; it starts at DEFAULT_STATUS, that is 0.
     */
    private var pendingId : Long = DEFAULT_STATUS.toLong()
    /**
     * Both lateinit fields are assigned at the top of onViewCreated. handleTorneToData reads them,
     * and it is only reached from the next button, which is wired up after that assignment.
     */
    private lateinit var torneToData : TorneTo
    private lateinit var modifyTorneTo : ModifyTorneTo
    private val navArgs by navArgs<MakePaymentFragmentArgs>()

    companion object {
        private const val DEFAULT_STATUS = 0
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both torneToType and mbuyBidType must be present in the navigation arguments; a null one
        // throws here. mbuyBidData may be null and picks create or modify mode.
        torneToData = navArgs.torneToType!!
        modifyTorneTo = navArgs.mbuyBidType!!
        val modifyTorneToData = navArgs.mbuyBidData
        // The host must be an AppCompatActivity, since any other activity type fails the cast. A
        // missing action bar is simply skipped by the safe call below.
        val supportActionBar = (activity as AppCompatActivity?)!!.supportActionBar
        
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            // The title follows the same null check on modifyBidData that handleTorneToData uses to
            // choose between create and modify.
            title = if (modifyTorneToData!=null) getString(R.string.modify_bid) else getString(R.string.create_bid)
        }
        binding = FragmentMakePaymentBinding.bind(view)
        // checkType runs before the observers are registered. Their Success branches pick between
        // the confirmation dialog and the success screen by isBidEligible.
        viewModel.checkType()
        viewModel.isBidEligible.toString()
        // Example: totalQuantity 10 and pricePerUnit 250 give 2500, which formatRupees formats
        // into totalPriceAmount. The value is computed once here and is not refreshed later.
        val calculateAmount = torneToData.totalQuantity * torneToData.pricePerUnit
        // Sets tick icons on paymentTypeIcon and payableAmountText and hides paymentTypeWalletName
        // and payableAmountTitle. It also gives paymentDetailsLayout the blue background and makes
        // payableAmountCardview's text white.
        binding.progressIndicator.paymentTypeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_tick_circle, null))
        binding.progressIndicator.paymentTypeWalletName.visibility = View.GONE
        binding.progressIndicator.payableAmountText.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_tick_circle, null))
        binding.progressIndicator.payableAmountTitle.visibility = View.GONE
        binding.progressIndicator.paymentDetailsLayout.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_background_blue, null))
        binding.progressIndicator.payableAmountCardview.setTextColor(Color.WHITE)

        binding.totalPriceCard.totalPriceAmount.text = CommonUtils.formatRupees(calculateAmount)
        // The modifyTorneToData captured here decides the mode on every click, so the mode stays
        // fixed while the screen is open.
        binding.btnNext.setOnClickListener {
            handleTorneToData(modifyTorneToData)
        }
        // Each makeTextClickable call targets one phrase inside txtTearms, and both calls lead to
        // the same terms-and-conditions destination.
        CommonUtils.makeTextClickable(binding.txtTearms, "Terms And Conditions") {
            findNavController().navigate(
                MakePaymentFragmentDirections.actionMakePaymentFragmentToTermsAndConditionFragment()
            )
        }
        CommonUtils.makeTextClickable(binding.txtTearms, "\u0928\u093f\u092f\u092e \u0914\u0930 \u0936\u0930\u094d\u0924\u0947\u0902") {
            findNavController().navigate(
                MakePaymentFragmentDirections.actionMakePaymentFragmentToTermsAndConditionFragment()
            )
        }
        // Result of CreateTorneTo. Errors open showPaymentFailedDialog with the exception message,
        // or with an empty description when the message is null.
        viewModel.torneToState.observe(viewLifecycleOwner, Observer {
            when(it) {
                is LoadingState -> {
                    setProgressVisible(it.isLoading)
                }
                is Error -> {
                    showPaymentFailedDialog(it.exception.message.orEmpty())
                }
                is Success<*> -> {
                    it.data.toString()

                    if (viewModel.isBidEligible) {
                        // The cast on this line lets the next lines read it.data as
                        // tornetoNetworkResponse without casting again. A Success carrying another
                        // type throws ClassCastException here.
                        val requestData  = (it.data as tornetoNetworkResponse).data.result.pricePerUnit
                        val totalAmount = it.data.data.result.totalQuantity
                        val userTradeLeadId = it.data.data.result._id
                        val userTradeId = it.data.data.result.companyName
                        val torneToResponse = it.data

                        val dialogBuilder =
                            MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
                        val fourthDialogLayout = layoutInflater.inflate(R.layout.dialog_confirmation_traderequest, null, false)
                        dialogBuilder.setView(fourthDialogLayout)

                        val alertDialog = dialogBuilder.create()
                        // Back and outside touches cannot close this dialog, so the user has to
                        // press one of its two buttons.
                        alertDialog.setCancelable(false)
                        alertDialog.setCanceledOnTouchOutside(false)
                        alertDialog.show()

                        // These lookups come after show() because the dialog's content views are
                        // only installed once it is shown. The safe calls skip any id the layout
                        // lacks, leaving that button without a listener.
                        val dynamicIdTextView = alertDialog.findViewById<MaterialTextView>(R.id.request_id_tv)
                        val button1 = alertDialog.findViewById<Button>(R.id.dialogButtonOk)
                        val button2 = alertDialog.findViewById<Button>(R.id.dialogButtonCancel)

                        dynamicIdTextView?.visibility = View.GONE
                        alertDialog.findViewById<MaterialTextView>(R.id.dialogDescription)?.text = getString(R.string.please_confirm_to_buy_send_a_trade_n_request_onsell_offer)

                        // Cancel keeps the bid without a request, while OK sends the trade request
                        // from the new bid with its quantity, unit price, id and company name.
                        button2?.setOnClickListener(DispatchingClickListener(alertDialog, 23, this, torneToResponse))
                        // The last argument is 0 here and 1 in the modify observer, and the
                        // DispatchingClickListener codes are 23 and 24. These are the only
                        // arguments that differ between the two flows.
                        button1?.setOnClickListener(ConfirmPaymentClickListener(this, totalAmount, requestData, userTradeLeadId, userTradeId, alertDialog, 0))
                    } else {
                        // When the created bid is not active, nothing further happens and the form
                        // stays on screen for another submit.
                        if ((it.data as tornetoNetworkResponse).data.result.isActive)
                        {
                            val intent = Intent(requireContext(), SuccessScreenActivity::class.java)
                            intent.putExtra("screenStatus","bidSuccessScreen")
                            requireContext().startActivity(intent)
                            requireActivity().finish()

                        }

                    }
                }

            }
        })


        // Mirrors the creation observer for ModTorneTo, except that the response fields sit
        // directly under data instead of under data.result.
        viewModel.modifyTorneToState.observe(viewLifecycleOwner) {
            when(it) {
                is LoadingState -> {
                    setProgressVisible(it.isLoading)
                }
                is Error -> {
                    showPaymentFailedDialog(it.exception.message.orEmpty())
                }

                is Success<*> -> {
                    if (viewModel.isBidEligible) {
                        val requestData  = (it.data  as modifyTornetoNetworkResponse).data.pricePerUnit
                        val totalAmount = it.data.data.totalQuantity
                        val userTradeLeadId = it.data.data._id
                        val userTradeId = it.data.data.companyName
                        val modifyBidResponse = it.data

                        val dialogBuilder =
                            MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
                        val fourthDialogLayout = layoutInflater.inflate(R.layout.dialog_confirmation_traderequest, null, false)
                        dialogBuilder.setView(fourthDialogLayout)

                        val alertDialog = dialogBuilder.create()
                        alertDialog.setCancelable(false)
                        alertDialog.setCanceledOnTouchOutside(false)
                        alertDialog.show()

                        val dynamicIdTextView = alertDialog.findViewById<MaterialTextView>(R.id.request_id_tv)
                        val button1 = alertDialog.findViewById<Button>(R.id.dialogButtonOk)
                        val button2 = alertDialog.findViewById<Button>(R.id.dialogButtonCancel)

                        dynamicIdTextView?.visibility = View.GONE
                        alertDialog.findViewById<MaterialTextView>(R.id.dialogDescription)?.text = getString(R.string.please_confirm_to_buy_send_a_trade_n_request_onsell_offer)

                        button2?.setOnClickListener(DispatchingClickListener(alertDialog, 24, this, modifyBidResponse))
                        button1?.setOnClickListener(ConfirmPaymentClickListener(this, totalAmount, requestData, userTradeLeadId, userTradeId, alertDialog, 1))

                    }
                    else {
                        // isActive is compared with true, so a null value behaves like false and
                        // leaves the form on screen.
                        if ((it.data as modifyTornetoNetworkResponse).data.isActive==true)
                        {

                            val intent = Intent(requireContext(), SuccessScreenActivity::class.java)
                            intent.putExtra("screenStatus","modbidSuccessScreen")
                            requireContext().startActivity(intent)
                            requireActivity().finish()

                        }

                    }
                }

            }

        }

        // The trade request state reports errors only as a toast, not with the failure dialog. On
        // Success it opens the success screen with bidSuccessScreen plus the extra
        // tradeTypeStatus.
        viewModel.tradeRequestState.observe(viewLifecycleOwner) {
            when(it) {
                is LoadingState -> {
                    setProgressVisible(it.isLoading)
                }
                is Error -> {
                    context?.let { context ->
                        CommonUtils.showShortToast(context, it.exception.message)
                    }
                }
                is Success<*> -> {
                    it.data.toString()
                    val intent = Intent(requireContext(), SuccessScreenActivity::class.java)
                    intent.putExtra("screenStatus","bidSuccessScreen")
                    intent.putExtra("tradeTypeStatus","tradeTypeStatus")
                    requireContext().startActivity(intent)
                    requireActivity().finish()
                }
            }
        }
    }

    /** The bid is kept without a trade request: the success screen, as for any new bid. */
    fun onPaymentSuccess(torneTo: tornetoNetworkResponse) = showSuccess("bidSuccessScreen")

    /** The modified bid is kept without a trade request. */
    fun onModifyPaymentSuccess(torneTo: modifyTornetoNetworkResponse) = showSuccess("modbidSuccessScreen")

    /**
     * Shared by onPaymentSuccess and onModifyPaymentSuccess. Finishing the host activity after
     * starting the success screen means back from that screen does not return to this form.
     */
    private fun showSuccess(screenStatus: String) {
        requireContext().startActivity(Intent(requireContext(), SuccessScreenActivity::class.java).putExtra("screenStatus", screenStatus))
        requireActivity().finish()
    }

    /**
     * Gates both submit branches. An unchecked chkAcceptAgreement shows the checkBox_error toast
     * and returns false before throttleClick runs, so pendingId stays unchanged.
     */
    private fun validateTermsChecked(): Boolean {
        if (!binding.chkAcceptAgreement.isChecked) {
            context?.let {
                CommonUtils.showShortToast(it, getString(R.string.checkBox_error))
            }
            return false
        }
        return true
    }

    /**
     * Null bidListData means create mode: torneToData is sent as CreateTorneTo and answered on
     * torneToState. Non-null means modify mode: ModTorneTo is sent and its result arrives on
     * modifyTorneToState.
     */
    internal fun handleTorneToData(bidListData: TorneToListData?) {
        bidListData?.let {
            if (validateTermsChecked()) {
                // pendingId goes into throttleClick, and the value handed to the callback is
                // stored back, so the next click is throttled against it.
                CommonUtils.throttleClick(pendingId) {
                    pendingId = it
                    // This writes into the ModifyTorneTo taken from the nav arguments, so the same
                    // object carries the trade lead id on every later submit.
                    modifyTorneTo.tradeLeadId = bidListData.documentId
                    viewModel.setStateEvent(ModTorneTo(modifyTorneTo))

                }
            }
        } ?: run {
            if (validateTermsChecked()) {
                CommonUtils.throttleClick(pendingId) {
                    pendingId = it
                    // Set only after the checkbox check passes, just before the create request.
                    // The modify branch never sets it.
                    torneToData.isAgreementAccepted = true
                    viewModel.setStateEvent(CreateTorneTo(torneToData))
                }
            }
        }
    }


    /**
     * INVISIBLE rather than GONE keeps progressBar1's space in the layout, so hiding it does not
     * shift other views. All three observers drive it from LoadingState.isLoading.
     */
    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar1.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }




    /**
     * Reuses the common dialog_success layout as a failure dialog by swapping in the rejection
     * icon and the payment_failed title. Every lookup is forced with !!, so a layout missing one
     * of these ids throws once the dialog is shown. OK only dismisses the dialog, and the user
     * resubmits with the next button.
     */
    private fun showPaymentFailedDialog(message : String) {
        val dialogBuilder = MaterialAlertDialogBuilder(requireActivity(), com.sybelix.common.R.style.MaterialAlertDialog_Rounded)
        val successDialogLayout = LayoutInflater.from(requireActivity()).inflate(com.sybelix.common.R.layout.dialog_success, null, false)
        dialogBuilder.setView(successDialogLayout)

        val alertDialog = dialogBuilder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()

        val dialogIcon = alertDialog.findViewById<CircleImageView>(com.sybelix.common.R.id.dialogIcon)!!
        dialogIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_rejection, null))
        val dialogTitle = alertDialog.findViewById<MaterialTextView>(com.sybelix.common.R.id.dialogTitle)!!
        dialogTitle.text = getString(R.string.payment_failed)
        val dialogDescription = alertDialog.findViewById<MaterialTextView>(com.sybelix.common.R.id.dialogDescription)!!
        dialogDescription.text = message
        val okBtn = alertDialog.findViewById<MaterialButton>(com.sybelix.common.R.id.dialogButton)!!
        okBtn.text = getString(com.sybelix.common.R.string.btn_ok)
        okBtn.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * Only calls the superclass, so nothing is reloaded or re-observed on resume.
     */
    override fun onResume() {
        super.onResume()
    }

}
