/*
 * Provides a bottom-sheet filter form for the my-activity screens. In onViewCreated it sends two
 * singleton requests to the view model, reads the saved preference and puts those values back into
 * the form. It then routes four LiveData streams and one event flow to separate observer classes.
 * Clicks go to small listener classes that receive this fragment plus an index. On apply, the
 * opening key string picks one of four ways to deliver the choices: a fragment result or direct
 * updates to the bid and offer list fragments.
 */
package com.sybelix.trading.ui.myActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.paging.PagingData
import com.sybelix.common.business.domain.utils.addAutoCompleteErrorWatcher
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.trading.R
import com.sybelix.trading.ui.buySell.BuySellMarker
import com.sybelix.trading.ui.buySell.BuySellListEntryPoint
import com.sybelix.trading.ui.myActivity.myBidList.MyBidListFragment
import com.sybelix.trading.ui.myActivity.myOfferList.MyOfferListFragment
import dagger.hilt.android.AndroidEntryPoint
import states.StateRecord
import markets.MarketItem
import commodity.CommodityVariantListData
import com.sybelix.trading.databinding.FragmentMyActivityFilterBinding
import app.commodity.Commodities
import app.result2.Resource

/**
 * Both constructor arguments default to null. applyFilters uses bidFragment only for the
 * filterMyBid key and offerFragment only for filterMySellOffer, and skips that path entirely when
 * the matching one is null.
 */
@AndroidEntryPoint
class MyActivityFilterFragment(
    private val bidFragment: BuySellMarker? = null,
    private val offerFragment: BuySellListEntryPoint? = null
) : HiltMyActivityBottomSheet() {

    /**
     * Reads the lateinit binding, so it must only be called after onViewCreated has assigned it,
     * otherwise the access throws.
     */
    fun setProgressVisibility(shouldShow: Boolean) {
        binding.progressIndicator.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    lateinit var binding: FragmentMyActivityFilterBinding
    /**
     * Compared against three literal keys in applyFilters; any other value falls through to the
     * marketOfferKey result.
     */
    private var filterKey: String = ""
    val viewModel: MyActivityViewModel by viewModels()
    /**
     * Fixed choices for the sort dropdown, shown through the ArrayAdapter built in onViewCreated.
     */
    private val sortOptions = listOf("Newest", "Price : Low to High", "Price : High to Low")
    val commodityList = arrayListOf<String>()
    val variantList = arrayListOf<String>()
    val marketList = arrayListOf<String>()
    val stateList = arrayListOf<String>()
    val nearByMarketList = arrayListOf<String>()
    /**
     * Stays empty unless a saved commodity is restored; it is sent as the final setPreference
     * argument on apply.
     */
    var selectedCommodityId = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMyActivityFilterBinding.bind(view)

        // When the argument is missing, toString on the null result yields the text null, which
        // matches no key and so selects the marketOfferKey branch.
        filterKey = arguments?.getString("filterMarket").toString()

        // These requests are sent before the saved preference is read, so they do not depend on
        // any restored choice.
        viewModel.setStateEvent(MyActivitySheetSingleton.instance)
        viewModel.setStateEventMarketState(MyActivityWindowSingleton.instance)
        // Runs before sortBy, market, variant, commodity and commodityId are read into the form
        // below.
        viewModel.getPreference()

        binding.autoCompleteThree.setText(viewModel.sortBy)
        binding.autoCompleteFive.setText(viewModel.market)
        addAutoCompleteErrorWatcher(binding.inputLayoutOne, binding.autoCompleteOne)
        addAutoCompleteErrorWatcher(binding.inputLayoutTwo, binding.autoCompleteFour)

        // A stored variant restores two fields and requests nearby markets for that variant; an
        // empty one skips the request.
        if (viewModel.variant.isNotEmpty()) {
            binding.autoCompleteFour.setText(viewModel.variant)
            binding.autoCompleteTwo.setText(viewModel.commodityId)
            viewModel.setStateEventNearByMarket(GetMarketNearBy(viewModel.variant))
        }

        // A stored commodity requests the variant list for its id.
        if (viewModel.commodity.isNotEmpty()) {
            binding.autoCompleteOne.setText(viewModel.commodity)
            binding.autoCompleteFive.setText(viewModel.market)
            viewModel.setStateEventCommodityVariant(
                GetCommodityVariant(viewModel.commodityId)
            )

            // The commodity id is read from viewModel.commodityId, the same value used for the variant
            // request. It is later passed to setPreference as the last argument.
            selectedCommodityId = viewModel.commodityId
        }
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item, sortOptions
        )
        binding.autoCompleteThree.setAdapter(adapter)
        binding.secondaryButton.setOnClickListener(ClearFormClickListener(binding, this))
        // The integer given to each DropdownClickListener and DropdownItemClickListener tells the
        // shared listener class which control fired; within each class every index here is used
        // once.
        binding.avatarImage.setOnClickListener(DropdownClickListener(this, 0))
        binding.autoCompleteFive.setOnClickListener(ClearFormClickListener(this,binding))
        binding.autoCompleteFour.apply {
            setOnItemClickListener(DropdownItemClickListener(this@MyActivityFilterFragment, 0))
        }
        binding.autoCompleteOne.apply {
            setOnItemClickListener(DropdownItemClickListener(this@MyActivityFilterFragment, 1))
        }
        binding.autoCompleteTwo.setOnClickListener(DropdownClickListener(this, 1))
        binding.inputLayoutSix.setEndIconOnClickListener(DropdownClickListener(this, 2))
        binding.autoCompleteFive.setOnClickListener(DropdownClickListener(this, 3))
        binding.secondaryInputLayout.setEndIconOnClickListener(DropdownClickListener(this, 4))
        binding.primaryButton.setOnClickListener(DropdownClickListener(this, 5))


        // Each observer is bound to viewLifecycleOwner, so delivery stops when the sheet's view is
        // destroyed; the unchecked casts assume each stream carries the stated Resource type.
        viewModel.commoditiesStateEvent.observe(viewLifecycleOwner) { MyActivityFilterFragmentSubscribeObserver1(this)(it as Resource<Commodities>) }

        viewModel.marketStateEvent.observe(viewLifecycleOwner) { MyActivityFilterFragmentSubscribeObserver2(this)(it as Resource<List<StateRecord?>>) }

        viewModel.nearByMarketEvent.observe(viewLifecycleOwner) { MyActivityFilterFragmentSubscribeObserver3(this)(it as Resource<List<MarketItem?>>) }

        viewModel.commodityVariantEvent.observe(viewLifecycleOwner) { MyActivityFilterFragmentSubscribeObserver4(this)(it as Resource<List<CommodityVariantListData?>>) }

        collectLatestFlowInFragment(this, viewModel.eventFlow) { MyActivityFilterFragmentSubscribeObserver5(this)(it) }
    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_my_activity_filter, container)
    }

    /**
     * Reads the five text fields, saves them with selectedCommodityId, then delivers them
     * according to filterKey. Names are not paired by field order: the text of autoCompleteFour is
     * saved as the market-state value and autoCompleteFive as the variant.
     */
    fun applyFilters() {
        val selectedSort = binding.autoCompleteThree.text.toString()
        val selectedMarketState = binding.autoCompleteFour.text.toString()
        val selectedCommodities = binding.autoCompleteOne.text.toString()
        val selectedMarketNearBy = binding.autoCompleteTwo.text.toString()
        val selectedCommodityVariant = binding.autoCompleteFive.text.toString()
        // Store filter criteria in ViewModel
        viewModel.setPreference(
            selectedCommodities,
            selectedSort,
            selectedMarketState,
            selectedCommodityVariant,
            selectedMarketNearBy,
            selectedCommodityId
        )


        // Send result back to fragment
        if(filterKey == "filterMarketBid" ){
            // Delivered to whichever fragment listens for marketBidKey; the bundle carries the
            // five texts but not the commodity id.
            setFragmentResult("marketBidKey", bundleOf(
                "Commodities" to selectedCommodities,
                "sort" to selectedSort,
                "marketState" to selectedMarketState,
                "marketNearBy" to selectedMarketNearBy,
                "commodityVariant" to selectedCommodityVariant
            ))

        } else if (filterKey == "filterMyBid"){
            // Inside apply, viewModel and viewLifecycleOwner resolve to the list fragment's own
            // members, not this sheet's, because the apply receiver is the closer implicit
            // receiver.
            if(bidFragment != null){
                (bidFragment as MyBidListFragment).apply {
                    marketType = selectedCommodities
                    bidStatus = selectedCommodityVariant
                    sortOrder = selectedMarketState
                    dateRange = selectedMarketNearBy
                    keyword = selectedSort
                    // Submitting empty paging data drops rows loaded under the old filter before
                    // the new request is issued; nothing is submitted when the adapter is already
                    // empty.
                    if(activityTorneToAdapter.itemCount > 0) {
                        activityTorneToAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                    }

                    viewModel.setStateEvent(
                        selectedCommodities,
                        selectedCommodityVariant,
                        selectedMarketState,
                        selectedMarketNearBy,
                        selectedSort
                    )
                }

                // The offer tab at pager index 1 gets the same values so both tabs show the same
                // filter. The bid fragment's parent must be a MyActivityFragment and index 1 must
                // hold a MyOfferListFragment, or the casts throw.
                val pagerAdapter = (bidFragment.parentFragment as MyActivityFragment).pagerAdapter
                (pagerAdapter.getFragment(1) as MyOfferListFragment).apply {
                    searchQuery = selectedCommodities
                    region = selectedCommodityVariant
                    category = selectedMarketState
                    status = selectedMarketNearBy
                    filter = selectedSort
                    if(sellOfferAdapter.itemCount > 0) {
                        sellOfferAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                    }
                    viewModel.setStateEvent(
                        selectedCommodities,
                        selectedCommodityVariant,
                        selectedMarketState,
                        selectedMarketNearBy,
                        selectedSort
                    )
                }

            }


        } else  if (filterKey == "filterMySellOffer"){
            // Same steps as the filterMyBid path with the roles swapped: the offer fragment is
            // updated first, then the bid tab at pager index 0.
            if (offerFragment != null){
                (offerFragment as MyOfferListFragment).apply {
                    searchQuery = selectedCommodities
                    region = selectedCommodityVariant
                    category = selectedMarketState
                    status = selectedMarketNearBy
                    filter = selectedSort
                    if(sellOfferAdapter.itemCount > 0) {
                        sellOfferAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                    }
                    viewModel.setStateEvent(
                        selectedCommodities,
                        selectedCommodityVariant,
                        selectedMarketState,
                        selectedMarketNearBy,
                        selectedSort
                    )
                }

                // Requires the offer fragment's parent to be a MyActivityFragment and index 0 to
                // hold a MyBidListFragment, or the casts throw.
                val pagerAdapter = (offerFragment.parentFragment as MyActivityFragment).pagerAdapter
                (pagerAdapter.getFragment(0) as MyBidListFragment).apply {
                    marketType = selectedCommodities
                    bidStatus = selectedCommodityVariant
                    sortOrder = selectedMarketState
                    dateRange = selectedMarketNearBy
                    keyword = selectedSort
                    if(activityTorneToAdapter.itemCount > 0) {
                        activityTorneToAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                    }

                    viewModel.setStateEvent(
                        selectedCommodities,
                        selectedCommodityVariant,
                        selectedMarketState,
                        selectedMarketNearBy,
                        selectedSort
                    )
                }

            }


        }else{
            // Default path, also taken for a missing or unrecognised filterKey; it uses the same
            // bundle keys as the marketBidKey result.
            setFragmentResult("marketOfferKey", bundleOf(
                "Commodities" to selectedCommodities,
                "sort" to selectedSort,
                "marketState" to selectedMarketState,
                "marketNearBy" to selectedMarketNearBy,
                "commodityVariant" to selectedCommodityVariant
            ))
        }
    }


}
