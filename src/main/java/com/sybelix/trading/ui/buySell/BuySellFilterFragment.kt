/*
 * Builds a filter sheet for buy and sell listings, with dropdowns for sort order, state, nearby
 * market and commodity variant, restored from the view model's saved preference. Three LiveData
 * observers receive state, market and variant lists, show errors or progress, and hand each list
 * back to the view model. Dropdown adapters are filled only in the eventFlow handler, from
 * SetStateList, SetMarketNearByList and SetCommodityVariant events. sendFilterResult() saves the
 * field values as the new preference and publishes them as a fragment result, under a key chosen
 * by the "filterMarket" argument.
 */
package com.sybelix.trading.ui.buySell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.sybelix.trading.databinding.FragmentBuySellFilterBinding
import commodity.CommodityVariantListData
import com.sybelix.common.business.domain.utils.addAutoCompleteErrorWatcher
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import dagger.hilt.android.AndroidEntryPoint
import markets.MarketItem
import com.sybelix.trading.R
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import states.StateRecord

@AndroidEntryPoint
class BuySellFilterFragment : Hilt_BuySellFilterFragment() {
    val viewModel: BuySellViewModel by viewModels()
    lateinit var binding: FragmentBuySellFilterBinding
    /**
     * Chooses the result key in sendFilterResult(); getString returning null becomes the text
     * "null" through toString(), which selects the offer key.
     */
    private var filterMarket: String = ""

    /**
     * The chosen label is sent as sortBy exactly as shown, with no mapping to a code.
     */
    private val sortOptions = listOf(
        "Newest", "Price : Low to High", "Price : High to Low"
    )

    /**
     * These lists hold the entries the dropdown adapters show; commodityIds holds one id for each
     * entry in commodityNames.
     */
    val stateNames = ArrayList<String>()
    val marketNames = ArrayList<String>()
    val commodityNames = ArrayList<String>()
    val commodityIds = ArrayList<String>()


    /**
     * Starts as the saved variant id and is sent as "commodityVariant", while inputVariant holds
     * only the display name.
     */
    var selectedVariant: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root: View = layoutInflater.inflate(R.layout.fragment_buy_sell_filter, container)
        return root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBuySellFilterBinding.bind(view)
        filterMarket = arguments?.getString("filterMarket").toString()
        viewModel.setStateEvent(SellTab.instance)
        viewModel.setStateEvent(BuyTab.instance)

        // sortBy, variant and variantId are read from the view model only after getPreference()
        // has been called.
        viewModel.getPreference()

        binding.inputSortBy.setText(viewModel.sortBy)
        binding.inputVariant.setText(viewModel.variant)
        selectedVariant = viewModel.variantId

        addAutoCompleteErrorWatcher(binding.errorState, binding.inputState)

        // With a saved state, its text and the saved market are restored, and districts and nearby
        // markets are requested for that state, so the market dropdown fills without a new state
        // being picked.
        if (viewModel.state.isNotEmpty()) {
            binding.inputState.setText(viewModel.state)
            binding.inputMarket.setText(viewModel.marketNearBy)
            viewModel.setStateEvent(GetDistrict(viewModel.state))
            viewModel.setStateEvent(GetMarketNearBy(viewModel.state))
        }

        val adapterSortOptions = ArrayAdapter(
            this.requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            sortOptions
        )
        binding.inputSortBy.setAdapter(adapterSortOptions)
        // Each listener gets this fragment and a different number, one per control.
        binding.inputVariant.setOnItemClickListener(BuySellDropdownItemListener(this, 0))
        binding.close.setOnClickListener(BuySellFilterClickListener(this, 0))
        binding.btnClearFilter.setOnClickListener(BuySellFilterClickListener(this, 1))

        binding.inputState.setOnItemClickListener(BuySellDropdownItemListener(this, 1))

        binding.inputMarket.setOnClickListener(BuySellFilterClickListener(this, 2))

        binding.marketEdt.setEndIconOnClickListener(BuySellFilterClickListener(this, 3))

        binding.view.setOnClickListener(BuySellFilterClickListener(this, 4))



        // Error shows the exception message as a toast, LoadingState toggles the progress bar, and
        // Success passes the state list to the view model; the dropdown itself is filled in the
        // eventFlow handler.
        viewModel._stateEvent1.observe(viewLifecycleOwner) {
            when (it) {
                is Error -> {
                    context?.let { ctx -> showShortToast(ctx, it.exception.message) }
                }

                is LoadingState -> {
                    binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                }

                is Success<*> -> {
                    val list = it.data as List<StateRecord>
                    list.size

                    viewModel.setStateList(list)
                }
            }
        }


        viewModel._stateEvent3.observe(viewLifecycleOwner) {
            when (it) {
                is Error -> {
                    context?.let { ctx -> showShortToast(ctx, it.exception.message) }
                }

                is LoadingState -> {
                    binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                }

                is Success<*> -> {
                    val list = it.data as List<MarketItem>
                    list.size
                    viewModel.setMarketNearBy(list)
                }
            }
        }


        // Unlike the other two observers, loading for variants leaves the progress bar unchanged.
        viewModel._stateEvent4.observe(viewLifecycleOwner) {
            when (it) {
                is Error -> {
                    context?.let { ctx -> showShortToast(ctx, it.exception.message) }
                }

                is LoadingState -> {}

                is Success<*> -> {
                    val list = it.data as List<CommodityVariantListData>
                    list.size
                    viewModel.setCommodityVariant(list)

                }
            }
        }

        // Events other than the three list events fall to the empty else branch and are ignored.
        collectLatestFlowInFragment(this, viewModel.eventFlow) {
            when (it) {
                is SetStateList -> {
                    if (it.data.isNotEmpty()) {
                        val list = it.data as List<StateRecord>
                        for (i in list.indices) {
                            stateNames.add(list[i].name)
                        }
                        // Names are ordered without regard to case, so "delhi", "Assam", "Bihar"
                        // become "Assam", "Bihar", "delhi".
                        stateNames.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { name -> name })
                        val adapterState = ArrayAdapter(
                            this.requireContext(), R.layout.support_simple_spinner_dropdown_item, stateNames
                        )
                        binding.inputState.setAdapter(adapterState)
                    } else {
                        context?.let { ctx ->
                            showShortToast(
                                ctx, getString(R.string.state_list_is_empty)
                            )
                        }
                        // An empty list removes the adapter, so the field offers no suggestions
                        // after the toast.
                        binding.inputState.setAdapter(null)
                    }

                }

                is SetMarketNearByList -> {
                    if (it.data.isNotEmpty()) {
                        val list = it.data as List<MarketItem>
                        // Both branches leave marketNames holding just the new list's names,
                        // because a non-empty list is cleared before it is refilled.
                        if (marketNames.isEmpty()) {
                            for (i in 0 until list.size) {
                                marketNames.add(list[i].name)
                            }
                        } else {
                            if (marketNames.isNotEmpty()) {
                                marketNames.clear()
                                for (i in 0 until list.size) {
                                    marketNames.add(list[i].name)
                                }
                            }
                        }
                        // Market names are sorted case-insensitively in the same way as state
                        // names.
                        marketNames.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { name -> name })
                        val adapterMarketBy = ArrayAdapter(
                            this.requireContext(),
                            R.layout.support_simple_spinner_dropdown_item,
                            marketNames
                        )
                        binding.inputMarket.setAdapter(adapterMarketBy)
                    } else {
                        context?.let { ctx ->
                            showShortToast(
                                ctx, getString(R.string.market_list_is_empty)
                            )
                        }
                        binding.inputMarket.setAdapter(null)
                    }
                }

                is SetCommodityVariant -> {
                    // Both lists are cleared first so commodityNames and commodityIds stay
                    // index-aligned: the name at i has the id commodityIds[i].
                    commodityNames.clear()
                    commodityIds.clear()
                    // Variant names are not sorted, which keeps each position in the adapter
                    // matching the same index in commodityIds.
                    if (it.data.isNotEmpty()) {
                        val list = it.data as List<CommodityVariantListData>
                        if (commodityNames.isEmpty()) {
                            for (i in 0 until list.size) {
                                commodityNames.add(list[i].name)
                                commodityIds.add(list[i]._id)
                            }
                        }
                        val adapterCommodity = ArrayAdapter(
                            this.requireContext(),
                            R.layout.support_simple_spinner_dropdown_item,
                            commodityNames
                        )
                        binding.inputVariant.setAdapter(adapterCommodity)
                    } else {
                        context?.let { ctx ->
                            showShortToast(
                                ctx, getString(R.string.commodity_list_is_empty)
                            )
                        }
                        // With no variants, the adapter is removed, and both lists stay empty
                        // after the clear above.
                        binding.inputVariant.setAdapter(null)
                    }

                }

                else -> {}
            }
        }


    }

    fun sendFilterResult() {
        // Values are read as typed or picked, so a blank field is sent as an empty string.
        val sortBy = binding.inputSortBy.text.toString()
        val state = binding.inputState.text.toString()
        val market = binding.inputMarket.text.toString()
        val commodityVariant = binding.inputVariant.text.toString()

        // The display name and the selected id are both saved, and onViewCreated restores them
        // from this preference next time.
        viewModel.setPreference(sortBy, state, commodityVariant, selectedVariant, market)
        val dataBundle: Bundle
        val requestKey: String


        // The two bundles match exactly, and only the request key differs; "marketDistrict" is
        // null in both, and "commodityVariant" carries the id, not the name.
        if (filterMarket == "filterMarketBid") {
            dataBundle = bundleOf(
                "sortBy" to sortBy,
                "marketState" to state,
                "marketDistrict" to null,
                "marketNearBy" to market,
                "commodityVariant" to selectedVariant
            )
            requestKey = "marketBidKey"
        } else {
            dataBundle = bundleOf(
                "sortBy" to sortBy,
                "marketState" to state,
                "marketDistrict" to null,
                "marketNearBy" to market,
                "commodityVariant" to selectedVariant
            )
            requestKey = "marketOfferKey"
        }

        // The result is published on Clear filter and Show result, each carrying whatever the
        // fields currently hold.
        setFragmentResult(requestKey, dataBundle)
    }

}
