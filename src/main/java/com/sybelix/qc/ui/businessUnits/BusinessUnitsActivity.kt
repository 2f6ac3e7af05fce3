/*
 * Shows a screen listing business units, with search, a filter control, an add button and a
 * business profile header. onCreate wires the views and subscribes to two view model sources:
 * stateLiveData reports loading, errors and the fetched list, and eventFlow carries UI events such
 * as which list or empty view to show, whether the add button is visible, and the profile details.
 * A successful load is passed back through viewModel.showBusinessUnitList rather than shown
 * directly. Each fetch reads the four query fields, and onResume triggers one.
 */
package com.sybelix.qc.ui.businessUnits

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.listing.ui.myQuotes.sentQuotes.LiveDataObserver
import app.businessunit.BusinessUnit
import com.bumptech.glide.RequestManager
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity
import com.sybelix.qc.databinding.ActivityBusinessUnitsBinding
import emptystate.EmptyStateHelper
import com.sybelix.qc.R as AppResources
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BusinessUnitsActivity : Hilt_BusinessUnitsActivity(), BusinessUnitsListener {
    lateinit var binding: ActivityBusinessUnitsBinding
    val viewModel: BusinessUnitsViewModel by viewModels()

    @Inject
    lateinit var glideRequestManager : RequestManager
    /**
     * These four values are read on every fetchBusinessUnits call, so a change to any of them only
     * takes effect on the next fetch.
     */
    var pageNumber = -1
    var filterStatus = ""
    var sortBy = "createdAt"
    var searchQuery = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessUnitsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        getSupportActionBar()?.let {
            it.setHomeAsUpIndicator(AppResources.drawable.icon_actionbar_backbutton)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(AppResources.string.txt_business_units)
        }

        // Every indicator and empty view starts hidden, and the state and event handlers below
        // show them as results arrive.
        binding.progressBar.visibility = View.INVISIBLE
        binding.emptyView.visibility = View.GONE
        binding.emptyViewSearch.visibility = View.GONE

        // Both empty views get their message once here; after this only their visibility changes:
        // emptyView for no units at all, emptyViewSearch for a search with no matches.
        EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label,layoutInflater, binding.emptyView, getString(
            AppResources.string.business_unit_empty_view_message))
        EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label,layoutInflater, binding.emptyViewSearch, getString(
            AppResources.string.text_no_search_result_found))

        binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(
            AppResources.drawable.ic_search, 0, 0, 0
        )
        // The watcher gets the activity and the binding, so it can work on the same screen state.
        binding.inputSearchQuery.addTextChangedListener(
            SearchTextWatcher(
                22,
                this,
                binding
            )
        )
        binding.inputSearchQuery.setOnTouchListener(ClearButtonTouchListener(22, binding, this))

        binding.recyclerViewBusinessUnit.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerViewBusinessUnit.setHasFixedSize(true)

        // The new screen is opened with the ACTION extra set to ADD. Coming back from it runs
        // onResume, which fetches the list again.
        binding.btnAddBusinessUnit.setOnClickListener { view: View? ->
            val intent = Intent(this, AddBusinessUnitActivity::class.java)
            intent.putExtra("ACTION", "ADD")
            startActivity(intent)
        }

        binding.reportFilter.setOnClickListener(BusinessUnitsClickListener(this, 1))
        viewModel.checkIsBusinessUser()
        // The observer is tied to this activity's lifecycle, so it only delivers updates while the
        // screen is active.
        viewModel.stateLiveData.observe(
            this,
            LiveDataObserver({
                when (it) {
                    is Error -> {
                        CommonUtils.showLongToast(this, it.exception.message ?: it.exception.toString())
                    }

                    is LoadingState -> {
                        // INVISIBLE rather than GONE keeps the progress bar's space in the layout
                        // when loading stops.
                        binding.progressBar.visibility =
                            if (it.isLoading) View.VISIBLE else View.INVISIBLE
                    }

                    is Success -> {
                        // The cast is unchecked, so Success data is expected to be a List of
                        // BusinessUnit.
                        val userList = it.data as List<BusinessUnit>
                        userList.size
                        viewModel.showBusinessUnitList(userList)
                    }
                }
            })
        )

        // Each event from eventFlow is handled here and drives visibility and content.
        CommonUtils.collectLatestFlow(this, viewModel.eventFlow) {
            when (it) {
                is ShowAddButtonAction -> {
                    if (it.shouldShow) {
                        binding.btnAddBusinessUnit.visibility = View.VISIBLE
                    } else {
                        binding.btnAddBusinessUnit.visibility = View.GONE
                    }
                }
                is RefreshBusinessUnits -> {
                    // Only refresh if we don't have any business unit loaded
                    if (binding.recyclerViewBusinessUnit.adapter != null) {
                        val itemCount = binding.recyclerViewBusinessUnit.adapter?.itemCount!!
                        if (itemCount < 1) {
                            fetchBusinessUnits()
                        }
                    } else {
                        fetchBusinessUnits()
                    }
                }
                is SetBusinessUserAction -> {
                    if (it.isBusinessUser) {
                        binding.btnAddBusinessUnit.visibility = View.VISIBLE
                    } else {
                        binding.btnAddBusinessUnit.visibility = View.GONE
                    }
                }

                is ShowBusinessUnitList -> {
                    // A fresh adapter is built for each non-empty list. The cast needs the list to
                    // be an ArrayList at runtime.
                    if (it.unit.isNotEmpty()) {
                        binding.emptyView.visibility = View.GONE
                        binding.emptyViewSearch.visibility = View.GONE
                        binding.recyclerViewBusinessUnit.visibility = View.VISIBLE
                        binding.recyclerViewBusinessUnit.adapter = BusinessUnitAdapter(
                            it.unit as ArrayList<BusinessUnit>, this
                        )
                    } else {
                        // The search text decides which empty view appears: with searchQuery "abc"
                        // and no units, emptyViewSearch shows, and with an empty query, emptyView
                        // shows.
                        if (searchQuery.isEmpty()) {
                            binding.emptyView.visibility = View.VISIBLE
                            binding.emptyViewSearch.visibility = View.GONE
                        } else {
                            binding.emptyView.visibility = View.GONE
                            binding.emptyViewSearch.visibility = View.VISIBLE
                        }
                        // The list is hidden but its old adapter stays attached, so a later
                        // RefreshBusinessUnits still sees the previous item count.
                        binding.recyclerViewBusinessUnit.visibility = View.INVISIBLE
                    }
                }

                is SetAppBusinessProfile -> {
                    // The placeholder stays in the header image until the logo loads.
                    glideRequestManager
                        .load(it.logo)
                        .placeholder(AppResources.drawable.ic_circle_business)
                        .into(binding.imgProfilePic)

                    binding.businessName.text = it.name
                    binding.btnStatus.apply {
                        // The status button changes both its background colour and its label,
                        // according to whether the business is active.
                        if (it.isActive) {
                            setBackgroundColor(getColor(AppResources.color.green))
                            text = getString(AppResources.string.active)
                        } else {
                            setBackgroundColor(getColor(AppResources.color.inactive))
                            text = getString(AppResources.string.text_inactive)
                        }
                    }

                }
            }
        }
        // The user role is requested only after both observers are attached, so the events it
        // leads to have a handler in place.
        viewModel.getUserRole()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes this screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends the current filter, page, sort and search values to the view model, which publishes
     * the outcome through stateLiveData.
     */
    fun fetchBusinessUnits() {
        viewModel.getBusinessUnitList(filterStatus, pageNumber, sortBy, searchQuery)
    }

    public override fun onResume() {
        super.onResume()
        // Fetching on every resume covers the first start and each return from another screen.
        // RefreshBusinessUnits, by contrast, only fetches when no units are loaded.
        fetchBusinessUnits()
    }

    override fun showNetworkSnackBar(isConnected: Boolean) {
    }
}
