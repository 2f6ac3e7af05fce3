/*
 * Builds the sell-offer form from one of three starting points: a buy bid (torneToData), an
 * existing offer (sellOffer), or neither, in which case the default address is fetched. Arguments
 * are read first, then the listeners are wired and the form is filled. After that, the view
 * model's live data feeds the market list and the unit and packaging dropdowns, while its event
 * flow delivers the default address and the move to the quality step. State such as the commodity,
 * location and shipment plan lives on the fragment so the separate listener classes can read and
 * change it. The progress bar shows totalQuantity minus shippedQuantity.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.result2.Success
import app.ui.binding.DetailFormBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.commodities.QcParamsModel
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.selloffer.RequestLocation
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.datasource.network.models.tradeLeadUnit.PackagingTypeResponse
import com.sybelix.trading.datasource.network.models.tradeLeadUnit.TradeLeadUnitNetworkResponse
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.RequestMatchingListener
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.ShipmentPlanAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import markets.MarketItem
import shipment.ShipmentPlanItem
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes

/**
 * First step of the sell-offer flow: commodity, quantity, price, packaging, market and address,
 * and, when the offer answers a buy bid, its shipment plan. Its listeners (in this package and
 * DialogButtonClickListener cases 11-12) read and write the members below.
 */
@AndroidEntryPoint
class SellCommodityDetailsFragment :
    CommodityDetailsFragmentBase(LayoutRes.fragment_sell_commodity_details), RequestMatchingListener {

    /**
     * Scoped to this fragment, so a new instance of the fragment gets its own view model.
     */
    val viewModel: SellCommodityDetailsViewModel by viewModels()
    /**
     * Set at the start of onViewCreated by bindViews; every listener uses it, so none may run
     * before that.
     */
    lateinit var binding: DetailFormBinding

    /** The offer being modified, or null for a new one. */
    var sellOffer: SellOfferListData? = null
    /** The buy bid this offer answers, or null. */
    var torneToData: TorneToListData? = null

    var commodityId: String? = null
    var commodityName: String? = null
    var variantId: String? = null
    var variantName: String? = null
    var qcParams: List<QcParamsModel> = listOf()
    var marketPrice: Int = 0
    /**
     * Built by updateAddress or from an offer's location, and null until one of them runs.
     */
    var location: RequestLocation? = null
    /**
     * Uppercased state sent with GetMarketNearBy; it is null when the default address carries no
     * state.
     */
    var currentState: String? = null
    /**
     * Filled only by a Success on thirdStateLiveData, and null until the first one arrives.
     */
    var selectedMarketList: List<MarketItem>? = null

    var measurementUnit: String? = null
    var phone: String? = null
    var quantity: Int = 0
    var country: String? = null
    var state: String? = null
    var packagingType: String? = null
    var price: Double = 0.0

    /** Shipment plan: plan period unit, total quantity, quantity still unplanned, the rows. */
    var timeUnit: String = ""
    var totalQuantity: Int = 0
    var shippedQuantity: Int = 0
    var shippingPlanList = ArrayList<ShipmentPlanItem>()
    var planIndex = 1

    /**
     * Both are registered as field initializers, so they exist before the fragment is created, as
     * registerForActivityResult requires. Both route to CommodityResultCallback and are told apart
     * only by its second argument.
     */
    val selectCommodityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CommodityResultCallback(this, 1))
    val activityListner =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CommodityResultCallback(this, 0))

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindViews(view)
        // Returns null when there are no arguments or the key is absent, which is how a new offer
        // is recognised.
        sellOffer = arguments?.getParcelable("SellOfferData")
        torneToData = arguments?.getParcelable("TorneToData")
        // An offer made for a buy bid sends it a trade request once created (SellEMDWalletViewModel reads this).
        torneToData?.let { viewModel.setCommodityData(it.documentId, it.measurementUnit, it.companyName) } ?: viewModel.setCommodityStatus(false)

        // Each listener class takes this fragment, and some also take the binding; the integer
        // selects which action that instance runs.
        binding.actionButton.setOnClickListener(CommodityDetailsClickListener(this, binding, 0))
        binding.phoneInput.setOnClickListener(CommodityDetailsClickListener(this, binding, 1))
        binding.titleText.setOnClickListener(SellCommodityClickListener(this, 2))
        binding.emailInput.setOnClickListener(SellCommodityClickListener(this, 3))
        binding.hintText.setOnClickListener(SellCommodityClickListener(this, 0))
        binding.errorText.setOnClickListener(SellCommodityClickListener(this, 1))
        binding.zipInput.onFocusChangeListener = SellCommodityFocusListener(this, 0)
        binding.nameInput.onFocusChangeListener = SellCommodityFocusListener(this, 1)
        // The watchers are attached before the offer's values are set below, so filling the form
        // from sellOffer fires them as well.
        binding.zipInput.addTextChangedListener(SellOfferTextWatcher(binding, this))
        binding.nameInput.addTextChangedListener(SellOfferTextWatcher(binding, this))

        // When both a bid and an offer are given, the offer's values set next overwrite these.
        torneToData?.let {
            commodityId = it.commodityId
            commodityName = it.commodityname
            variantId = it.commodityVariantId
            variantName = it.commodityVariantname
            binding.titleText.text = it.commodityname
            binding.grandTotalText.text = it.commodityVariantname
            binding.typeDropdown.setText(it.measurementUnit, false)
        }
        // The offer being modified fills the form as a bid does above, with its own location and market.
        sellOffer?.let {
            commodityId = it.commodityId
            commodityName = it.commodityname
            variantId = it.commodityVariantId
            variantName = it.commodityVariantname
            // The field keeps the weight type, while the dropdown below shows the packaging type
            // name.
            packagingType = it.packagingType.weightType
            binding.titleText.text = it.commodityname
            binding.grandTotalText.text = it.commodityVariantname
            binding.typeDropdown.setText(it.measurementUnit, false)
            binding.zipInput.setText(it.totalQuantity.toString())
            binding.stateDropdown.setText(it.packagingType.packagingType, false)
            binding.noteInput.setText(it.packagingType.size.toString())
            binding.countryDropdown.setText(it.packagingType.unit, false)
            val place = it.location
            // updateAddress leaves addressLine2 empty, so location is rebuilt on the next line to
            // keep the offer's addressLine2.
            updateAddress(Address(null, place.district, place.addressLine1, place.area, place.city, place.state, place.pincode, place.landmark, false, null))
            location = RequestLocation(place.addressLine1, place.addressLine2, place.area, place.city, place.landmark, place.pincode, place.state)
            currentState = place.state.uppercase()
            // Sent before the observers below are registered; LiveData still delivers its latest
            // value to an observer added later.
            viewModel.setStateEvent(GetMarketNearBy(currentState))
            binding.phoneInput.setText(it.nearbyMarket)
            binding.nameInput.setText(it.pricePerUnit.toString())
        }

        // Only Success is handled here; loading and error states leave the market list unchanged.
        viewModel.thirdStateLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Success<*>) {
                // The data source hands the markets on already mapped.
                @Suppress("UNCHECKED_CAST")
                selectedMarketList = result.data as List<MarketItem>
            }
        }
        // Launched in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is SetDefaultAddress -> {
                        // A default address goes through the same path as a chosen one, then
                        // starts a market lookup for its state.
                        updateAddress(event.address)
                        currentState = event.address.state?.uppercase()
                        viewModel.setStateEvent(GetMarketNearBy(currentState))
                    }
                    is NavigateToQualityType -> findNavController().navigate(
                        ActionNextQc(event.sellOfferData, event.marketEMDData, event.mdata, sellOffer)
                    )
                }
            }
        }
        // The unit and packaging type dropdowns offer the lists the view model loads.
        viewModel.firstStateLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Success<*>) binding.typeDropdown.setAdapter(ArrayAdapter(requireContext(),
                android.R.layout.simple_list_item_1, (result.data as TradeLeadUnitNetworkResponse).data))
        }
        viewModel.secondStateLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Success<*>) binding.stateDropdown.setAdapter(ArrayAdapter(requireContext(),
                android.R.layout.simple_list_item_1, (result.data as PackagingTypeResponse).data))
        }
        // Both requests are sent only after every observer above is in place.
        viewModel.setStateEvent(CommodityDetailsOptionA.INSTANCE)
        viewModel.setStateEvent(CommodityDetailsOptionB.INSTANCE)
        // An offer being modified keeps its own location.
        if (sellOffer == null) viewModel.getDefaultAddress()
    }

    /** Takes the chosen address as the offer's location and shows it. */
    fun updateAddress(address: Address) {
        // addressLine2 is always empty here; the offer branch in onViewCreated sets location again
        // to keep it.
        location = RequestLocation(
            address.line1, "", address.area, address.city, address.landmark, address.pincode, address.state
        )
        binding.emailInput.setText(CommonUtils.formatAddress(address))
        // Clears any earlier error on this layout once an address is set.
        binding.nameLayout.error = null
    }

    /** Removing a plan row gives its quantity back to the unplanned quantity. */
    override fun onRequestSelected(request: ShipmentPlanItem) {
        // For example, with totalQuantity 100 and shippedQuantity 40, removing a 25-unit row gives
        // shippedQuantity 65 and progress 35.
        shippedQuantity += request.quantity
        shippingPlanList.remove(request)
        binding.progressBar.progress = totalQuantity - shippedQuantity
        binding.discountText.text = "$shippedQuantity ${torneToData?.measurementUnit}"
        // A fresh adapter is built on each removal over the same list, with this fragment again as
        // its listener.
        binding.itemList.adapter =
            ShipmentPlanAdapter(shippingPlanList, timeUnit, torneToData?.measurementUnit.orEmpty(), this)
    }

    /** Renders the seek bar thumb with the given number into a drawable. */
    fun createThumb(value: Int): BitmapDrawable {
        // Inflated without a parent, so an UNSPECIFIED measure gives the content's natural size.
        val customView = LayoutInflater.from(requireContext()).inflate(LayoutRes.layout_seekbar_thumb, null, false)
        customView.findViewById<TextView>(IdResources.tvProgress).text = value.toString()
        customView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Needs the measured size from the line above; a zero width or height makes createBitmap
        // throw IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(customView.measuredWidth, customView.measuredHeight, Bitmap.Config.ARGB_8888)
        // Layout must place the views before draw can render them into the bitmap.
        customView.layout(0, 0, customView.measuredWidth, customView.measuredHeight)
        customView.draw(Canvas(bitmap))
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Finds every view by id under the root; the argument order must match DetailFormBinding's
     * constructor.
     */
    private fun bindViews(view: View): DetailFormBinding {
        // A missing id throws with its resource name, so a layout mismatch fails as soon as the
        // view is created.
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return DetailFormBinding(
            view as ConstraintLayout,
            find<MaterialTextView>(IdResources.sell_commodity_text),
            find<MaterialButton>(IdResources.btn_next),
            find<MaterialCardView>(IdResources.sell_commodity_card),
            find<MaterialTextView>(IdResources.sell_commodity_label),
            find<TextInputLayout>(IdResources.sell_address_layout),
            find<MaterialTextView>(IdResources.sell_address_label),
            find<TextInputLayout>(IdResources.sell_commodity_layout),
            find<TextInputLayout>(IdResources.sell_type_layout),
            find<TextInputLayout>(IdResources.sell_packaging_layout),
            find<TextInputLayout>(IdResources.sell_price_layout),
            find<TextInputLayout>(IdResources.sell_total_quantity_layout),
            find<TextInputLayout>(IdResources.sell_quantity_layout),
            find<TextInputLayout>(IdResources.sell_unit_layout),
            find<TextInputEditText>(IdResources.sell_price_input),
            find<TextInputEditText>(IdResources.sell_address_input),
            find<TextInputEditText>(IdResources.sell_market_input),
            find<MaterialAutoCompleteTextView>(IdResources.sell_packaging_dropdown),
            find<MaterialAutoCompleteTextView>(IdResources.sell_type_dropdown),
            find<MaterialTextView>(IdResources.sell_shipment_plan_in),
            find<TextInputEditText>(IdResources.sell_quantity_input),
            find<TextInputEditText>(IdResources.sell_total_price_input),
            find<TextInputEditText>(IdResources.sell_total_quantity_input),
            find<MaterialAutoCompleteTextView>(IdResources.sell_unit_dropdown),
            find<TextInputEditText>(IdResources.sell_size_input),
            find<TextInputLayout>(IdResources.sell_market_layout),
            find<MaterialTextView>(IdResources.sell_add_shipment),
            find<ProgressBar>(IdResources.sell_shipment_progress),
            find<RecyclerView>(IdResources.sell_shipment_list),
            find<MaterialTextView>(IdResources.sell_empty_text),
            find<ConstraintLayout>(IdResources.sell_footer),
            find<MaterialTextView>(IdResources.sell_type_label),
            find<MaterialTextView>(IdResources.sell_unit_label),
            find<MaterialTextView>(IdResources.sell_remaining_text),
            find<MaterialTextView>(IdResources.sell_variant_text)
        )
    }
}
