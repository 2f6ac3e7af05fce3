/*
 * Shows commodities in two four-column grids, one for frequently used items and one for all items,
 * with a search field above them. onCreate hides the empty views and the favorites section, sets
 * up both grids and the search listeners, then observes the view model's state. A success result
 * is handed back to the view model's list setters, which emit SetCommoditiesList and
 * SetFavoriteList events on eventFlow, and the collector builds a fresh adapter for each event.
 * Both adapters are lateinit and exist only after those events arrive, so
 * searchEmptyViewVisibility and the ALTERNATE reload depend on that order.
 */
package com.sybelix.common.ui.activities.selectCommodity

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.GridLayoutManager
import com.sybelix.common.R
import app.commodity.AllModel
import app.commodity.Commodities
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlow
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.databinding.ActivitySelectCommodityBinding
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.bumptech.glide.RequestManager
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

@AndroidEntryPoint
class SelectCommodityActivity: Hilt_SelectCommodityActivity(), SelectCommodityEntryPoint  {

    /**
     * Set from the "COMMODITY_ONLY" intent extra (false when absent) and passed to every adapter
     * built in the event collector.
     */
    private var commodityOnly: Boolean = false
    @Inject
    lateinit var glideRequestManager: RequestManager

    /**
     * Adapter of all commodities.
     */
    lateinit var commodityAdapter: SelectCommodityAdapter
    /**
     * Adapter of favorite commodities.
     */
    lateinit var favoriteAdapter: SelectCommodityAdapter

    private val viewModel by viewModels<SelectCommodityViewModel>()

    lateinit var binding: ActivitySelectCommodityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectCommodityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = resources.getString(R.string.commodities)
        }
        commodityOnly = intent.getBooleanExtra("COMMODITY_ONLY", false)

        // The empty view is filled once here and then hidden; only searchEmptyViewVisibility shows
        // it again.
        EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label, layoutInflater, binding.emptyView, "")
        binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search,0,0,0)
        binding.emptyView.visibility = View.GONE
        binding.emptyViewSearch.visibility = View.GONE

        // The favorites title, grid and divider stay hidden until a SetFavoriteList event with a
        // non-empty list arrives.
        binding.titleFavorite.visibility = View.GONE
        binding.recyclerViewFavorite.visibility = View.GONE
        binding.divider.visibility = View.GONE

        binding.recyclerViewFavorite.apply {
            layoutManager = GridLayoutManager(
                this@SelectCommodityActivity,  // The context
                4, // The span count
                GridLayoutManager.VERTICAL, // The orientation
                false
            )
            setHasFixedSize(true)
        }
        binding.recyclerViewCommodities.apply {
            layoutManager = GridLayoutManager(
                this@SelectCommodityActivity,  // The context
                4, // The span count
                GridLayoutManager.VERTICAL, // The orientation
                false
            )
            setHasFixedSize(true)
        }

        binding.inputSearchQuery.addTextChangedListener(
            SearchTextWatcher(
                9,
                this,
                binding
            )
        )
        binding.inputSearchQuery.setOnTouchListener(
            ClearButtonTouchListener(
                8,
                binding,
                this
            )
        )

        // LoadingState only toggles the progress bar, so a success leaves it to a later
        // LoadingState to hide the bar.
        viewModel.stateLiveData.observe(this, Observer {
            when (it) {
                is LoadingState -> {
                    binding.progressBar.visibility = if (it.isLoading)View.VISIBLE else View.INVISIBLE
                }
                is ResultSuccess -> {
                    // The data must be a Commodities, or this cast throws ClassCastException;
                    // after the cast, the next line reads it.data.frequently without casting
                    // again.
                    viewModel.setCommoditiesList((it.data as Commodities).all as List<AllModel>)
                    viewModel.setFavoriteList(it.data.frequently as List<AllModel>)

                }
                is ResultError -> CommonUtils.showLongToast(this, it.exception.message)
            }
        })

        collectLatestFlow(this, viewModel.eventFlow){
            when (it){
                is SetCommoditiesList -> {
                    // Each event builds a new adapter rather than updating the old one, and
                    // it.list must really be an ArrayList for this cast to succeed.
                    commodityAdapter = SelectCommodityAdapter(this,it.list as ArrayList<AllModel>, this, glideRequestManager, commodityOnly)
                    binding.recyclerViewCommodities.adapter = commodityAdapter
                }
                is SetFavoriteList -> {
                    favoriteAdapter = SelectCommodityAdapter(this,it.list as ArrayList<AllModel>, this, glideRequestManager, commodityOnly)
                    binding.recyclerViewFavorite.adapter = favoriteAdapter
                    // An empty favorite list hides all three favorite views, while a list with
                    // three items shows them.
                    if (it.list.isNotEmpty()){
                        binding.titleFavorite.visibility = View.VISIBLE
                        binding.recyclerViewFavorite.visibility = View.VISIBLE
                        binding.divider.visibility = View.VISIBLE
                    }else{
                        binding.titleFavorite.visibility = View.GONE
                        binding.recyclerViewFavorite.visibility = View.GONE
                        binding.divider.visibility = View.GONE
                    }

                }
                CommodityNavigationEffect.DEFAULT -> {
                    Log.e("COMMODITY::","navigate ")
                }
                // The isInitialized check comes first, so reading allItems cannot throw before any
                // list has arrived. The "AI_MODEL_ONLY" extra is read again here, so a reload asks
                // for the same filter as the first load.
                CommodityNavigationEffect.ALTERNATE -> {
                    // reload only when no commodities have been loaded yet
                    if (!this::commodityAdapter.isInitialized ||commodityAdapter.allItems.isEmpty()) {
                        val aiModelOnly = intent.getBooleanExtra("AI_MODEL_ONLY", false)
                        viewModel.setStateEvent(GetCommoditiesEvent(aiModelOnly))
                    }
                }

            }
        }
        // This is the first load. It runs once the screen is started, when the observer is active:
        // an answer that came before would be replaced by the loading-off state that follows it.
        val aiModelOnly = intent.getBooleanExtra("AI_MODEL_ONLY", false)
        // withStarted suspends until the lifecycle is at least STARTED. Because lifecycleScope
        // owns the coroutine, it is cancelled if the activity is destroyed first, and then no load
        // is requested.
        lifecycleScope.launch { withStarted { viewModel.setStateEvent(GetCommoditiesEvent(aiModelOnly)) } }

    }

    /**
     * The body is empty, so changes in network availability have no effect on this screen.
     */
    override fun showNetworkSnackBar(networkAvailability: Boolean) {

    }

    /**
     * This method called when user click on back button in the toolBar.
     */
    override fun onOptionsItemSelected(item: MenuItem):Boolean {
        // android.R.id.home is the up arrow enabled in onCreate, and it closes the screen.
        if (item.itemId == android.R.id.home){
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The result comes only from the two adapters' filtered lists, and the visibility argument is
     * not read. Both adapters must already be initialized, or this throws
     * UninitializedPropertyAccessException. For example, 0 and 0 filtered items show both empty
     * views, while 3 and 0 make them INVISIBLE, which still keeps their space.
     */
    fun searchEmptyViewVisibility(visibility: Boolean) {
        // update the empty view status here
        if (commodityAdapter.filteredItems.isEmpty() && favoriteAdapter.filteredItems.isEmpty()){
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyViewSearch.visibility = View.VISIBLE
        }else{
            binding.emptyView.visibility = View.INVISIBLE
            binding.emptyViewSearch.visibility = View.INVISIBLE

        }
    }


}
