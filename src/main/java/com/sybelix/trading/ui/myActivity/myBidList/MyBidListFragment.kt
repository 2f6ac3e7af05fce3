/*
 * Shows the user's own bids as a paged list, with a progress indicator, an empty-state view and a
 * filter bottom sheet. The view model's paging data is pushed into a TorneToListAdapter, and the
 * adapter's load-state flow drives which of progress, list and empty container is visible. Each
 * onResume re-requests data from the view model, using the five filter strings held on this
 * fragment. Tapping a row opens BidDetailsActivity with the row's data.
 */
package com.sybelix.trading.ui.myActivity.myBidList

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.LoadingListBinding2
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.FrameLayout
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.ui.buySell.BuySellMarker
import com.sybelix.trading.ui.buySell.torneToList.TorneToListAdapter
import com.sybelix.trading.ui.buySell.torneToList.TorneToListClickListener
import com.sybelix.trading.ui.myActivity.MyActivityFilterFragment
import com.sybelix.trading.ui.myTorneToDetail.BidDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.MenuResourceIds
import app.resources3.StringIds
import app.res2.StringResources

/**
 * Also acts as the adapter's click listener, so row taps arrive in onTorneToClicked.
 */
@AndroidEntryPoint
class MyBidListFragment : HiltMyBidListFragment(LayoutRes.fragment_my_bid_list),
    TorneToListClickListener, BuySellMarker {
    val viewModel : MyBidListViewModel by viewModels()

    /**
     * Built by hand in onViewCreated from the inflated view, so it must not be used before that
     * call.
     */
    private lateinit var binding: LoadingListBinding2

    lateinit var activityTorneToAdapter: TorneToListAdapter
    /**
     * Set to this in onViewCreated and handed to the filter sheet, which gets a reference back to
     * this fragment.
     */
    var hostFragment: MyBidListFragment? = null

    /**
     * Filter values start empty and are passed unchanged to setStateEvent in onResume.
     */
    var marketType = ""
    var keyword = ""
    var sortOrder = ""
    var bidStatus = ""
    var dateRange = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view is cast to ConstraintLayout, so the layout's root must be one or this
        // throws.
        binding = LoadingListBinding2(
            view as ConstraintLayout,
            view.findViewById<FrameLayout>(IdResources.empty_view),
            view.findViewById<CircularProgressIndicator>(IdResources.progressBar),
            view.findViewById<RecyclerView>(IdResources.list),
            0
        )
        hostFragment = this
        // Without this, onCreateOptionsMenu is never called and the filter item never appears.
        setHasOptionsMenu(true)
        activityTorneToAdapter = TorneToListAdapter(this)

        EmptyStateHelper.configureStateLayout(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.container,
            getString(StringResources.no_buy_bid_exist)
        )
        binding.list.layoutManager = LinearLayoutManager(context)
        viewModel.pagingDataState.observe(viewLifecycleOwner) {
            activityTorneToAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            // The adapter is reassigned on every emission, but it is the same instance each time.
            binding.list.adapter = activityTorneToAdapter
        }

        collectLatestFlowInFragment(activityTorneToAdapter.loadStateFlow) { loadStates ->
            when (loadStates.refresh) {
                is LoadState.Loading -> {
                    setProgressVisible(true)
                }
                is LoadState.Error -> {
                    setProgressVisible(false)
                    activity?.apply {
                        Toast.makeText(
                            this,
                            (loadStates.refresh as LoadState.Error).error.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                is LoadState.NotLoading -> {
                    setProgressVisible(false)
                }
            }

            // Uses the source refresh state, so the empty view appears only after a finished load
            // with zero rows; while loading, the list stays visible and the empty view is gone.
            if(loadStates.source.refresh is LoadState.NotLoading && activityTorneToAdapter.itemCount<1){
                binding.container.visibility = View.VISIBLE
                // INVISIBLE keeps the list's layout space while the empty container is shown.
                binding.list.visibility = View.INVISIBLE
            }else{
                binding.container.visibility = View.GONE
                binding.list.visibility = View.VISIBLE
            }
        }

    }

    private fun setProgressVisible(isVisible: Boolean) {
        // Hidden as INVISIBLE rather than GONE, so the indicator still holds its space.
        binding.progress.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again with the current filter values.
        viewModel.setStateEvent(marketType,bidStatus,sortOrder,dateRange, keyword)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResourceIds.market_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            IdResources.market_filter ->{
                val bottomSheetFragment = MyActivityFilterFragment(hostFragment,null)

                val args = Bundle()
                // The sheet receives the key filterMarket with the value filterMyBid as its
                // argument.
                args.putString("filterMarket", "filterMyBid")
                bottomSheetFragment.arguments = args

                bottomSheetFragment.show(childFragmentManager,getString(StringIds.my_activity_bid))
                // Returning true consumes the tap; other item ids fall through to the superclass.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTorneToClicked(data: TorneToListData) {
        val intent = Intent(requireContext(), BidDetailsActivity::class.java)
        // putExtra with this object compiles only if TorneToListData is Parcelable or
        // Serializable.
        intent.putExtra("TorneToList", data)
        requireContext().startActivity(intent)
    }

}
