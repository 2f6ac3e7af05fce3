/*
 * Shows the catalogues in a three-column grid, lets the user pick some, and returns the picks to
 * the caller as result code 1100 with the list under "Catalogue". onCreate reads the "maxcount"
 * extra and the stored primary catalogue id, sets up the views, then subscribes to the view model
 * twice. State updates turn a network response into CatalogueList.Data and hand it back through
 * setAddressList; flow events build the grid adapter or switch the empty and no-network views.
 * onResume asks for a fresh load each time the screen returns. The adapter reports each pick and
 * unpick through the CatalogueListView callbacks.
 */
package com.sybelix.listing.ui.catalogueList

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.listing.databinding.ActivityCatalogueListBinding
import com.sybelix.listing.datasource.network.models.catalogue.CatalogueListNetworkResponse
import app.res2.DrawableResources
import app.res2.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import com.sybelix.listing.ui.bulletinBoard.rfq.RFQFragment
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper
import state.ErrorState
import state.LoadingState
import state.SuccessState

/**
 * This [CatalogueListActivity] for displaying list of catalogues which are listed
 */
@AndroidEntryPoint
internal class CatalogueListActivity : Hilt_CatalogueListActivity(), CatalogueListView {
    private lateinit var binding: ActivityCatalogueListBinding
    lateinit var catalogueListAdapter: CatalogueListAdapter
    private val viewModel by viewModels<CatalogListViewModel>()
    /**
     * Stays empty when no "primarycatalogue" entry is stored. It is read only by the maxCount 2
     * filter, where an empty id matches no catalogue.
     */
    private var primaryCatalogueId: String = ""
    /**
     * Stays -1 when the caller sends no "maxcount" extra. A value of 1 hides the submit button,
     * and 2 leaves out the primary catalogue. The value is also passed to each adapter.
     */
    private var maxCount: Int = -1
    /**
     * Holds the picks in the order they were made. Nothing stops the same entry from being added
     * twice. The whole list goes back to the caller as the result.
     */
    private val selectedCatalogues = ArrayList<CatalogueList.Data>()
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = ActivityCatalogueListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        maxCount = intent.getIntExtra("maxcount", -1)
        primaryCatalogueId = getSharedPreferences("catalogues", MODE_PRIVATE).getString("primarycatalogue", "").toString()
        // With a single pick allowed, the submit button is hidden. In that case the result can
        // only go back through hideLoading, which sends the same intent.
        if (maxCount == 1) {
            binding.catalogueToRfqButton.visibility = View.GONE
        }
        actionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(StringResources.text_view_catalogue_directory)
        }
        // The progress bar stays invisible until a LoadingState reports that loading has started.
        binding.progressBar.visibility = View.INVISIBLE
        // Each of the three exception views is set up once here and then hidden below. Later
        // events choose which one to show. Only the search view gets its own message.
        EmptyStateHelper.setupExceptionView(
            ExceptionItems.EMPTY.label, layoutInflater,
            binding.emptyView, "",
        )
        EmptyStateHelper.setupExceptionView(
            ExceptionItems.NO_NETWORK.label, layoutInflater,
            binding.noNetworkView, "",
        )
        EmptyStateHelper.setupExceptionView(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.emptyViewSearch,
            getString(StringResources.text_no_search_result_found)
        )
        binding.emptyView.visibility = View.GONE
        binding.noNetworkView.visibility = View.GONE
        binding.emptyViewSearch.visibility = View.GONE
        binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(
            DrawableResources.ic_search, 0, 0, 0,
        )

        with(binding.recyclerViewCatalogue) {
            // Uses three columns that scroll vertically.
            layoutManager = GridLayoutManager(this@CatalogueListActivity, 3, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }
        // setResult must run before finish so that the caller receives the picks along with code
        // 1100.
        binding.catalogueToRfqButton.setOnClickListener {
            val intent = Intent(this, RFQFragment::class.java).apply {
                putParcelableArrayListExtra("Catalogue", selectedCatalogues)
            }
            setResult(1100, intent)
            finish()
        }
        binding.inputSearchQuery.addTextChangedListener(SearchTextWatcher(12, this, binding))
        binding.inputSearchQuery.setOnTouchListener(ClearButtonTouchListener(11, binding, this))
        getCatalogViewModel().state.observe(this) {
            when (it) {
                is SuccessState -> {
                    // Keeps only the id, icon and name of each network entry. The list is passed
                    // back to the view model, which is expected to answer with SetCatalogList on
                    // the event flow.
                    getCatalogViewModel().setAddressList(
                        (it.data as CatalogueListNetworkResponse).data.map { c -> CatalogueList.Data(c.id, c.icon, c.name) }
                    )
                }

                is ErrorState ->
                    CommonUtils.showShortToast(this, it.exception.message!!)

                is LoadingState -> {
                    binding.progressBar.visibility =
                        if (it.isLoading) View.VISIBLE else View.INVISIBLE
                }
            }
        }
        CommonUtils.collectLatestFlow(this, getCatalogViewModel().eventFlow) { event ->
            when (event) {
                is SetCatalogList -> {
                    // With maxCount 2, entries whose id equals the stored
                    // primarycatalogue value are dropped. For example, [A, P, B] with P stored
                    // gives [A, B].
                    when (maxCount) {
                        2 -> {
                            // Leave out the primary catalogue
                            val arrayData = ArrayList<CatalogueList.Data>()
                            for (x in event.list) {
                                if (x._id != primaryCatalogueId) {
                                    arrayData.add(x)
                                }
                            }
                            // If filtering leaves nothing, no adapter is set and any earlier grid
                            // stays. For example, [P] with P stored gives an empty list, so the
                            // grid does not change.
                            if (arrayData.isNotEmpty()) {
                                catalogueListAdapter = CatalogueListAdapter(
                                    arrayData, this,
                                    maxCount, applicationContext
                                )
                                binding.recyclerViewCatalogue.adapter = catalogueListAdapter
                            }
                        }

                        else -> {
                            // An empty list also leaves the current adapter in place, so the
                            // screen keeps showing what it already had.
                            if (event.list.isNotEmpty()) {
                                catalogueListAdapter = CatalogueListAdapter(
                                    event.list as ArrayList<CatalogueList.Data>, this,
                                    maxCount, applicationContext
                                )
                                binding.recyclerViewCatalogue.adapter = catalogueListAdapter
                            }
                        }
                    }
                }

                is CatalogueListNoNetworkVisibility -> {
                    if (event.visible) {
                        // If no list has been shown yet, the full no-network view takes the
                        // screen. Once a list is showing, only the snack appears, so the grid
                        // stays usable.
                        if (!::catalogueListAdapter.isInitialized) {
                            binding.noNetworkView.visibility = View.VISIBLE
                            binding.emptyView.visibility = View.GONE
                            binding.emptyViewSearch.visibility = View.GONE
                            snack.dismiss()
                            return@collectLatestFlow
                        }
                        snack.show()
                        return@collectLatestFlow
                    }
                    // When the network comes back, only the no-network view is hidden; the other
                    // views are left as they are.
                    binding.noNetworkView.visibility = View.GONE
                }

                CatalogueListEmpty -> {
                    // Asks for a reload only when nothing is on screen. This avoids reloading over
                    // a grid that already has items.
                    if (!::catalogueListAdapter.isInitialized || catalogueListAdapter.allItems.isEmpty()) {
                        getCatalogViewModel().setStateEvent(CatalogueListLoading)
                    }
                }

                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads again every time the activity returns to the foreground, not just the first time.
        getCatalogViewModel().setStateEvent(CatalogueListLoading)
    }


    fun getCatalogViewModel(): CatalogListViewModel {
        return viewModel
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showNetworkSnackBar(internetVisibilityStatus: Boolean) = Unit

    /**
     * A true value shows the no-search-result view and hides the plain empty view. A false value
     * shows the plain empty view only if the adapter holds no items. This needs
     * catalogueListAdapter to be set, or the lateinit access throws.
     */
    override fun searchEmptyViewVisibility(internetVisibilityStatus: Boolean) {
        binding.emptyViewSearch.visibility =
            if (internetVisibilityStatus) View.VISIBLE else View.INVISIBLE
        if (!internetVisibilityStatus) {
            binding.emptyView.visibility =
                if (catalogueListAdapter.allItems.isEmpty()) View.VISIBLE else View.INVISIBLE
        } else {
            binding.emptyView.visibility = View.INVISIBLE
        }
    }


    /**
     * This [showDetail] adds the selected catalogue and enables the submit button.
     *
     * @param: catalogueData
     * @return: Unit
     */
    override fun showDetail(catalogueData: CatalogueList.Data) {
        selectedCatalogues.add(catalogueData)
        // The submit button is enabled only while at least one pick is held.
        binding.catalogueToRfqButton.isEnabled = selectedCatalogues.isNotEmpty()
    }

    override fun showList(catalogueData: CatalogueList.Data) {
        // Removes only the first entry equal to catalogueData. A missing entry leaves the list
        // unchanged.
        selectedCatalogues.remove(catalogueData)
        binding.catalogueToRfqButton.isEnabled = selectedCatalogues.isNotEmpty()
    }

    /**
     * Lets the adapter see how many picks are currently held.
     */
    override fun getCount() = selectedCatalogues.size

    override fun hideLoading() {
        // Sends back the same result as the submit button, so the caller handles both paths the
        // same way.
        val intent = Intent(this, RFQFragment::class.java).apply {
            putParcelableArrayListExtra("Catalogue", selectedCatalogues)
        }
        setResult(1100, intent)
        finish()
    }
}

/** The first catalogue picked, when the catalogue list answered 1100 with its picks under "Catalogue"; else null. */
@Suppress("DEPRECATION")
internal fun ActivityResult.pickedCatalogue(): CatalogueList.Data? =
    if (resultCode == 1100) data?.getParcelableArrayListExtra<CatalogueList.Data>("Catalogue")?.firstOrNull() else null
