/*
 * Shows the earnest money deposit step of a seller trade request and reacts to wallet and payment
 * results. onViewCreated reads the navigation arguments into the fields, fills the static texts,
 * and then attaches two LiveData observers and one flow collector. A wallet success passes the
 * stored total, quantity and percent with the wallet data to the view model's showWalletDetails.
 * ShowWalletData values from showDataFlow set the amount texts. A payment success opens
 * SuccessScreenActivity and finishes the host activity.
 */
package com.sybelix.trading.ui.tradeRequestSeller.emdPayment

import android.annotation.SuppressLint
import android.content.Intent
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
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import com.sybelix.trading.databinding.FragmentSellerRequestEmdBinding
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.trading.R

class SellerRequestEMDFragment :
    HiltSellerRequestEmdFragment(R.layout.fragment_seller_request_e_m_d) {
    lateinit var binding: FragmentSellerRequestEmdBinding
    /**
     * Holds 0.0 until onViewCreated copies args.amountPaid into it, and is then passed to
     * showWalletDetails as its quantity argument.
     */
    var quantity = 0.0
    var totalPrice = 0.0
    /**
     * Set from args.emdValue; it is shown in the explanatory text and passed to showWalletDetails.
     */
    var emdPercent = 0.0
    lateinit var tradeRequest: CreateTradeRequestSeller
    val viewModel: SellerRequestEMDViewModel by viewModels()
    private val args: SellerRequestEMDFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()
        // Sends the idle event on every resume, including the first one, before any user action on
        // this screen.
        viewModel.setStateEvent(EmdPaymentIdle.INSTANCE)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSellerRequestEmdBinding.bind(view)
        // The host must be an AppCompatActivity: a null activity fails on the !! and another
        // activity type fails on the cast.
        val supportActionBar = (activity as AppCompatActivity?)!!.supportActionBar
        supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = resources.getString(R.string.sell_request)
        // Earlier steps are shown as completed, the current step is highlighted
        binding.buttonBarBinding.apply {
            (primaryButton as ImageView).setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_tick_circle,
                    null
                )
            )
            leftImage.visibility = View.GONE
            (overlayView as ImageView).setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_tick_circle,
                    null
                )
            )
            footerView.visibility = View.GONE

            (secondaryButton as ImageView).setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_tick_circle,
                    null
                )
            )
            rightView.visibility = View.GONE
            (frameRoot as ImageView).setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_icon_background_blue,
                    null
                )
            )
            (container as TextView).setTextColor(Color.WHITE)
        }
        // The seller request argument must be present; a null value throws here, before any
        // listener or observer is attached.
        tradeRequest = args.sellerTradeRequest!!
        totalPrice = args.emdRequired.toDouble()
        emdPercent = args.emdValue.toDouble()
        quantity = args.amountPaid.toDouble()
        with(binding) {
            addressBinding.addressTitle.text = CommonUtils.formatRupees(totalPrice)
            // The Double is interpolated as is, so an emdPercent of 10.0 appears as "10.0%", not
            // "10%".
            quantityText.text =
                "EMD is ${emdPercent}% of the price of the total quantity.\nThis Amount Is Refundable After Successful Trade."
            // The same listener type serves both views; index 0 marks iconImage and index 1 marks
            // actionButton.
            iconImage.setOnClickListener(SellerEmdClickListener(this@SellerRequestEMDFragment, 0))
            actionButton.setOnClickListener(SellerEmdClickListener(this@SellerRequestEMDFragment, 1))
        }

        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed and resumes
        // for a recreated view.
        viewModel.walletDetailsLiveData.observe(viewLifecycleOwner){ result ->
            when (result) {
                is Error -> {
                    context?.let {
                        CommonUtils.showShortToast(it, result.exception.message)
                    }
                }

                is LoadingState -> {
                    // The payment observer writes this same indicator, so the most recent loading
                    // state from either source decides its visibility.
                    binding
                        .loadingIndicator
                        .visibility = if (result.isLoading) View.VISIBLE else View.INVISIBLE

                }

                is Success -> {
                    result.data.toString()
                    // Runs before the balance check, so every wallet success goes through
                    // showWalletDetails whatever the balance is.
                    viewModel.showWalletDetails(
                        totalPrice,
                        result.data,
                        quantity,
                        emdPercent,
                    )
                    // A balance of exactly 0.0 in the wallet result hides iconImage; any other
                    // value shows it. INVISIBLE keeps its space in the layout.
                    if (result.data.result.balance == 0.0) {
                        binding.iconImage.visibility = View.INVISIBLE
                    } else {
                        binding.iconImage.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Any Error from the payment result only shows a toast, and the user stays on this screen.
        viewModel.paymentResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Error -> {
                    context?.let {
                        CommonUtils.showShortToast(it, result.exception.message)
                    }
                }

                is LoadingState -> {
                    binding
                        .loadingIndicator
                        .visibility = if (result.isLoading) View.VISIBLE else View.INVISIBLE

                }

                is Success -> {
                    result.data.toString()
                    // The extra's key and value are plain string literals, so
                    // SuccessScreenActivity must read the same key and compare against the same
                    // value.
                    val intent = Intent(requireContext(), SuccessScreenActivity::class.java)
                    intent.putExtra(
                        "screenStatus",
                        "tradeSuccessScreen"
                    )
                    requireContext().startActivity(intent)
                    // Finishing the host after starting the success screen takes this request flow
                    // off the back stack.
                    requireActivity().finish()
                }
            }
        }

        // Latest-value collection cancels handling of an older emission when a newer one arrives;
        // any emission other than ShowWalletData is ignored.
        CommonUtils.collectLatestFlowInFragment(this, viewModel.showDataFlow) { process ->
            when (process) {
                is ShowWalletData -> {
                    binding.priceText.text = CommonUtils.formatRupees(process.currentWalletAmount)
                    binding.titleText.text = CommonUtils.formatRupees(process.AmountPaid)
                    binding.subtitleText.text = CommonUtils.formatRupees(process.amountToPay)
                    // There is no else branch, so the red colour and the save_and_continue label
                    // stay on later emissions once they are set. An amountToPay of 0.0 on the
                    // first emission keeps the default colour and label.
                    if (process.amountToPay > 0.0) {
                        binding.subtitleText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.red
                            )
                        )
                        binding.actionButton.text = this.getString(R.string.save_and_continue)
                    }
                }

                else -> {
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }
}
