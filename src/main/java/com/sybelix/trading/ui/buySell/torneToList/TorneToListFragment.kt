package com.sybelix.trading.ui.buySell.torneToList

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.ui.buySell.BuySellFilterFragment
import com.sybelix.trading.ui.marketTorneToDetails.MarketTorneToDetailsActivity
import app.ui.binding.LoadingListBinding
import emptystate.EmptyStateHelper
import com.sybelix.trading.R as AppResources

/**
 * A [Fragment] for displaying a list of Buy Bids.
 */
class TorneToListFragment : Hilt_TorneToListFragment(AppResources.layout.fragment_buy_bid_list),
    TorneToListClickListener {

    lateinit var binding: LoadingListBinding

    /**
     *  [PagingDataAdapter] instance, used to bind data with RV.
     */
    lateinit var marketTorneToListAdapter: TorneToListAdapter

    /**
     * [ActivityResultLauncher] for handling activity results.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>


    /**
     * Bound to this fragment, so the ViewModel and its paging data survive configuration changes
     * but not the fragment itself.
     */
    private val viewModelLazy by viewModels<TorneToListViewModel>()

    /**
     * The state filter applied to the buy bid list.
     */
    var state = ""

    /**
     * The district filter applied to the buy bid list.
     */
    var district = ""

    /**
     * The nearby market filter applied to the buy bid list.
     */
    var marketNearBy = ""

    /**
     * The variant filter applied to the buy bid list.
     */
    var variant = ""

    /**
     * The trade request ID filter applied to the buy bid list.
     */
    var tradeRequestId = ""

    /**
     * Sets the loading state of the list.
     *
     * @param isLoading true if loading, false otherwise.
     */
    fun setLoading(isLoading: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space reserved, so the list does not
        // shift when loading starts or stops.
        binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Shortcut method to get the ViewModel.
     */
    fun getViewModel(): TorneToListViewModel {
        return viewModelLazy
    }

    /**
     * Handles the click event of a buy bid item.
     *
     * @param data The clicked buy bid item.
     */
    override fun onTorneToClicked(data: TorneToListData) {
        val intent =
            Intent(requireContext(), MarketTorneToDetailsActivity::class.java).apply {
                putExtra("TorneToList", data)
                putExtra("Status", getString(AppResources.string.buy_bid))
                // An empty trade request ID is passed because a bid opened from this list has no
                // trade request attached.
                putExtra("TradeRequestId", "")
            }
        requireContext().startActivity(intent)
    }

    /**
     * Asks the ViewModel to run the business verification.
     */
    fun checkBusinessVerification() {
        getViewModel().buisnessVerification()
    }

    /**
     * Handles the click event on menu items.
     *
     * @param item The selected menu item.
     * @return true if the event was handled, false otherwise.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            AppResources.id.market_filter -> {
                val bottomSheetFragment = BuySellFilterFragment()
                val bundle = Bundle()
                // The filter sheet reads this argument to know it was opened from the buy bid
                // list.
                bundle.putString("filterMarket", "filterMarketBid")
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(childFragmentManager, "TorneToList")
                // The listener is registered on each filter tap and is tied to the view lifecycle,
                // so results keyed "marketBidKey" are delivered only while the view exists;
                // registering again for the same key replaces the earlier listener.
                childFragmentManager.setFragmentResultListener(
                    "marketBidKey",
                    viewLifecycleOwner, TorneToListResultHandler(this)
                )

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = LoadingListBinding(
            view as FrameLayout,
            view.findViewById<MaterialButton>(AppResources.id.createBtn),
            view.findViewById<FrameLayout>(AppResources.id.empty_view),
            view.findViewById<CircularProgressIndicator>(AppResources.id.progressBar),
            view.findViewById<RecyclerView>(AppResources.id.list)
        )


// Initialize the adapter
        marketTorneToListAdapter = TorneToListAdapter(listener = this@TorneToListFragment)
        // Without this the fragment's menu, including the market filter item, is never inflated.
        setHasOptionsMenu(true)

// Initialize recyclerView
        val layoutManager = LinearLayoutManager(context)
        binding.itemList.layoutManager = layoutManager

        val emptyTitle = ExceptionItems.EMPTY.label
        val layoutInflater = layoutInflater
        val emptyView = binding.contentLayout
        // The empty view is filled once with the EMPTY label and an empty message.
        EmptyStateHelper.showExceptionView(emptyTitle, layoutInflater, emptyView, "")

// Set up the click listener for the "Create Bid" button
        binding.retryButton.setOnClickListener { checkBusinessVerification() }

// Register for the activity result
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            TorneToListResultHandler(this@TorneToListFragment)
        )

// Observing PagingData
        // Each page list goes to the adapter, which the list shows (the recovered observer).
        getViewModel().pagingData.observe(viewLifecycleOwner) {
            TorneToListFragmentSubscribeObservers1(this@TorneToListFragment)(it)
        } // Observing pagingData

// Collecting the load state for the adapter
        CommonUtils.collectLatestFlowInFragment(
            this@TorneToListFragment,
            marketTorneToListAdapter.loadStateFlow
        ) { loadStates ->
            setLoading(loadStates.refresh is LoadState.Loading)
        }

// Collecting event flow
        CommonUtils.collectLatestFlowInFragment(
            this@TorneToListFragment,
            getViewModel().eventFlow
        ) { event ->
            if (event is TorneToListSortOption) TorneToListFragmentSubscribeObservers3(this@TorneToListFragment)(event)
        }

// Submit an empty PagingData if necessary
        if (marketTorneToListAdapter.itemCount > DEFAULT_VALUE)
            // A retained adapter can still hold rows from a previous view; clearing it here means
            // the list starts empty until the ViewModel emits fresh data after the filter load
            // below.
            marketTorneToListAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())

        // This runs after the observers are attached, so data produced by loading the saved
        // filters reaches the adapter rather than being emitted before anyone listens.
        getViewModel().getFilterData() // Load the saved filter data
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(AppResources.menu.market_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Threshold for treating the adapter as holding items; any count above zero triggers the
         * reset in onViewCreated.
         */
        const val DEFAULT_VALUE = 0
    }
}
