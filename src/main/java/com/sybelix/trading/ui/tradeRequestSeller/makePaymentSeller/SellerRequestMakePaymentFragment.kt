/*
 * Shows the seller's payment screen for a trade request, using the amount, request id and status
 * passed in the fragment arguments. The status picks which of three sections (extraContainer,
 * footerView, avatarView) are visible and whether the action bar title is cleared. Two LiveData
 * streams from the view model then drive the screen. The state stream shows a loading indicator
 * and the wallet's default bank account. The event stream, on success, switches to the avatar-only
 * layout. Each resume pushes an idle event into the view model.
 */
package com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.sybelix.trading.databinding.FragmentSellerRequestMakePaymentBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.trading.R as AppResources
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success

/**
 * The layout id goes to the superclass, which inflates it, and the view model is scoped to this
 * fragment through viewModels().
 */
class SellerRequestMakePaymentFragment : HiltSellerRequestMakePaymentFragment(AppResources.layout.fragment_seller_request_make_payment) {
    private val viewModel: SellerRequestMakePaymentViewModel by viewModels()

    lateinit var binding: FragmentSellerRequestMakePaymentBinding

    var defaultPaymentType = "Bank"

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including the first display, so the view model
        // gets the idle event each time the screen becomes active.
        viewModel.setStateEvent(MakePaymentIdle.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding wraps the view the superclass already inflated, and it must be set before
        // any binding access below.
        binding = FragmentSellerRequestMakePaymentBinding.bind(view)

        // When the hosting activity has no action bar, supportActionBar is null and every run
        // block on it is skipped.
        val supportActionBar = (activity as AppCompatActivity?)!!.supportActionBar
        supportActionBar?.run {
            setHomeAsUpIndicator(AppResources.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = resources.getString(AppResources.string.sell_request)
        }

        // Bundle.getDouble returns 0.0 when arguments exist but the key is missing; the values are
        // null only when there are no arguments at all.
        val amountToPay = arguments?.getDouble("AmountToPay")
        val tradeRequestId = arguments?.getString("tradeRequestId")
        val tradeRequestStatus = arguments?.getString("tradeRequestStatus")

        // The status is compared with localized string resources, so the argument must match the
        // resource text in the current locale. A status matching no branch keeps the layout's
        // default visibilities; for example, insufficient_emd shows only extraContainer.
        if (tradeRequestStatus == getString(AppResources.string.emd_verification)) {
            binding.extraContainer.visibility = View.GONE
            binding.footerView.visibility = View.GONE
            binding.avatarView.visibility = View.VISIBLE
            // The title is cleared for verification, retry and awaiting statuses, while
            // insufficient_emd keeps the sell_request title.
            supportActionBar?.run {
                title = ""
            }
        } else if (tradeRequestStatus == getString(AppResources.string.insufficient_emd)) {
            binding.extraContainer.visibility = View.VISIBLE
            binding.footerView.visibility = View.GONE
            binding.avatarView.visibility = View.GONE
        } else if (tradeRequestStatus == getString(AppResources.string.retry_payment)) {
            binding.extraContainer.visibility = View.GONE
            binding.footerView.visibility = View.VISIBLE
            binding.avatarView.visibility = View.GONE
            supportActionBar?.run {
                title = ""
            }
        } else if (tradeRequestStatus == getString(AppResources.string.awaiting_response)) {
            binding.extraContainer.visibility = View.GONE
            binding.footerView.visibility = View.GONE
            binding.avatarView.visibility = View.VISIBLE
            supportActionBar?.run {
                title = ""
            }
        }

        binding.amountText.setOnClickListener { }

        binding.titleText.setOnClickListener { }

        binding.cardThree.setText(
            CommonUtils.formatRupees(amountToPay!!))

        binding.optionsView.setOnCheckedChangeListener { _, _ -> }

        binding.cardOne.setOnClickListener { }

        binding.cardTwo.setOnClickListener { }

        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed,
        // so binding is never touched after that.
        viewModel.state.observe(viewLifecycleOwner, { state ->
            when (state) {
                is LoadingState -> {
                    // INVISIBLE rather than GONE keeps the indicator's space, so the layout does
                    // not shift when loading ends.
                    binding.dividerView.visibility =
                        if (state.isLoading) View.VISIBLE
                        else View.INVISIBLE
                }
                is Success<*> -> {
                    val data = state.data.toString()
                    // The Success payload on this stream is expected to be a FetchWallet.
                    val fetchWallet = state.data as FetchWallet
                    // The bank label is left empty when the wallet has no default bank account.
                    binding.cardFour.setText(fetchWallet.defaultBankAccount?.let { "${it.bankName}\n" +
                        "${it.accountHolderName}\n" +
                        "${it.accountNumber}\n" +
                        "${it.ifsc}" } ?: "")
                }
                is Error -> {
                    // The toast is shown only while the fragment is attached to a context.
                    context?.also { currentContext ->
                        CommonUtils.showShortToast(currentContext, state.exception.message)
                    }
                }
            }
        })

        viewModel.event.observe(viewLifecycleOwner, { currentEvent ->
            when (currentEvent) {
                is LoadingState -> {
                    binding.dividerView.visibility =
                        if (currentEvent.isLoading) View.VISIBLE
                        else View.INVISIBLE
                }
                is Success<*> -> {
                    // Gives the same section visibilities as the emd_verification and
                    // awaiting_response branches, but leaves the action bar title unchanged.
                    binding.extraContainer.visibility = View.GONE
                    binding.footerView.visibility = View.GONE
                    binding.avatarView.visibility = View.VISIBLE
                }
                is Error -> {
                    context?.let {
                        CommonUtils.showShortToast(it, currentEvent.exception.message)
                    }
                }
            }
        })
    }

    /**
     * Builds a rounded Material dialog from the dialog_draft_saved layout and shows it at once.
     */
    fun showDraftSavedDialog() {
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            AppResources.style.MaterialAlertDialog_Rounded
        )
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(AppResources.layout.dialog_draft_saved, null)
        builder.setView(view)
        val dialogSuccess = builder.create()
        dialogSuccess.show()

        // The button is looked up after show(), once the dialog's content view has been created,
        // and the null-safe call covers the case where the layout lacks it.
        val dialogButtonOk = dialogSuccess.findViewById<MaterialButton>(AppResources.id.dialogButtonOk)
        dialogButtonOk?.setOnClickListener { view ->
        }
    }

}
