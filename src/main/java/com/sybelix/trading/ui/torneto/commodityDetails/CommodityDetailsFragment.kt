/*
 * Collects the first step of a buy bid. onViewCreated reads an optional sell offer and an optional
 * bid being modified from the arguments, fills the form from them, and wires click, text and focus
 * listeners that share this fragment's fields. Addresses from the view model's
 * AddressSelectedEvent and from a bid being modified pass through updateDeliveryAddress, which
 * reloads markets only when the state changes; the loaded markets land in selectedMarketList. A
 * BidSubmittedEvent moves on to the quality details step.
 */
package com.sybelix.trading.ui.torneto.commodityDetails

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.result2.Success
import app.ui.binding.FormBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.commodities.QcParamsModel
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.bankAccount.AddBankAccountFocusChangeListener
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import markets.MarketItem
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes

/**
 * First step of a buy bid (torneto): commodity, unit, quantity, price, delivery and billing
 * address and nearby market. Opened for a sell offer ("SellOfferData") or to modify a bid
 * ("TorneToData"). Its listeners in this package read and write the members below.
 */
@AndroidEntryPoint
class CommodityDetailsFragment : CommodityDetailsHiltFragment(LayoutRes.fragment_commodity_details) {

    /**
     * The JVM name keeps the delegate's generated getter from clashing with getViewModel() below,
     * which would otherwise have the same JVM signature.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: CommodityDetailsViewModels by viewModels()
    /**
     * Assigned in onViewCreated by bindViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FormBinding

    /** The bid being modified, or null. */
    var torneTo: TorneToListData? = null
    /** The sell offer this bid answers, or null. */
    var sellOffer: SellOfferListData? = null

    /**
     * Filled from the sell offer or the bid in onViewCreated; when both arguments are present, the
     * bid's values win because they are set second.
     */
    var commodityName: String? = null
    var variantName: String? = null
    /** Commodity id and variant id, as SelectCommodityActivity returns them. */
    var commodityCode: String? = null
    var commodityCategory: String? = null
    var qcParams: List<QcParamsModel>? = null
    var buyingPrice: Int = 0
    var unitCount: Int = 0

    /**
     * currentAddress is the delivery address on screen and is set only by updateDeliveryAddress;
     * currentState holds its uppercased state, which is compared there to skip reloading markets.
     */
    var currentAddress: Address? = null
    var billingAddress: Address? = null
    var deliveryAddress: Address? = null
    var selectedBillingAddress: Address? = null
    var currentState: String? = null
    /**
     * Filled by the first Success state; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedMarketList: List<MarketItem>

    /**
     * Both launchers are registered as property initializers, during construction, which meets the
     * Activity Result API rule that registration happens before the fragment is created. They
     * share CommodityDetailsResultCallback and are told apart by action 0 or 1.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CommodityDetailsResultCallback(this, 0))
    val activityListner =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CommodityDetailsResultCallback(this, 1))

    companion object {
        const val DEFAULT_INDEX = 0

        /** The bid's stored billing location as an address. */
        @JvmStatic
        fun toAddress(location: Location): Address = Address(
            null, location.district, location.addressLine1, location.area, location.city,
            location.state, location.pincode, location.landmark, false, location._id
        )
    }

    fun getViewModel(): CommodityDetailsViewModels = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindViews(view)
        // Either argument may be missing; getParcelable then yields null, and the matching prefill
        // block below is skipped.
        torneTo = arguments?.getParcelable("TorneToData")
        sellOffer = arguments?.getParcelable("SellOfferData")
        // A bid made for a sell offer sends it a trade request once created (MakePaymentViewModel reads this).
        sellOffer?.let { viewModel.setCommodityData(it.recordId, it.measurementUnit, it.companyName) } ?: viewModel.setCommodityStatus(false)

        // Each listener class takes this fragment, or the binding, plus a distinct action number
        // per view.
        binding.headerText.setOnClickListener(CommodityDetailsClickListener(this, 0))
        binding.emailInput.setOnClickListener(CommodityDetailsClickListener(this, 2))
        binding.nameInput.setOnClickListener(CommodityDetailsClickListener(this, 1))
        binding.checkBox.setOnClickListener(CommodityDetailsClickListener2(this, binding, 0))
        binding.submitButton.setOnClickListener(CommodityDetailsClickListener2(this, binding, 1))
        binding.phoneInput.setOnClickListener(CommodityDetailsClickListener2(this, binding, 2))
        // cityInput and passwordInput hold the quantity and the price (see the bid prefill below)
        // and carry text watchers 0 and 1.
        binding.cityInput.addTextChangedListener(CommodityDetailsTextWatcher(binding, 0))
        binding.passwordInput.addTextChangedListener(CommodityDetailsTextWatcher(binding, 1))
        binding.cityInput.onFocusChangeListener = AddBankAccountFocusChangeListener(this, 1)
        binding.passwordInput.onFocusChangeListener = AddBankAccountFocusChangeListener(binding, 2)

        sellOffer?.let {
            commodityName = it.commodityname
            variantName = it.commodityVariantname
            commodityCode = it.commodityId
            commodityCategory = it.commodityVariantId
            binding.headerText.text = it.commodityname
            binding.zipInput.setText(it.commodityVariantname)
        }
        // Runs after the sell-offer block, so a bid overrides any commodity fields the offer set.
        torneTo?.let {
            commodityName = it.commodityname
            variantName = it.commodityVariantname
            commodityCode = it.commodityId
            commodityCategory = it.commodityVariantId
            // The bid's own addresses, as CommodityDetailsResultCallback keeps picked ones: billingAddress goes out as
            // its location (delivery), deliveryAddress as its billing details.
            billingAddress = toAddress(it.location)
            deliveryAddress = toAddress(it.billingDetails)
            // The bid's location goes through updateDeliveryAddress, so its state's markets load
            // just as for a newly picked address.
            updateDeliveryAddress(billingAddress!!)
            binding.emailInput.setText(CommonUtils.formatAddress(deliveryAddress!!))
            binding.headerText.text = it.commodityname
            binding.zipInput.setText(it.commodityVariantname)
            // Passing false sets the text without triggering the dropdown's filtering.
            binding.countryDropdown.setText(it.measurementUnit, false)
            binding.cityInput.setText(it.totalQuantity.toString())
            binding.passwordInput.setText(it.pricePerUnit.toString())
            binding.phoneInput.setText(it.nearbyMarket)
        }

        // Each Success replaces the market list; other states are ignored.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Success<*>) {
                // The data source hands the markets on already mapped.
                @Suppress("UNCHECKED_CAST")
                selectedMarketList = result.data as List<MarketItem>
            }
        }
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is CommodityDetailsViewModels.CommodityDetailsEvent.AddressSelectedEvent ->
                        updateDeliveryAddress(event.address)
                    is CommodityDetailsViewModels.CommodityDetailsEvent.BidSubmittedEvent ->
                        findNavController().navigate(
                            CommodityDetailsToQualityDetailsAction(event.torneTo, event.marketEMD, event.modifyTorneTo, torneTo)
                        )
                }
            }
        }
        // A bid being modified keeps its own delivery address.
        if (torneTo == null) viewModel.getDefaultAddress()
    }

    /** Takes the chosen address as the delivery address, shows it and loads its state's markets. */
    fun updateDeliveryAddress(address: Address) {
        currentAddress = address
        binding.nameInput.setText(CommonUtils.formatAddress(address))
        binding.emailLayout.error = null
        // A null state becomes "NULL". Because names are compared uppercased, "Goa" after "GOA"
        // sends no new request, while the first address always sends one since currentState starts
        // null.
        val state = address.state.toString().uppercase()
        if (state != currentState) {
            currentState = state
            viewModel.setStateEvent(state)
        }
    }

    private fun bindViews(view: View): FormBinding {
        // A missing id fails at once with the resource name in the message.
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The arguments are positional, so their order must follow FormBinding's constructor;
        // swapping two views of the same type would still compile but bind the wrong view.
        return FormBinding(
            view as ConstraintLayout,
            find<MaterialTextView>(IdResources.bid_commodity_text),
            find<MaterialButton>(IdResources.btn_next),
            find<MaterialCheckBox>(IdResources.bid_same_address_check),
            find<MaterialTextView>(IdResources.bid_commodity_label),
            find<TextInputLayout>(IdResources.bid_delivery_address_layout),
            find<TextInputLayout>(IdResources.bid_billing_address_layout),
            find<TextInputLayout>(IdResources.bid_price_layout),
            find<TextInputLayout>(IdResources.bid_market_layout),
            find<TextInputLayout>(IdResources.bid_quantity_layout),
            find<TextInputLayout>(IdResources.bid_commodity_layout),
            find<TextInputEditText>(IdResources.bid_billing_address_input),
            find<TextInputEditText>(IdResources.bid_price_input),
            find<TextInputEditText>(IdResources.bid_delivery_address_input),
            find<TextInputEditText>(IdResources.bid_market_input),
            find<MaterialTextView>(IdResources.bid_price_label),
            find<TextInputEditText>(IdResources.bid_total_input),
            find<TextInputEditText>(IdResources.bid_quantity_input),
            find<MaterialAutoCompleteTextView>(IdResources.bid_unit_dropdown),
            find<TextInputEditText>(IdResources.bid_variant_input),
            find<TextInputLayout>(IdResources.bid_unit_layout),
            find<MaterialTextView>(IdResources.bid_unit_label),
            find<MaterialTextView>(IdResources.bid_note_text),
            find<MaterialTextView>(IdResources.bid_same_address_hint)
        )
    }
}
