/*
 * Shows a paged list of sell offers, with a create-offer button, a filter menu and an empty view.
 * onViewCreated binds the views, registers the activity-result launcher, feeds sellOffers through
 * PagingDataObserver, drives the progress bar from the adapter's load state and passes view model
 * events to handleAction. The filter menu opens BuySellFilterFragment and listens for its result
 * under "marketOfferKey", which SellListResultHandler uses to write the filter fields and restart
 * loading. Clicking an offer opens MarketSellOfferDetails with that offer attached.
 */
package com.sybelix.trading.ui.buySell.sellList

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.ui.buySell.BuySellFilterFragment
import com.sybelix.trading.ui.marketSellOfferDetails.MarketSellOfferDetails
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSellListBinding
import emptystate.EmptyStateHelper
import com.sybelix.trading.R

@AndroidEntryPoint
class SellListFragment : Hilt_SellListFragment(R.layout.fragment_sell_list),
    SellOfferClickListener {
    lateinit var binding: FragmentSellListBinding
    /**
     * These filter fields are written by SellListResultHandler from the filter dialog's result,
     * and an empty string stands for a value the result did not carry.
     */
    var sortBy: String = ""
    var state: String = ""
    var marketNearBy: String = ""
    var variant: String = ""

    lateinit var marketSellOfferListAdapter: SellOfferListAdapter
    val viewModel by viewModels<SellListViewModel>()
    /**
     * Set in onViewCreated, and its results go to SellListResultHandler.onActivityResult.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        /**
         * Hiding uses INVISIBLE rather than GONE, so the bar keeps its space in the layout.
         */
        fun showProgressBar(fragment: SellListFragment, isVisible: Boolean) {
            fragment.binding.progressBar
                .visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onSellOfferClicked(offerList: SellOfferListData) {
        // Opens the details screen with the offer, the status "SellOffer" and an empty trade
        // request id.
        Intent(requireContext(), MarketSellOfferDetails::class.java).apply {
            putExtra("SellOfferList", offerList)
            putExtra("Status", "SellOffer")
            putExtra("tradeRequestId", "")
            requireContext().startActivity(this)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding = FragmentSellListBinding.bind(view)
        viewModel.getId()
        // empty until getId's read of the preference store has finished
        viewModel.businessId

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)

        marketSellOfferListAdapter = SellOfferListAdapter(
            this
        )

        binding.sellListRv.layoutManager = LinearLayoutManager(context)

        binding.btnCreateOffer.setOnClickListener {
            checkBusinessVerification()
        }

        EmptyStateHelper.showEmptyView(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.emptyView,
            ""
        )
        // The Activity Result API requires registration before the fragment is started, and
        // onViewCreated runs before onStart.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                SellListResultHandler(this)
            )

        viewModel.sellOffers.observe(viewLifecycleOwner) { pagingData -> PagingDataObserver(this)(pagingData) }

        this.collectLatestFlowInFragment(marketSellOfferListAdapter.loadStateFlow) {


            // showing progress bar at only first
            val progressVisibility =
                it.source.refresh is LoadState.Loading && it.append.endOfPaginationReached.not()
            // Only the source refresh state is checked, so appends never show the bar. For
            // example, refresh Loading with append not at its end gives true, and refresh
            // NotLoading gives false.
            showProgressBar(this, progressVisibility)
        }

        // Each event from the view model shows its dialog or opens its screen.
        this.collectLatestFlowInFragment(viewModel.eventFlow) {
            handleAction(it)
        }
        if (::marketSellOfferListAdapter.isInitialized && marketSellOfferListAdapter.itemCount > 0) {
            marketSellOfferListAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        }
        // Requested only after the observers and collectors above are registered.
        viewModel.getFilterData()
    }

    /**
     * Also called by SellListResultHandler when the launched activity returns result code 601.
     */
    fun checkBusinessVerification() {
        viewModel.buisnessVerification()
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The inflated menu holds the market_filter item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.market_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.market_filter -> {
                BuySellFilterFragment().apply {
                    arguments = bundleOf(
                        "filterMarket" to "filterMarketOffer"
                    )
                    show(
                        this@SellListFragment.childFragmentManager,
                        "OfferList"
                    )

                }
                // The listener goes on the same childFragmentManager the dialog is shown on and is
                // tied to the view lifecycle. Each tap on the filter item replaces the earlier
                // listener for this key.
                childFragmentManager.setFragmentResultListener(
                    "marketOfferKey",
                    viewLifecycleOwner,
                    SellListResultHandler(this)
                )
                // Returning true marks the item as handled.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
