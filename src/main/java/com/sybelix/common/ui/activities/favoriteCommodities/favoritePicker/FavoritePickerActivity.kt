/*
 * Shows a four-column grid of commodities that the user can pick as favorites, then sends the
 * picked IDs to the view model. onCreate builds the view binding from required child views, sets
 * up the toolbar, the two empty-state panels and the search field, and then subscribes to three
 * view-model sources. state drives the first load, pendingState reports the outcome of the update,
 * and eventFlow creates the adapter, closes the screen or reports an empty list.
 * selectedCommodityIds is the shared selection: refreshSelection bases the update button's enabled
 * state on it, and the button sends it.
 */
package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.model.favoritePicker.FavoriteCommodityModel
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.bumptech.glide.RequestManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.ActivityFavoritePickerBinding
import com.sybelix.common.R
import emptystate.EmptyStateHelper
import javax.inject.Inject
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

@AndroidEntryPoint
class FavoritePickerActivity : Hilt_FavoritePickerActivity(), FavoritePickerCallback {
    /**
     * Public mutable list that the update button sends inside UpdateFavorite; refreshSelection
     * enables that button only while it holds at least one ID.
     */
    val selectedCommodityIds = ArrayList<String>()

    private val viewModelDelegate: FavoritePickerViewModel by viewModels()

    @Inject
    lateinit var glideRequestManager: RequestManager

    private lateinit var binding: ActivityFavoritePickerBinding
    /**
     * Assigned only when a SetCommoditiesList event arrives, so any read before then throws
     * UninitializedPropertyAccessException; the INSTANCE_ALT branch guards against this with
     * isInitialized, but searchEmptyViewVisibility does not.
     */
    internal lateinit var favoritePickerAdapter: FavoritePickerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and without attaching, because setContentView attaches the root
        // further down.
        val view = layoutInflater.inflate(R.layout.activity_favorite_picker, null, false)

        // Looks up a required child view, failing with the resource name of the first missing one
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws before the binding is built if the layout lacks that view, and the
        // message names the missing resource.
        val updateButton = findRequiredView<MaterialButton>(R.id.btn_update_favorite)
        val searchLayout = findRequiredView<TextInputLayout>(R.id.edt_referral_code)
        val emptyView = findRequiredView<FrameLayout>(R.id.empty_view)
        val emptyViewSearch = findRequiredView<FrameLayout>(R.id.empty_view_search)
        val searchInput = findRequiredView<TextInputEditText>(R.id.input_search_query)
        val progressBar = findRequiredView<CircularProgressIndicator>(R.id.progressBar)
        val recyclerView = findRequiredView<RecyclerView>(R.id.recycler_view_commodities)
        val toolbar = findRequiredView<Toolbar>(R.id.toolbarrv)
        // The layout root must be a CoordinatorLayout, otherwise this cast throws
        // ClassCastException.
        binding = ActivityFavoritePickerBinding(
            view as CoordinatorLayout, updateButton, searchLayout, emptyView,
            emptyViewSearch, searchInput, progressBar, recyclerView, toolbar
        )
        setContentView(binding.root)

        // Set up toolbar
        setSupportActionBar(binding.toolbarrv)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.text_modify_favorite_commodities)
        }

        // Initialize UI
        refreshSelection()
        // The button starts disabled because the selection is still empty. The progress bar is
        // hidden with INVISIBLE, so it keeps its layout space.
        showProgress(false)
        val emptyItem = ExceptionItems.EMPTY
        // Both empty panels are built from the same exception item: the general one with an empty
        // message, the search one with the no-result text. Both are then hidden until visibility
        // is decided.
        EmptyStateHelper.inflateExceptionView(
            emptyItem.label,
            layoutInflater,
            binding.emptyView,
            ""
        )
        EmptyStateHelper.inflateExceptionView(
            emptyItem.label,
            layoutInflater,
            binding.emptyViewSearch,
            getString(R.string.text_no_search_result_found)
        )
        binding.emptyView.visibility = View.GONE
        binding.emptyViewSearch.visibility = View.GONE
        binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_search, 0, 0, 0
        )
        val listView = binding.recyclerViewCommodities
        // Four items per row, scrolling vertically.
        listView.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        listView.setHasFixedSize(true)
        binding.inputSearchQuery.addTextChangedListener(SearchTextWatcher(2, this, binding))
        binding.inputSearchQuery.setOnTouchListener(ClearButtonTouchListener(2, binding, this))

        // The result of this update comes back through pendingState, not state.
        binding.btnUpdateFavorite.setOnClickListener { getViewModel().setStateEvent(UpdateFavorite(selectedCommodityIds)) }

        // Observe state
        getViewModel().state.observe(this, {
            // Handles the first load: loading toggles the progress bar, success passes the list
            // back to the view model, and an error shows the exception message as a long toast.
            when (it) {
                is LoadingState -> {
                    showProgress(it.isLoading)
                }

                is ResultSuccess -> {
                    // Unchecked cast: the element type is not verified here, so a list of another
                    // type fails only when its items are read.
                    getViewModel().setCommoditiesList(it.data as List<FavoriteCommodityModel>)
                }

                is ResultError -> {
                    CommonUtils.showLongToast(this, it.exception.message)
                }
            }
        })


    // Observe pendingState
        getViewModel().pendingState.observe(this, {
            when (it) {
                is LoadingState -> {
                    showProgress(it.isLoading)
                }

                is ResultSuccess -> {
                    // A successful update shows a success dialog the user cannot dismiss by
                    // tapping outside; the dialog's own button is the way out.
                    val dialogBuilder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                    val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_success, null, false)
                    dialogBuilder.setView(dialogView)
                    // show() must run before findViewById, because an AlertDialog's content views
                    // do not exist until it is shown; calling it earlier would make the !! lookups
                    // throw.
                    val alertDialog = dialogBuilder.create().apply {
                        setCancelable(false)
                        show()
                    }
                    val dialogDescription = alertDialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
                    dialogDescription.text = getString(R.string.text_fav_commodities_updated_successfully)
                    val dialogButton = alertDialog.findViewById<MaterialButton>(R.id.dialogButton)!!
                    dialogButton.setOnClickListener(SwitchedClickListener(5, alertDialog, this))
                }

                is ResultError -> {
                    CommonUtils.showLongToast(this, it.exception.message)
                }
            }
        })

        // Observe events
        CommonUtils.collectLatestFlow(this, getViewModel().eventFlow) {
            when (it) {
                is SetCommoditiesList -> {
                    // Each event builds a fresh adapter from the new list, which drops any state
                    // held by the previous adapter. The cast throws if the list is not an
                    // ArrayList.
                    favoritePickerAdapter =
                        FavoritePickerAdapter(
                            it.list as ArrayList<FavoriteCommodityModel>,
                            this, glideRequestManager
                        )
                    (binding.recyclerViewCommodities).adapter = favoritePickerAdapter
                    // The general empty view appears only when the loaded list has zero items; for
                    // example, a list of three items keeps it GONE.
                    binding.emptyView.visibility = when {
                        it.list.isEmpty() ->  View.VISIBLE
                        else -> View.GONE
                    }
                }

                FavoritePickerSelection.INSTANCE -> finish()

                // Asks the view model for FavoritePickerEmpty when no list has loaded yet or the
                // loaded list is empty; otherwise this event does nothing.
                FavoritePickerSelection.INSTANCE_ALT -> when {
                    !::favoritePickerAdapter.isInitialized || favoritePickerAdapter.originalItems.isEmpty() -> getViewModel().setStateEvent(
                        FavoritePickerEmpty.INSTANCE
                    )
                }
            }
        }
    }

    /**
     * Call this after any change to selectedCommodityIds so the button matches it: one ID enables
     * the button, zero disables it.
     */
    fun refreshSelection() {
        binding.btnUpdateFavorite.isEnabled = selectedCommodityIds.isNotEmpty()
    }

    fun showProgress(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun getViewModel(): FavoritePickerViewModel = viewModelDelegate
    /**
     * Shows only one empty panel at a time. While the search-empty panel shows, the general panel
     * is hidden. Once it hides, the general panel returns only if the full unfiltered list is
     * empty. This reads favoritePickerAdapter, so it needs a list to have loaded first.
     */
    fun searchEmptyViewVisibility(show: Boolean) {
        binding.emptyViewSearch.visibility = if (show) View.VISIBLE else View.INVISIBLE
        if (!show) {
            binding.emptyView.visibility =
                if (favoritePickerAdapter.originalItems.isEmpty()) View.VISIBLE else View.INVISIBLE
        }else{
            binding.emptyView.visibility = View.INVISIBLE
        }
    }

    override fun showNetworkSnackBar(show: Boolean) {

    }

    /**
     * The toolbar's up arrow closes the screen; every other menu item is left to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
         const val DEFAULT_INT = 0
    }
}
