/*
 * Shows a paged, searchable list of quality-check reports with a pull-to-refresh spinner, an
 * empty-state view, a filter card and a date-range picker. onViewCreated builds the view binding
 * by looking up each child view and wires the search, refresh and filter listeners. It then
 * observes the view model's ui state, paging data, the adapter's load states and the event flow,
 * and asks for the first page through reloadReports. The filter fields on the fragment are read
 * afresh on every reloadReports call, so a change to them shows up on the next reload. Tapping a
 * report opens QcReportDetailsActivity through activityResultLauncher, and openCalender opens a
 * DatePickerDialog bounded by the other end of the chosen range.
 */
package com.sybelix.qc.ui.reports

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.listing.ui.createBusinessListing.additionalDetails.AdditionalDetailsBackPressCallback
import com.sybelix.qc.R
import app.qc2.QcResultListResponse
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.sybelix.qc.databinding.FragmentQcReportsBinding
import logging.Logger
import app.res2.DrawableResources
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import emptystate.EmptyStateHelper
import java.util.Calendar

class QcReportsFragment : ReportsBaseFragment(R.layout.fragment_qc_reports), ReportsCallbacks,
    ReportsAdapterCallbacks {
    /**
     * Chosen ends of the date range, null until picked; openCalender uses them both to preset the
     * dialog and to bound the opposite end.
     */
    var startCalendar: Calendar? = null
    var endCalendar: Calendar? = null

    lateinit var binding: FragmentQcReportsBinding
    private lateinit var qcResultListPagingAdapter: PagedReportAdapter
    private var startDateButton: MaterialButton? = null
    private var endDateButton: MaterialButton? = null

    private val viewModel: QcReportsViewModel by viewModels()

    // filter field
    internal var filterIndex: Int = -1
    /**
     * Of the fields in this group, reloadReports sends only filterIndex, startDate, endDate,
     * commodityId, variantId and searchQuery to the view model.
     */
    var startDate: String = ""
    var endDate: String = ""
    var commodityId: String = ""
    var variantId: String = ""
    var commodityName: String = ""
    var variantName: String = ""
    var fromDate: String = ""
    var toDate: String = ""
    var selectedCommodityIndex: Int = -1
    var selectedCommodity: String? = null
    var selectedVariant: String? = null
    var activeFilterMap: HashMap<String, String>? = null
    lateinit var btnCommodity: MaterialButton
    lateinit var btnVariant: MaterialButton
    var selectedKey: String = ""
    lateinit var variantHashMap: HashMap<String, String>
    private var statusFilter: String = ""
    private var sortOrder: String = ""
    var searchQuery: String = ""
    private var reportType: String = ""
    private var referenceId: String = ""

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is started; results of the details screen are handled by QcReportsCallbacks.
     */
    internal val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), QcReportsCallbacks(this))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback =
            AdditionalDetailsBackPressCallback(this, 5)
        // Passing this fragment as the lifecycle owner keeps the callback active only while the
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appCompatActivity = activity as AppCompatActivity?
        val actionBar = appCompatActivity!!.supportActionBar

        // Home and up are hidden in the action bar, but onOptionsItemSelected still handles
        // android.R.id.home if it arrives.
        actionBar?.apply {
            setHomeButtonEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }

        // Needed for onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)

        // Looks up a required child view and fails the same way a generated view binding does
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The binding is assembled by hand from the root CoordinatorLayout; any missing child id
        // throws through requireChildView with the resource name in the message.
        binding =
            FragmentQcReportsBinding(
                view as CoordinatorLayout,
                requireChildView<FrameLayout>(R.id.empty_view),
                requireChildView<TextInputEditText>(R.id.input_search_query),
                requireChildView<CircularProgressIndicator>(R.id.progressBar),
                requireChildView<RecyclerView>(R.id.recycler_view_reports),
                requireChildView<SwipeRefreshLayout>(R.id.recycler_view_reports_refresh),
                requireChildView<CardView>(R.id.report_filter)
            )

        qcResultListPagingAdapter = PagedReportAdapter(this)
        // The empty view starts hidden and is filled once with the EMPTY exception layout; only
        // its visibility changes afterwards, from the load-state collector and SetReportList
        // events.
        showRefreshing(false)
        (binding.emptyView as FrameLayout).visibility = View.GONE
        EmptyStateHelper.showExceptionView(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.emptyView as FrameLayout,
            ""
        )
        (binding.inputSearchQuery as TextInputEditText).setCompoundDrawablesWithIntrinsicBounds(
            DrawableResources.ic_search,
            0,
            0,
            0
        )
        (binding.inputSearchQuery as TextInputEditText).addTextChangedListener(
            SearchTextWatcher(
                25,
                this,
                binding
            )
        )
        (binding.inputSearchQuery as TextInputEditText).setOnTouchListener(
            ClearButtonTouchListener(
                25,
                binding,
                this
            )
        )

        val recyclerViewReports = binding.recyclerViewReports as RecyclerView
        recyclerViewReports.adapter = qcResultListPagingAdapter
        recyclerViewReports.layoutManager =
            LinearLayoutManager(recyclerViewReports.context, LinearLayoutManager.VERTICAL, false)
        (binding.recyclerViewReportsRefresh as SwipeRefreshLayout).setOnRefreshListener(QcReportsCallbacks(this))
        (binding.reportFilter as CardView).setOnClickListener(QcReportsClickListener(this, 0))

        // LoadingState drives the spinner, Error shows its message as a toast, and Success hands
        // the list to the view model through setQcReportList.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoadingState -> showRefreshing(state.isLoading)
                is Error -> {
                    activity?.let { CommonUtils.showShortToast(it, state.exception.message) }
                }

                is Success -> {
                    val list = state.data as List<QcResultListResponse>
                    val listSize = list.size
                    viewModel.setQcReportList(list)
                }
            }
        }

        // Submitting against the view lifecycle stops paging work when the view is destroyed, even
        // if the fragment lives on.
        viewModel.pagingData.observe(viewLifecycleOwner) { pagingData ->
            qcResultListPagingAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData!!)
        }

        // collectLatest semantics: a newer load state cancels handling of an older one still
        // running.
        CommonUtils.collectLatestFlowInFragment(
            this,
            qcResultListPagingAdapter.loadStateFlow
        ) { it ->
            Logger.trace()
            // Only the refresh state drives the spinner, so appending further pages does not show
            // it.
            when (val loadState = it.refresh) {
                is LoadState.Loading -> showRefreshing(true)
                is LoadState.Error -> {
                    showRefreshing(false)
                    activity?.let { CommonUtils.showShortToast(it, loadState.error.localizedMessage) }
                }

                is LoadState.NotLoading -> showRefreshing(false)
            }
            // Empty view shows only when all three hold: source refresh finished, no more pages to
            // append and no items. For example, 0 items with the end reached shows it, 3 items
            // hides it, and 0 items while more pages may still come keeps it hidden.
            if (it.source.refresh is LoadState.NotLoading &&
                it.append.endOfPaginationReached &&
                qcResultListPagingAdapter.itemCount < 1
            ) {
                (binding.emptyView as FrameLayout).visibility = View.VISIBLE
            } else {
                (binding.emptyView as FrameLayout).visibility = View.GONE
            }
        }

        CommonUtils.collectLatestFlowInFragment(this, viewModel.eventFlow) { event ->
            when (event) {
                is EmptyReports -> if (qcResultListPagingAdapter.itemCount < 1) reloadReports()
                is NavigateToReportDetails -> {}
                is SetReportList -> {
                    // A non-empty list replaces the recycler's adapter with a QcReportAdapter over
                    // that list; from then on the recycler no longer shows the paged adapter's
                    // data.
                    if (event.list.isNotEmpty()) {
                        (binding.emptyView as FrameLayout).visibility = View.GONE
                        val list = event.list as ArrayList<QcResultListResponse>
                        (binding.recyclerViewReports as RecyclerView).adapter = QcReportAdapter(list, this@QcReportsFragment)
                    } else {
                        (binding.emptyView as FrameLayout).visibility = View.VISIBLE
                    }
                }
            }
        }

        // First request, sent with the initial filter values.
        reloadReports()
    }

    internal fun showRefreshing(isRefreshing: Boolean) {
        (binding.recyclerViewReportsRefresh as SwipeRefreshLayout).setRefreshing(isRefreshing)
    }

    internal fun reloadReports() {
        // Built from the current filter fields on each call, so there is no cached filter state to
        // keep in sync.
        val event = GetReportListPagination(filterIndex, startDate, endDate, commodityId, variantId, searchQuery)
        viewModel.setStateEvent(event)
    }


    internal fun openReportDetails(reportId: String) {
        val intent = Intent(activity, QcReportDetailsActivity::class.java)
        // The details screen gets the report id under the "REPORT_ID" extra and is started through
        // the launcher so its result comes back to QcReportsCallbacks.
        intent.putExtra("REPORT_ID", reportId)
        activityResultLauncher.launch(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Navigates to the QC home destination rather than popping the back stack.
            findNavController().navigate(R.id.nav_qc_home)
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Opens a date picker for one end of the range; the chosen date is delivered to
     * QcReportsDateSetListener, which receives the target field and which end is being set.
     */
    fun  openCalender(textInputEditText: TextInputEditText,isStartDate:Boolean ) {
        val calendar = Calendar.getInstance()
        // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, the order
        // DatePickerDialog takes; they default to today and are replaced by the stored start or
        // end date when one exists.
        var year = calendar.get(1)
        var month = calendar.get(2)
        var day = calendar.get(5)
        if (isStartDate){
            startCalendar?.let {
                year = it.get(1)
                month = it.get(2)
                day = it.get(5)
            }
        }else{
            endCalendar?.let {
                year = it.get(1)
                month = it.get(2)
                day = it.get(5)
            }
        }
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            QcReportsDateSetListener(
                textInputEditText,
                isStartDate,
                this,
                0
            ), year, month, day
        )
        // End picker: with a start chosen, only dates from the start up to now can be picked; with
        // no start chosen it gets no bounds.
        if (startCalendar != null && !isStartDate) {
            datePickerDialog.datePicker.minDate = startCalendar!!.timeInMillis
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        }
        // Start picker: the latest date allowed is the chosen end, or now if no end is set. For
        // example, with the end on the 10th, the 11th cannot be picked as the start.
        if (isStartDate) {
            if (endCalendar != null) {
                datePickerDialog.datePicker.maxDate = endCalendar!!.timeInMillis
            } else {
                datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            }
        }
        datePickerDialog.show()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
