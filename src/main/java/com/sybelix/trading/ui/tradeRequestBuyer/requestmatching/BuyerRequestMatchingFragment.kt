/*
 * Shows a buyer's matching form for one chosen sell offer. onViewCreated reads two required
 * navigation arguments, then initViews fills a summary card from the sell offer and prefills the
 * quantity and price inputs from the chosen bid. The quantity watcher and the execute button are
 * handled by outside listener classes, which receive this fragment and its binding along with a
 * numeric code. The view model's state LiveData drives the progress bar, an error toast, or, on
 * success, the success screen. isInputValid is public, is not called from this class, and needs
 * binding and sellOfferData to be set first.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.requestmatching

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.listing.ui.buyLeads.getTextLength
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import databinding.BuyerOfferItemLayoutBinding
import app.input.DecimalDigitsInputFilter
import com.sybelix.trading.R
import app.binding.BindingClass

class BuyerRequestMatchingFragment :
    HiltRequestMatchingFragment(R.layout.fragment_buyer_request_matching) {

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BindingClass

    val viewModel: BuyerRequestMatchingViewModel by viewModels()
    private val navArgs: BuyerRequestMatchingFragmentArgs by navArgs()
    /**
     * Both this and chooseBid are set from the navigation arguments in onViewCreated, so initViews
     * and isInputValid must run after that.
     */
    lateinit var sellOfferData: SellOfferListData
    lateinit var chooseBid: ChooseTorneToList

    companion object {
        /**
         * Compared with the parsed quantity so that a quantity of zero is rejected.
         */
        const val defaultState = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BindingClass.bind(requireView())

        var activity = activity as AppCompatActivity?
        val actionBar = activity!!.supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Either !! throws NullPointerException if that argument was not supplied. Both values
        // must be set before initViews, which reads them.
        chooseBid = navArgs.chooseBid!!
        sellOfferData = navArgs.sellOfferData!!

        initViews()
    }

    private fun initViews() = with(binding) {
        // The card shows the sell offer, while the editable inputs below start from the chosen
        // bid.
        buyerOfferModel.binding()
        inputUnitMeasurement.setText(sellOfferData.measurementUnit)
        inputRequiredQuantity.setText(chooseBid.remainingQuantity.toString())
        inputBuyingPrice.setText(chooseBid.pricePerUnit.toString())
        // At most seven characters, counting the decimal point. For example, "12345.6" fits and
        // "123456.7" does not. The decimal filter applies its own rule on top of this.
        inputBuyingPrice.filters = arrayOf(
            InputFilter.LengthFilter(7),
            DecimalDigitsInputFilter()
        )

        inputRequiredQuantity.addTextChangedListener(
            SearchTextWatcher(
                26,
                this@BuyerRequestMatchingFragment,
                binding
            )
        )
        CommonUtils.addEditTextErrorWatcher(errorRequiredQuantity, inputRequiredQuantity)
        CommonUtils.addEditTextErrorWatcher(errorBuyingPrice, inputBuyingPrice)

        btnExecute.setOnClickListener(
            MultiActionClickListener(
                19,
                this@BuyerRequestMatchingFragment,
                binding
            )
        )

        viewModel.state.observe(viewLifecycleOwner, {
            when (it) {
                is app.result2.LoadingState -> {
                    // INVISIBLE hides the bar but keeps its layout space.
                    progressBar.visibility = if (it.isLoading) View.VISIBLE else View.INVISIBLE
                }

                is app.result2.Error -> {
                    // No toast is shown if the fragment has already lost its context.
                    context?.let { ctx ->
                        CommonUtils.showShortToast(ctx, it.exception.message)
                    }
                }

                is app.result2.Success<*> -> {
                    val intent =
                        Intent(requireContext(), SuccessScreenActivity::class.java).apply {
                            putExtra(
                                "screenStatus",
                                "tradeSuccessScreen"
                            )
                        }
                    requireContext().startActivity(intent)
                    // Finishing the host activity removes this form from the back stack behind the
                    // success screen.
                    requireActivity().finish()
                }
            }
        })

        // The flow is collected, but every value is ignored.
        CommonUtils.collectLatestFlowInFragment(this@BuyerRequestMatchingFragment, viewModel.uiState) { nullableState ->
            // The collected state needs no handling on this screen
        }
    }

    private fun BuyerOfferItemLayoutBinding.binding() {
        tvOrderPrice.text = buildString {
            append(binding.root.context.getString(R.string.rupee))
            append(sellOfferData.pricePerUnit)
            append(" / ")
            append(sellOfferData.measurementUnit)
        }

        tvCompanyName.text = sellOfferData.companyName
        // listOfNotNull drops only null parts. With addressLine1 null and area "A", city "B",
        // state "C", the text is "A, B, C".
        tvAddressSeller.text = sellOfferData.location.run { listOfNotNull(addressLine1, area, city, state).joinToString(", ") }

        tvProduct.text = buildString {
            append(sellOfferData.commodityname)
            append(" - ")
            append(sellOfferData.commodityVariantname)
        }

        tvQuantity.text = buildString {
            append(binding.root.context.getString(R.string.quantity))
            append(' ')
            append(sellOfferData.remainingQuantity)
            append(' ')
            append(sellOfferData.measurementUnit)
        }
        tvUniqueId.text = buildString {
            append(binding.root.context.getString(R.string.id))
            append(' ')
            // Prefers uniqueId and falls back to recordId when it is null.
            val id = if (sellOfferData.uniqueId != null) {
                sellOfferData.uniqueId
            } else {
                sellOfferData.recordId
            }
            append(id)
        }
        tvDate.text = CommonUtils.toLocalTimeText(sellOfferData.updatedAt)
        tvAmount.text = CommonUtils.formatRupees(sellOfferData.totalPrice)
        // The image slot is hidden but still takes up its space.
        ivProduct.visibility = View.INVISIBLE
    }

    fun isInputValid(): Boolean = with(binding) {
        var isValid = true
        // Only the first matching branch runs, so at most one quantity error is set per call. The
        // price check below runs regardless, so both errors can show together.
        when {
            inputRequiredQuantity.getTextLength() == 0 -> {
                errorRequiredQuantity.error =
                    getString(R.string.quantity_required)
                isValid = false
            }

            // toInt() throws NumberFormatException for text that is not a whole number within Int
            // range.
            inputRequiredQuantity.text.toString().toInt() == defaultState -> {
                errorRequiredQuantity.error =
                    getString(R.string.quantity_should_not_be_zero)
                isValid = false
            }

            // Reached only for non-empty, non-zero input. With remainingQuantity 50, an input of
            // 60 shows offerQuantityErrorTv and returns false.
            inputRequiredQuantity.getTextLength() > 0 -> {
                if (inputRequiredQuantity.text.toString()
                        .toInt() > sellOfferData.remainingQuantity
                ) {
                    offerQuantityErrorTv.isVisible = true
                    isValid = false
                }
            }
        }
        // An empty price fails even when the quantity checks passed.
        if (inputBuyingPrice.getTextLength() == 0) {
            errorBuyingPrice.error = getString(R.string.price_required)
            isValid = false
        }
        isValid
    }

    override fun onResume() {
        super.onResume()
    }

}
