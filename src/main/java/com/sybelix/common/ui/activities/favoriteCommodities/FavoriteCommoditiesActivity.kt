/*
 * Shows the user's favourite commodities in a four-column grid, with a search field, empty-state
 * panels, a progress indicator and a one-time tutorial overlay. onCreate builds the view binding
 * by hand from the inflated layout and wires the observers; onResume then asks the view model to
 * load, so each return to the screen reloads the list. The view model answers through
 * stateLiveData, whose success is handed back through setCommoditiesList and arrives on eventFlow
 * as SetFavoritesList, which replaces the adapter and toggles the empty view and the search field.
 */
package com.sybelix.common.ui.activities.favoriteCommodities

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.databinding.ActivityFavoriteCommoditiesBinding
import com.sybelix.common.R
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import commodities.model.FavoriteCommoditiesModel
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.bumptech.glide.RequestManager
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper
import javax.inject.Inject

@AndroidEntryPoint
class FavoriteCommoditiesActivity:Hilt_FavoriteCommoditiesActivity(),FavoriteCommoditiesCallback {
    /**
     * Set once in onCreate, before any observer or onResume can read it.
     */
    private lateinit var binding: ActivityFavoriteCommoditiesBinding

    @Inject
    lateinit var glideRequestManager: RequestManager

    internal var favoriteCommoditiesAdapter: FavoriteCommoditiesAdapter? = null

    internal val viewModel: FavoriteCommoditiesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent because setContentView attaches the root below; the root must be
        // a CoordinatorLayout or the cast in the binding call throws.
        val view = layoutInflater.inflate(R.layout.activity_favorite_commodities, null, false)
        val addFavoriteButton = findRequiredView<MaterialButton>(view, R.id.btn_add_favorite)
        val emptyView = findRequiredView<FrameLayout>(view, R.id.empty_view)
        val emptyViewSearch = findRequiredView<FrameLayout>(view, R.id.empty_view_search)
        val inputSearchQuery = findRequiredView<TextInputEditText>(view, R.id.input_search_query)
        val noNetworkView = findRequiredView<FrameLayout>(view, R.id.no_network_view)
        val progressBar = findRequiredView<CircularProgressIndicator>(view, R.id.progressBar)
        val recyclerViewCommodities = findRequiredView<RecyclerView>(view, R.id.recycler_view_commodities)
        val searchInputLayout = findRequiredView<TextInputLayout>(view, R.id.search_input_layout)
        val toolbar = findRequiredView<Toolbar>(view, R.id.toolbar)
        binding = ActivityFavoriteCommoditiesBinding(
            view as CoordinatorLayout,
            addFavoriteButton,
            emptyView,
            emptyViewSearch,
            inputSearchQuery,
            noNetworkView,
            progressBar,
            recyclerViewCommodities,
            searchInputLayout,
            toolbar
        )
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.also{
            it.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.text_favorite_commodities)
        }

        binding.apply {
            // Hidden until a non-empty list arrives, so searchEmptyViewVisibility cannot run
            // against a null adapter.
            this.searchInputLayout.visibility= View.GONE

            setProgressVisible(false)

            inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)

            // Fills the search empty panel with its "no results" message once here; the panel is
            // then hidden and only its visibility changes later.
            EmptyStateHelper.show(ExceptionItems.EMPTY.label, layoutInflater, emptyViewSearch, getString(R.string.text_no_search_result_found))
            emptyView.visibility = View.GONE
            emptyViewSearch.visibility = View.GONE
            inputSearchQuery.addTextChangedListener(SearchTextWatcher(1,this@FavoriteCommoditiesActivity,binding))
            inputSearchQuery.setOnTouchListener(ClearButtonTouchListener(1,binding,this@FavoriteCommoditiesActivity))

            // Four columns, vertical scroll, not reversed.
            recyclerViewCommodities.layoutManager = GridLayoutManager(this@FavoriteCommoditiesActivity, 4,RecyclerView.VERTICAL,false)
            recyclerViewCommodities.setHasFixedSize(true)
            // The commodity sheet it opened stands nowhere; the app's own favourite picker is opened,
            // as the profile screen does.
            addFavoriteButton.setOnClickListener {
                startActivity(android.content.Intent(this@FavoriteCommoditiesActivity, com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerActivity::class.java))
            }
        }

        // A successful load hands the list of favourite commodities back to the view model.
        viewModel.stateLiveData.observe(this) {
            // The ResultSuccess cast is unchecked, so a payload that is not a list of
            // FavoriteCommoditiesModel fails later, when items are read.
            when(it) {
                is ResultError -> CommonUtils.showLongToast(this@FavoriteCommoditiesActivity, it.exception.message)
                is LoadingState -> setProgressVisible(it.isLoading)
                is ResultSuccess -> viewModel.setCommoditiesList(it.data as List<FavoriteCommoditiesModel>)
            }
        }

        // A successful change to a favourite sends the same load event that onResume sends, so the
        // grid is rebuilt from fresh data.
        viewModel.favoriteStateLiveData.observe(this) {
            when(it) {
                is ResultError -> CommonUtils.showLongToast(this@FavoriteCommoditiesActivity, it.exception.message)
                is LoadingState -> setProgressVisible(it.isLoading)
                is ResultSuccess -> viewModel.setStateEvent(FavoriteCommoditiesEmpty.INSTANCE)
            }
        }

        CommonUtils.collectLatestFlow(this, viewModel.eventFlow) { it ->
            when(it) {
                is SetFavoritesList -> {
                    // A new adapter is made for every list event rather than updating the old one;
                    // the list must be an ArrayList or the cast throws.
                    favoriteCommoditiesAdapter = FavoriteCommoditiesAdapter(
                        it.list as ArrayList<FavoriteCommoditiesModel>,
                        this@FavoriteCommoditiesActivity,
                        glideRequestManager
                    )
                    binding.apply {
                        recyclerViewCommodities.adapter = favoriteCommoditiesAdapter

                        // For example an empty list shows the empty panel and hides the search
                        // field, while three items hide the panel and show the field.
                        if (it.list.isEmpty()) {
                            emptyView.visibility = View.VISIBLE
                            searchInputLayout.visibility= View.GONE
                        }
                        else {
                            emptyView.visibility = View.GONE
                            searchInputLayout.visibility= View.VISIBLE
                        }
                    }
                }
                is ShowTutorial -> {
                    // it.container is the view the highlight circle is drawn around; the listener
                    // receives the overlay's outcome.
                    TapTargetView.showFor(
                        this@FavoriteCommoditiesActivity,
                        TapTarget.forView(
                            it.container,
                            getString(R.string.delete_commodity),
                            getString(R.string.long_press_for_remove_fav)
                        ).also { tapTarget ->
                            tapTarget.outerCircleColor(R.color.primary2)
                            tapTarget.outerCircleAlpha(0.96f)
                            tapTarget.targetCircleColor(R.color.white)
                            tapTarget.titleTextSize(20)
                            tapTarget.titleTextColor(R.color.white)
                            tapTarget.descriptionTextSize(14)
                            tapTarget.descriptionTextColor(R.color.white)
                            tapTarget.textTypeface(Typeface.DEFAULT)
                            tapTarget.dimColor(R.color.black)
                            tapTarget.drawShadow(true)
                            tapTarget.cancelable(true)
                            tapTarget.tintTarget(true)
                            tapTarget.transparentTarget(true)
                            // Target radius is given in dp, as the TapTarget builder expects.
                            tapTarget.targetRadius(50)
                        },
                        FavoriteTapTargetListener()
                    )
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on first start and on every return, for example after the picker screen closes, so
        // favourites added there appear.
        viewModel.setStateEvent(FavoriteCommoditiesEmpty.INSTANCE)
        binding.emptyView.visibility = View.GONE
        binding.emptyViewSearch.visibility = View.GONE
        // Clears any search left from before, since the list is being reloaded.
        binding.inputSearchQuery.setText("")
        binding.inputSearchQuery.clearFocus()
    }

    /**
     * The search layout is shown only after SetFavoritesList has set the adapter, so this must not
     * run before that; favoriteCommoditiesAdapter is still null and would throw.
     */
    fun searchEmptyViewVisibility(visibility: Boolean) {
        binding.apply {
            // INVISIBLE rather than GONE keeps the panel's space in the layout.
            emptyViewSearch.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
            if (!visibility) {
                // With no search result the page-level empty panel shows only when the adapter
                // holds no items at all; for example zero matches among five items shows the
                // search panel alone.
                emptyView.visibility = if (favoriteCommoditiesAdapter!!.allItems.isNotEmpty()) View.INVISIBLE else View.VISIBLE
            }
            else {
                emptyView.visibility = View.INVISIBLE
            }
        }
    }

    override fun showNetworkSnackBar(boolean: Boolean) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        if(item.itemId==android.R.id.home){
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setProgressVisible(visible:Boolean){
        // INVISIBLE keeps the indicator's layout space, so content does not shift while loading
        // toggles.
        binding.progressBar.visibility= if(visible) View.VISIBLE else View.INVISIBLE
    }

    // Throws when the inflated layout lacks a view the screen relies on.
    private fun <T : View> findRequiredView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

}
