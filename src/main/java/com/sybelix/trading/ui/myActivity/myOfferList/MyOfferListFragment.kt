/*
 * Shows the user's own sell offers in a paged list, with a progress indicator, an empty-state view
 * and a filter menu. onViewCreated builds a binding from the inflated views, creates the adapter
 * and observes the view model's paging data, handing each emission to the adapter. The adapter's
 * load-state flow then drives the progress indicator, the error toasts and the switch between the
 * list and the empty view. onResume sends the search, region, category, status and filter fields
 * to the view model. Tapping an offer opens a detail activity that carries the offer.
 */
package com.sybelix.trading.ui.myActivity.myOfferList

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.app.Activity
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.ui.buySell.BuySellListEntryPoint
import com.sybelix.trading.ui.buySell.sellList.SellOfferClickListener
import com.sybelix.trading.ui.buySell.sellList.SellOfferListAdapter
import com.sybelix.trading.ui.myActivity.MyActivityFilterFragment
import com.sybelix.trading.ui.mySellOfferDetail.OfferDetailsActivity
import app.ui.binding.LoadingListBinding2
import app.res2.StringResources
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.MenuResourceIds
import app.resources3.StringIds
import emptystate.EmptyStateHelper

class MyOfferListFragment: HiltMyOfferListFragment(LayoutRes.fragment_my_offer_list), SellOfferClickListener, BuySellListEntryPoint {

    val viewModel: MyOfferListViewModel by viewModels()
    private lateinit var binding: LoadingListBinding2
    lateinit var sellOfferAdapter: SellOfferListAdapter
    /**
     * Set to this fragment in onViewCreated and handed to the filter dialog. It is null until the
     * view exists.
     */
    private var instance : MyOfferListFragment? =null
    /**
     * These filter fields start empty, with filter null. They are read only in onResume, so any
     * change to them takes effect at the next resume.
     */
    var category = ""
    var status = ""
    var searchQuery = ""
    var region = ""
    var filter: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view must be a ConstraintLayout or this cast throws. The binding groups the
        // empty-view frame, the progress indicator and the list.
        with(LoadingListBinding2(
            view as ConstraintLayout,
            view.findViewById<FrameLayout>(IdResources.empty_view),
            view.findViewById<CircularProgressIndicator>(IdResources.progressBar),
            view.findViewById<RecyclerView>(IdResources.list),
            0
        )) {
            binding = this
            instance = this@MyOfferListFragment
            setHasOptionsMenu(true)
            sellOfferAdapter = SellOfferListAdapter(this@MyOfferListFragment)
            // Fills the empty-view container with the EMPTY state layout and the no-offers
            // message. The load-state check below decides when it is visible.
            EmptyStateHelper.configureStateLayout(ExceptionItems.EMPTY.label, layoutInflater, container, getString(StringResources.no_sell_offer_exist))
            list.layoutManager =  LinearLayoutManager(context)


            // Each PagingData emission is submitted against the view lifecycle. The adapter is
            // attached to the list here, so the list has no adapter before the first emission.
            viewModel.stateLiveData.observe(viewLifecycleOwner) {
                sellOfferAdapter.submitData(viewLifecycleOwner.lifecycle,it)
                list.adapter = sellOfferAdapter
            }

            collectLatestFlowInFragment(sellOfferAdapter.loadStateFlow) {

                // Only the refresh state drives the progress indicator and error toast. Append and
                // prepend states are ignored.
                when(it.refresh) {
                    is LoadState.Loading -> {
                            setLoadingVisible(true)
                    }
                    is LoadState.Error -> {
                        setLoadingVisible(false)
                        // The toast needs an activity, so an error that arrives while detached is
                        // not shown.
                        activity?.let { fragmentActivity ->
                            (it.refresh as LoadState.Error).showLoadError(fragmentActivity)
                        }
                    }
                    is LoadState.NotLoading -> {
                        setLoadingVisible(false)
                    }
                }
                // The empty view is shown only once loading finished without any items
                if (it.source.refresh is LoadState.NotLoading && sellOfferAdapter.itemCount  < 1) {
                    // Example: if refresh finishes with 0 items, the empty container shows and the
                    // list goes INVISIBLE. If refresh is still loading or at least 1 item exists,
                    // the list shows instead.
                    binding.container.visibility = View.VISIBLE
                    list.visibility = View.INVISIBLE
                } else {
                    binding.container.visibility = View.GONE
                    list.visibility = View.VISIBLE
                }

            }
        }
    }

    override fun onSellOfferClicked(sellOfferListData: SellOfferListData) {
        // putExtra stores the offer under the key "SellOfferList", so SellOfferListData must be
        // Parcelable or Serializable.
        requireContext().startActivity(Intent(requireContext(), OfferDetailsActivity::class.java).putExtra("SellOfferList", sellOfferListData))
    }

    private fun setLoadingVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        binding.progress.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResourceIds.market_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == IdResources.market_filter){
            // The dialog receives this fragment plus the "filterMarket" argument, and is shown in
            // the child fragment manager. Returning true consumes the menu click.
            val myAtivityFilterFragment = MyActivityFilterFragment(null, instance)
            val bundle = Bundle()
            bundle.putString("filterMarket", "filterMySellOffer")
            myAtivityFilterFragment.arguments = bundle
            myAtivityFilterFragment.show(childFragmentManager, getString(StringIds.my_activity_offer) )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including return from the dialog or detail screen, so the list
        // reloads with the current fields.
        viewModel.setStateEvent(searchQuery, region, category, status, filter)
    }
}

/** Shows the paging load error as a short toast. */
private fun LoadState.Error.showLoadError(activity: Activity) {
    // The toast text is the throwable's localizedMessage.
    Toast.makeText(activity, error.localizedMessage, Toast.LENGTH_SHORT).show()
}
