/*
 * Shows a searchable, paged list of locations, with a toolbar back button that closes the screen.
 * onCreate inflates the layout by hand, builds the binding from the looked-up child views, seeds
 * initialLocations from the currentLocation extra, and wires up the search field and
 * LocationPagingAdapter. It then subscribes to three streams: pagedListLiveData feeds pages into
 * the adapter, the adapter's load states drive the progress bar and empty views, and
 * viewModel.eventFlow triggers refreshes and the no-network view. Every request goes through
 * refreshLocations, which sends searchQuery and initialLocations to the view model, so both must
 * be set before it runs; onCreate ends with that call.
 */
package com.sybelix.listing.ui.location

import android.os.Bundle
import com.sybelix.listing.databinding.ActivityChooseLocationListBinding
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.res2.DrawableResources
import app.res2.StringResources
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlow
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.listing.ui.marketplace.ContentViewVisibility
import com.sybelix.listing.ui.marketplace.LocationList
import com.sybelix.listing.ui.marketplace.MarketplaceViewModel
import com.sybelix.listing.ui.marketplace.NoNetworkViewVisibility
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper

@AndroidEntryPoint
class ChooseLocationActivity : Hilt_ChooseLocationActivity(), LocationCallback {
    private lateinit var binding: ActivityChooseLocationListBinding

    private lateinit var locationPagingAdapter: LocationPagingAdapter
    private lateinit var myLocation: String
    private val viewModel: MarketplaceViewModel by viewModels()
    /**
     * Filled once in onCreate, and the same list instance goes with every request. For example,
     * currentLocation "Pune" gives ["All India", "Pune"], while a missing extra or "All India"
     * gives ["All India"].
     */
    private val initialLocations = arrayListOf<String>()
    /**
     * Empty means an unfiltered list. An empty value selects binding.emptyView and a non-empty one
     * selects binding.emptyViewSearch. It is not assigned in this class.
     */
    var searchQuery: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and cast to CoordinatorLayout at the binding step, so a
        // different root type in the layout throws ClassCastException there.
        val root = layoutInflater.inflate(LayoutRes.activity_choose_location_list, null, false)

        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val emptyView = requireChild<FrameLayout>(IdRes.empty_view)
        val emptyViewSearch = requireChild<FrameLayout>(IdRes.empty_view_search)
        val inputSearchQuery = requireChild<TextInputEditText>(IdRes.input_search_query)
        val noNetworkView = requireChild<FrameLayout>(IdRes.no_network_view)
        val progressBar = requireChild<CircularProgressIndicator>(IdRes.progressBar)
        val recyclerLocation = requireChild<RecyclerView>(IdRes.recyclerLocation)
        val toolbar = requireChild<Toolbar>(IdRes.toolbar)
        // Must be assigned before setProgressVisible or any collector runs, because they all read
        // binding.
        binding = ActivityChooseLocationListBinding(root as CoordinatorLayout,
            emptyView,
            emptyViewSearch,
            inputSearchQuery,
            noNetworkView,
            progressBar,
            recyclerLocation,
            toolbar,
            2)
        setContentView(binding.root)

        // A missing extra becomes "", which the check below treats as no current location.
        myLocation = intent.getStringExtra("currentLocation") ?: ""

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            it.setDisplayHomeAsUpEnabled(true)
        }
        locationPagingAdapter = LocationPagingAdapter(this)

        // Add predefined locations
        initialLocations.add("All India")
        if (myLocation.isNotEmpty() && myLocation != "All India") {
            initialLocations.add(myLocation)
        }

        setProgressVisible(false)

        // The two empty views differ only in message: binding.emptyView for an empty unfiltered list,
        // binding.emptyViewSearch for a search with no matches; all three start hidden.
        EmptyStateHelper.inflateExceptionView(ExceptionItems.EMPTY.label, layoutInflater, binding.emptyView, "")
        EmptyStateHelper.inflateExceptionView(ExceptionItems.NO_NETWORK.label, layoutInflater, binding.noNetworkView, "")
        EmptyStateHelper.inflateExceptionView(ExceptionItems.EMPTY.label, layoutInflater, binding.emptyViewSearch, getString(StringResources.text_no_search_result_found))
        binding.emptyView.visibility = View.GONE
        binding.noNetworkView.visibility = View.GONE
        binding.emptyViewSearch.visibility = View.GONE

        binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_search,
            0,
            0,
            0)

        with(binding.recyclerLocation) {
            adapter = locationPagingAdapter
            layoutManager = LinearLayoutManager(this@ChooseLocationActivity)
        }

        // The watcher and clear-button listener get the activity and the binding, so they can
        // reach searchQuery and the views.
        binding.inputSearchQuery.addTextChangedListener(SearchTextWatcher(13,
            this,
            binding))

        binding.inputSearchQuery.setOnTouchListener(ClearButtonTouchListener(13,
            binding,
            this))

        // Each emission replaces the adapter's whole data set with the new PagingData.
        viewModel.pagedListLiveData.observe(this) { result ->
            locationPagingAdapter.submitData(lifecycle, result)
        }

        // Runs for every adapter load-state change; any refresh error is reported as a toast and
        // the spinner is hidden.
        collectLatestFlow(this, locationPagingAdapter.loadStateFlow) { loadState ->

            when (loadState.refresh) {
                is LoadState.Loading -> setProgressVisible(true)
                is LoadState.Error -> {
                    setProgressVisible(false)
                    showShortToast((loadState.refresh as LoadState.Error).error.message)
                }

                is LoadState.NotLoading -> setProgressVisible(false)
            }

            // An empty view shows only once the source refresh has finished, appending has hit the
            // end and no rows exist. For example, a search that returns zero items shows
            // emptyViewSearch. The return skips the hiding below, and in every other case both
            // empty views are hidden.
            if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                if (locationPagingAdapter.itemCount < 1) {
                    if (searchQuery.isEmpty()) {
                        binding.emptyView.visibility = View.VISIBLE
                    } else {
                        binding.emptyViewSearch.visibility = View.VISIBLE
                    }
                    return@collectLatestFlow
                }
            }

            binding.emptyView.visibility = View.GONE
            binding.emptyViewSearch.visibility = View.GONE

        }

        collectLatestFlow(this, viewModel.eventFlow) { event ->
            when (event) {
                is ContentViewVisibility -> refreshLocations()
                is NoNetworkViewVisibility -> {
                    if (event.isVisible) {
                        // With no rows, the full-screen no-network view replaces both empty views.
                        // With rows already shown, the list stays visible and only the snack is
                        // shown.
                        if (locationPagingAdapter.itemCount < 1) {
                            binding.noNetworkView.visibility = View.VISIBLE
                            binding.emptyView.visibility = View.GONE
                            binding.emptyViewSearch.visibility = View.GONE
                            snack.dismiss()
                        } else {
                            snack.show()
                        }

                    } else {
                        // Hiding it does not reload anything; a reload comes only from a
                        // ContentViewVisibility event.
                        binding.noNetworkView.visibility = View.GONE
                    }
                }
            }
        }

        refreshLocations()
    }

    private fun setProgressVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's layout space, so toggling it does not
        // shift other views.
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    internal fun refreshLocations() {
        // Dropping the current rows means results for the previous query are not shown while the
        // new request loads.
        if (locationPagingAdapter.itemCount > 0) {
            locationPagingAdapter.submitData(lifecycle, PagingData.empty())
        }

        viewModel.setStateEvent(LocationList(searchQuery, initialLocations))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, set up in onCreate, closes the activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun showNetworkSnackBar(show: Boolean) {
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
