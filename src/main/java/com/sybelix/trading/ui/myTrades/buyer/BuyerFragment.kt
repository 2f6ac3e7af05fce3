/*
 * Shows the user's buyer trades in a paged list. The view model's LiveData of PagingData feeds an
 * adapter, and the adapter's load-state flow drives a loading indicator, an error toast and a
 * switch between the list and an empty-state view. The adapter must be created before the observer
 * and the load-state collector, since both use it.
 */
package com.sybelix.trading.ui.myTrades.buyer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.trading.R.layout as LayoutRes
import app.ui.binding.FrameListBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.trading.business.domain.model.myTrade.buy.Records
import emptystate.EmptyStateHelper

class BuyerFragment : HiltBuyerFragment(LayoutRes.fragment_buyer), BuyerTradeFilter {
    private lateinit var binding: FrameListBinding
    private val viewModel by viewModels<BuyerTradeViewModel>()
    private lateinit var buyerListAdapter: BuyerTradeAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FrameListBinding.bind(view)

        buyerListAdapter = BuyerTradeAdapter(requireContext(), this)

        // Handle the empty state for deal ( empty: when user have no deals)
        EmptyStateHelper.showExceptionView(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.contentLayout,
            "",
        )
        // Observing the changes in deals after getting it from paging flow
        viewModel.recordsLiveData.observe(
            viewLifecycleOwner,
            Observer<PagingData<Records>?> {
                // Paging is tied to the view lifecycle, so loading stops when the view is
                // destroyed.
                buyerListAdapter.submitData(
                    viewLifecycleOwner.lifecycle,
                    it!!,
                )

                // Applying adapter for the deals list
                binding.itemList.layoutManager = LinearLayoutManager(context)
                binding.itemList.adapter = buyerListAdapter
            },
        )

        CommonUtils.collectLatestFlowInFragment(
            this,
            buyerListAdapter.loadStateFlow,
        ) {
            // The combined refresh state decides the indicator: Loading shows it, Error hides it
            // and toasts the message, and NotLoading hides it.
            when (val refresh = it.refresh) {
                is LoadState.Loading -> {
                    // Show loading indicator
                    setProgressVisible(true)
                }

                is LoadState.Error -> {
                    setProgressVisible(false)
                    // The activity is null once the fragment is detached, so the toast is only
                    // shown while the fragment is attached.
                    this.activity?.let { it2 ->
                        CommonUtils.showShortToast(
                            it2,
                            refresh.error.localizedMessage,
                        )
                    }
                }

                is LoadState.NotLoading -> setProgressVisible(false)
            }

            // The empty view is shown only after the source refresh has finished with no items.
            // For example, a finished load with 0 items shows contentLayout, while a load still in
            // progress keeps the list visible.
            if (
                it.source.refresh is LoadState.NotLoading &&
                buyerListAdapter.itemCount
                    < 1
            ) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.itemList.visibility = View.INVISIBLE
            } else {
                binding.contentLayout.visibility = View.GONE
                binding.itemList.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume sends a new GetBuyerTradeDetails event, so the trades are requested again
        // whenever the screen returns to the foreground.
        viewModel.setStateEvent(GetBuyerTradeDetails())
    }

    private fun setProgressVisible(visible: Boolean) {
        // INVISIBLE keeps the indicator's layout space, so the layout does not shift when it
        // toggles.
        binding.loadingIndicator.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
