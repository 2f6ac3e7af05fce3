/*
 * Shows the user's quality standards in a searchable list and routes every screen change through
 * the view model. Loaded data arrives on stateLiveData as loading, success or error states; a
 * success is handed back to the view model, which emits events on eventFlow. Those events rebuild
 * the adapter, toggle the add button, reload data or open the details screen. The search watcher,
 * the touch listener and the click listeners receive this fragment and its binding, so the binding
 * must exist before they run. Because binding is assigned in onViewCreated, onResume and the event
 * handlers depend on that call having happened first.
 */
package com.sybelix.qc.ui.myQualityStandardList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sybelix.qc.databinding.FragmentMyQualityStandardListBinding
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.CommonUtils.hideFragmentKeyboard
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.listing.ui.createBusinessListing.additionalDetails.AdditionalDetailsBackPressCallback
import com.sybelix.listing.ui.myQuotes.sentQuotes.LiveDataObserver
import com.sybelix.qc.business.domain.model.qcStandard.QcStandard
import com.sybelix.qc.ui.qualityStandardDetails.QualityStandardDetailsActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import app.res2.DrawableResources
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper
import com.sybelix.qc.R.layout as LayoutIds
import app.resources.StringResources
import com.sybelix.qc.R.id as ViewIds
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success

@AndroidEntryPoint
class MyQualityStandardListFragment :
    Hilt_MyQualityStandardListFragment(LayoutIds.fragment_my_quality_standard_list),MyQualityStandardListEntryPoint {

    /**
     * Scoped to this fragment by viewModels(), so it survives view recreation but not the fragment
     * itself.
     */
    val viewModel: MyQualityStandardListViewModel by viewModels()
    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding :FragmentMyQualityStandardListBinding
    /**
     * Stays null until the first SetStandardListAction, and is replaced with a new adapter on
     * every such event.
     */
    internal var standardAdapter: StandardListAdapter? = null
    internal val searchQuery =""
    /**
     * Public and mutable, and read on every reload, so a value set from outside this class applies
     * to the next getQcStandards call.
     */
    var filterType =""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment is detached or its host is not an AppCompatActivity.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar?.setHomeButtonEnabled(false)
        actionBar?.setDisplayShowHomeEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(false)
        setHasOptionsMenu(true)

        // Binds the layout's views; the exception names the first view that is missing.
        var missingViewId = ViewIds.btn_add
        binding = run {
            val btnAdd = ViewBindings.findChildViewById<MaterialButton>(view, missingViewId) ?: return@run null
            missingViewId = ViewIds.empty_view
            val emptyView = ViewBindings.findChildViewById<FrameLayout>(view, missingViewId) ?: return@run null
            missingViewId = ViewIds.empty_view_search
            val emptyViewSearch = ViewBindings.findChildViewById<FrameLayout>(view, missingViewId) ?: return@run null
            missingViewId = ViewIds.input_search_query
            val inputSearchQuery = ViewBindings.findChildViewById<TextInputEditText>(view, missingViewId) ?: return@run null
            missingViewId = ViewIds.progressBar
            val progressBar = ViewBindings.findChildViewById<CircularProgressIndicator>(view, missingViewId) ?: return@run null
            missingViewId = ViewIds.quality_standard_filter
            val qualityStandardFilter = ViewBindings.findChildViewById<CardView>(view, missingViewId) ?: return@run null
            missingViewId = ViewIds.recycler_view_qualityStandard
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingViewId) ?: return@run null
            // The cast throws ClassCastException unless the root of the inflated layout is a
            // CoordinatorLayout.
            FragmentMyQualityStandardListBinding(view as CoordinatorLayout, btnAdd, emptyView, emptyViewSearch, inputSearchQuery,
                progressBar, qualityStandardFilter, recyclerView)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))

        viewModel.setAddButtonVisibility()

        binding.progressBar.visibility = View.INVISIBLE
        binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_search,0,0,0)
        // Both empty views get their message once here and start hidden; the list events and
        // searchEmptyViewVisibility decide when they show.
        EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label, layoutInflater, binding.emptyView, getString(
            StringResources.quality_standard_empty_message))
        EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label, layoutInflater, binding.emptyViewSearch, getString(
            StringResources.text_no_search_result_found))

        binding.emptyView.visibility = View.GONE
        binding.emptyViewSearch.visibility = View.GONE

        binding.recyclerViewQualityStandard.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        binding.btnAdd.setOnClickListener(StandardFilterClickListener(this, 0))

        // The filter sheet keeps the chosen filter so later reloads, including onResume and
        // ResetFilters, reuse it together with the search query.
        binding.qualityStandardFilter.setOnClickListener(StandardFilterClickListener(this, 4))

        binding.inputSearchQuery.addTextChangedListener(SearchTextWatcher(23, this, binding))

        binding.inputSearchQuery.setOnTouchListener(ClearButtonTouchListener(23, binding, this))

        // Observing with viewLifecycleOwner stops the updates when the view is destroyed, while
        // the fragment can still live on.
        viewModel.stateLiveData.observe(viewLifecycleOwner, LiveDataObserver({ uiState->
            when(uiState) {
                is LoadingState -> {
                    binding.progressBar.visibility = if (uiState.isLoading) View.VISIBLE else View.INVISIBLE
                }
                is Success ->{
                    uiState.data.toString()
                    // The unchecked cast only verifies that data is a List, so the element type is
                    // not checked at this point.
                    viewModel.setQcStandardList(uiState.data as List<QcStandard>)
                }
                is Error -> {
                    // An error that arrives while the fragment is detached is dropped without a
                    // toast.
                    val fragmentActivity = activity ?: return@LiveDataObserver
                    fragmentActivity.showShortToast(uiState.exception.message)
                }
            }
        }))

        CommonUtils.collectLatestFlowInFragment(this,viewModel.eventFlow){ event  ->
            when (event) {
                is SetStandardListAction ->{
                    if(event.list.isNotEmpty()) {
                        binding.emptyView.visibility = View.GONE
                        // This throws ClassCastException unless the event's list is an ArrayList
                        // at runtime.
                        standardAdapter = StandardListAdapter(event.list as ArrayList<QcStandard>, this)
                        binding.recyclerViewQualityStandard.adapter = standardAdapter
                    }else{
                        binding.emptyView.visibility = View.GONE
                        standardAdapter = StandardListAdapter(arrayListOf(), this)
                        binding.recyclerViewQualityStandard.adapter = standardAdapter
                        binding.emptyView.visibility = View.VISIBLE
                    }
                }
                is SetAddButtonVisibility ->{
                    binding.btnAdd.visibility = if(event.visible)View.VISIBLE else View.GONE
                }

                is ResetFilters ->{
                    if (standardAdapter != null) {
                        // Safe to dereference because the adapter is only ever assigned together
                        // with standardAdapter, which the check above proved set.
                        val count = binding.recyclerViewQualityStandard.adapter!!.itemCount
                        if (count < 1) {
                            viewModel.getQcStandards(searchQuery, filterType)
                        }
                    }else {
                        viewModel.getQcStandards(searchQuery, filterType)
                    }
                }

                is NavigateToStandardDetailsAction ->{
                    // The details screen must read the standard under the same "QC_STANDARD" key.
                    startActivity(Intent(requireContext(),QualityStandardDetailsActivity::class.java).apply {
                        putExtra("QC_STANDARD",event.standard)
                    })
                }
            }
        }
    }

    /**
     * If true, the search empty view shows and the main empty view is hidden. If false, the search
     * view hides and the main empty view shows only when the unfiltered list is empty, so false
     * with 0 original standards shows it.
     */
    fun searchEmptyViewVisibility(visibility: Boolean){
        binding.emptyViewSearch.visibility =if(visibility) View.VISIBLE else View.INVISIBLE

        if(!visibility){
            // Reads standardAdapter without a null check, so this must not run before a
            // SetStandardListAction has built the adapter (the search watcher skips a null adapter).
            val standardSize = standardAdapter!!.originalStandards.size>0
            binding.emptyView.visibility = if(standardSize) View.INVISIBLE else View.VISIBLE
        }else{
            binding.emptyView.visibility = View.INVISIBLE
        }

    }

    /**
     * Registering with this fragment as the lifecycle owner removes the callback when the fragment
     * is destroyed, and it takes precedence over callbacks that were added earlier.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val onBackPressedCallback =
            AdditionalDetailsBackPressCallback(
                this,
                4
            )
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * This reloads on every resume, including the first one after onViewCreated, with the current
     * searchQuery and filterType. Only after that is the search text cleared, which also fires the
     * attached SearchTextWatcher.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getQcStandards(searchQuery,filterType)
        binding.inputSearchQuery.setText("")
        binding.inputSearchQuery.clearFocus()
        // The keyboard is hidden after focus is cleared, so a returning user sees the full list
        // without the soft keyboard covering it.
        hideFragmentKeyboard()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
