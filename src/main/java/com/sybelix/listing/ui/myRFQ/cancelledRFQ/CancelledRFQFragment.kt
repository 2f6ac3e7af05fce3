/*
 * Shows a paged list of cancelled RFQs with a search box, a filter bottom sheet, an empty-state
 * view and a no-network view. In onViewCreated the views are bound, listeners are attached and the
 * first page is requested through viewModel.setStateEvent. After that, viewModel.pagingData feeds
 * the adapter, and the adapter's load states control the loading indicator, the empty view and the
 * count text. A SuccessState on mutableUiState opens the filter sheet, and the network events on
 * eventFlow either reload the list or switch the no-network view. The internal filter fields hold
 * the current query, and reloadList reads all of them to build each later request.
 */
package com.sybelix.listing.ui.myRFQ.cancelledRFQ

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.ui.bulletinBoard.quotes.ClickActionListener
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import com.sybelix.listing.ui.myQuotes.sentQuotes.LiveDataObserver
import com.sybelix.listing.ui.myRFQ.MyRFQActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import ui.binding.SearchResultsBinding
import filter.RfqFilterData
import state.ErrorState
import state.LoadingState
import state.SuccessState
import emptystate.EmptyStateHelper

/**
 * The fragment passes itself to the adapter as the CancelledRFQItemListener, so item callbacks
 * from the list come back to this class.
 */
class CancelledRFQFragment :
    CancelledRFQHiltFragment(R.layout.fragment_cancelled_rfq),
    CancelledRFQItemListener {

    /**
     * Holds a SortBy label. When the filter sheet opens, data() maps it to a chip id, and any
     * unknown label falls back to the Newest chip.
     */
    internal var sortBy = SortBy.NEWEST.label
    /**
     * Null means the price has no bound. When minPrice and maxPrice are both null, the All prices
     * chip is checked.
     */
    internal var minPrice: Double? = null
    internal var maxPrice: Double? = null

    internal lateinit var binding: SearchResultsBinding
    /**
     * This is a field initializer, so the launcher is registered while the fragment is being
     * constructed, which Android requires to happen before the fragment is started. The callback
     * is empty, so any result that comes back is ignored.
     */
    internal val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }
    /**
     * Assigned only inside data(), so reading it before the filter sheet has been opened once
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var btnCatalogue: MaterialButton
    /**
     * Replaced in onViewCreated by the prompt string and written onto the catalogue button each
     * time the sheet is built.
     */
    internal var catalogueLabel: String = ""
    internal var catalogueId: String = ""
    // Reset by the filter sheet's clear button together with the catalogue.
    internal var commodityFilter: String? = null
    internal var stateFilter: String? = null
    internal var districtFilter: String? = null
    /**
     * Sent as searchValue with each request. It is empty until something assigns it.
     */
    internal var searchQuery = ""

    /**
     * Created in onViewCreated. The observers, reloadList and the network handling all read its
     * itemCount.
     */
    private lateinit var cancelledRFQPagingAdapter: CancelledRfqAdapter

    internal val viewModel: CancelledRFQViewModel by viewModels()


    /**
     * Runs on every resume, including when the user returns to this screen, and is not limited to
     * the first start.
     */
    override fun onResume() {
        super.onResume()
        viewModel.networkListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SearchResultsBinding.bind(view)
        catalogueLabel = getString(R.string.choose_catalogue_directory)
        binding.itemList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.itemList.addItemDecoration(SpacingItemDecoration(28))
        // Both containers start hidden. The load-state and network collectors below decide later
        // which one is shown.
        binding.frameContainer.visibility = View.GONE
        binding.progressContainer.visibility = View.GONE
        EmptyStateHelper.showExceptionView(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.frameContainer,
            getString(R.string.text_no_cancelled_rfq_to_display)
        )
        // progressContainer receives the no-network exception view, so every later visibility
        // change on progressContainer shows or hides that view.
        EmptyStateHelper.showExceptionView(ExceptionItems.NO_NETWORK.label, layoutInflater, binding.progressContainer, "")

        cancelledRFQPagingAdapter = CancelledRfqAdapter(this)
        binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)
        binding.itemList.adapter = cancelledRFQPagingAdapter
        binding.itemList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.avatarImage.setOnClickListener(CancelledRfqClickListener(this, 1))
        binding.searchInput.addTextChangedListener(
            SearchTextWatcher(
                18,
                this,
                binding
            )
        )
        binding.searchInput.setOnTouchListener(
            ClearButtonTouchListener(
                19,
                binding,
                this
            )
        )
        // A View keeps only one click listener, so this call replaces the listener set on
        // avatarImage a few lines above.
        binding.avatarImage.setOnClickListener(CancelledRfqClickListener(this, 2))
        // The first request has no price bounds, and catalogueId and searchQuery are still empty
        // at this point.
        viewModel.setStateEvent(GetCancelledRFQList("Newest", null, null, catalogueId, searchQuery))

        viewModel.mutableUiState.observe(
            viewLifecycleOwner,
            LiveDataObserver(
                { result ->
                    when (result) {
                        is ErrorState -> {
                            val message = result.exception.message
                            // The toast is skipped if the fragment is no longer attached to a
                            // context.
                            context?.let {
                                CommonUtils.showShortToast(it, message)
                            }
                        }

                        is LoadingState -> {
                            setProgressVisibility(result.isLoading)
                        }

                        is SuccessState<*> -> {
                            // A success result is treated as RfqFilterData data and opens the filter
                            // sheet. Any other payload type fails this cast.
                            data(result.data as RfqFilterData)
                        }
                    }
                }
            )
        )

        // Each PagingData is submitted against the view lifecycle, so paging stops when the view
        // is destroyed.
        viewModel.pagingData.observe(
            viewLifecycleOwner,
            LiveDataObserver(
                {
                    cancelledRFQPagingAdapter.submitData(viewLifecycleOwner.lifecycle, it)
                }
            )
        )

        CommonUtils.collectLatestFlowInFragment(this, cancelledRFQPagingAdapter.loadStateFlow) { loadState ->
            when (val refreshState = loadState.refresh) {
                is LoadState.Loading -> {
                    setProgressVisibility(true)
                }

                is LoadState.Error -> {
                    setProgressVisibility(false)
                    activity?.let {
                        CommonUtils.showShortToast(it, refreshState.error.localizedMessage)
                    }
                }

                is LoadState.NotLoading -> {
                    setProgressVisibility(false)
                }
            }

            // The empty view appears only when the source refresh has finished, appending has
            // reached the end and no items are loaded. For example, a first load that returns 0
            // items with endOfPaginationReached true shows frameContainer. Every other case shows
            // the list.
            if (loadState.source.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached &&
                cancelledRFQPagingAdapter.itemCount < 1
            ) {
                binding.itemList.visibility = View.GONE
                binding.frameContainer.visibility = View.VISIBLE
                binding.progressContainer.visibility = View.GONE
            } else {
                binding.emptyText.visibility = View.VISIBLE
                binding.itemList.visibility = View.VISIBLE
                binding.frameContainer.visibility = View.GONE
            }

            // Formatted from the current item count, so a load that leaves 12 items shows the
            // string filled with 12.
            binding.emptyText.text = String.format(
                getString(R.string.cancelled_rfq),
                cancelledRFQPagingAdapter.itemCount
            )

            // Once any item is present, the no-network view is hidden even if it was shown
            // earlier.
            if (cancelledRFQPagingAdapter.itemCount > 0) {
                binding.progressContainer.visibility = View.GONE
            }
        }

        // When the network comes back and the list is empty, the list is reloaded. When the
        // network is lost and the list is empty, the no-network view replaces the empty view. When
        // items are already loaded, only the host activity's snackbar is shown, and the activity
        // cast throws if the host is not MyRFQActivity.
        CommonUtils.collectLatestFlowInFragment(this,viewModel.eventFlow) { uiState ->
            when (uiState) {
                is NoNetworkViewGone -> {
                    if (cancelledRFQPagingAdapter.itemCount < 1) {
                        reloadList()
                    }
                }

                is NoNetworkViewVisibility -> {
                    if (uiState.isVisible) {
                        if (cancelledRFQPagingAdapter.itemCount < 1) {
                            binding.progressContainer.visibility = View.VISIBLE
                            binding.frameContainer.visibility = View.GONE
                            (activity as MyRFQActivity).snack.dismiss()
                        } else {
                            (activity as MyRFQActivity).snack.show()
                        }
                    } else {
                        binding.progressContainer.visibility = View.GONE
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Drives only the loading indicator. The other containers are handled by the load-state
     * collector.
     */
    fun setProgressVisibility(visibility: Boolean) {
        val viewVisibility = if (visibility) View.VISIBLE else View.GONE
        binding.loadingIndicator.visibility = viewVisibility
    }

    /**
     * Builds a new dialog and view on every call, so each opening starts from the fragment's
     * current filter fields and not from the previous dialog's chip states.
     */
    private fun data(result: RfqFilterData) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view: View = layoutInflater.inflate(R.layout.dialog_filter_rfq_cancelled_updated, null)
        val dialogClose = view.findViewById<ShapeableImageView>(R.id.dialog_Close)
        btnCatalogue = view.findViewById(R.id.btn_commodity)
        val chipGroupPrice = view.findViewById<ChipGroup>(R.id.chipGroupPrice)
        val chipGroupSortBy = view.findViewById<ChipGroup>(R.id.chipSortBy)
        val chipAllPrices = view.findViewById<Chip>(R.id.chipAllPrices)
        val chipPriceUnder = view.findViewById<Chip>(R.id.chipPriceUnder)
        val chipPriceBetween = view.findViewById<Chip>(R.id.chipPriceBetween)
        val chipPriceOver = view.findViewById<Chip>(R.id.chipPriceOver)

        val btnActionClear = view.findViewById<MaterialButton>(R.id.btn_clear_filter)
        val btnResult = view.findViewById<MaterialButton>(R.id.btn_result)
        btnCatalogue.text = catalogueLabel

        // setup dynamic price options based on the filter value
        chipPriceUnder.text = getString(
            R.string.price_under,
            (result.maxPrice * 0.5).toInt()
        )
        chipPriceBetween.text = getString(
            R.string.price_between,
            (result.maxPrice * 0.5).toInt(),
            (result.maxPrice * 0.75).toInt()
        )
        chipPriceOver.text = getString(
            R.string.price_over,
            (result.maxPrice * 0.75).toInt()
        )

        // set checked the correct chip
        when {
            // all prices chip
            minPrice == null && maxPrice == null -> {
                chipAllPrices.isChecked = true
            }

            // These are exact Double comparisons against the same products. With maxPrice 1000,
            // minPrice 0.0 and maxPrice 500.0 check the Under chip. Any pair that matches none of
            // the cases checks All prices.
            minPrice == 0.0 && maxPrice == result.maxPrice * 0.5 -> {
                chipPriceUnder.isChecked = true
            }

            minPrice == result.maxPrice * 0.5 && maxPrice == result.maxPrice * 0.75 -> {
                chipPriceBetween.isChecked = true
            }

            minPrice == result.maxPrice * 0.75 && maxPrice == null -> {
                chipPriceOver.isChecked = true
            }

            else -> {
                chipAllPrices.isChecked = true
            }
        }

        // Maps the stored label back to its chip so the sheet opens showing the current sort
        // order.
        val checkedId = when (sortBy) {
            SortBy.NEWEST.label -> R.id.chipNewest
            SortBy.A_TO_Z.label -> R.id.chipNameAtoZ
            SortBy.Z_TO_A.label -> R.id.chipNameZtoA
            SortBy.LOW_TO_HIGH.label -> R.id.chipPriceLowtoHigh
            SortBy.HIGH_TO_LOW.label -> R.id.chipPriceHightoLow
            else -> R.id.chipNewest
        }
        chipGroupSortBy.check(checkedId)

        btnCatalogue.setOnClickListener(CancelledRfqClickListener(this, 0))
        dialogClose.setOnClickListener(ActionClickListener(24, bottomSheetDialog, this))
        // The clear button receives the All prices chip as its default and the sort group it
        // should reset.
        btnActionClear.setOnClickListener(
            DispatchingClickListener(
                this, 16, chipAllPrices,  // Default chip
                chipGroupSortBy // Reference to the ChipGroup
            )
        )

        // The result button receives both chip groups, the filter data and the dialog, which gives
        // it everything it needs to read the selections and close the sheet.
        btnResult.setOnClickListener(
            ClickActionListener(
                chipGroupPrice,  // Reference to the price filter ChipGroup
                this,  // Fragment instance
                result,  // Filter data shown in the dialog
                chipGroupSortBy,  // Reference to the sorting ChipGroup
                bottomSheetDialog,  // Bottom sheet dialog
                5
            )
        )

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(view)
        // Expanding the sheet before it is shown makes the whole filter sheet visible at once
        // instead of opening it half-height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.show()
    }

    internal fun refreshList() = reloadList()

    internal fun reloadList() {
        // The adapter is cleared only when it holds items, so an empty list is not resubmitted.
        // The request after it is always built from the current sortBy, price bounds, catalogue
        // and search fields.
        if (cancelledRFQPagingAdapter.itemCount > 0) {
            cancelledRFQPagingAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        }
        viewModel.setStateEvent(
            GetCancelledRFQList(
                sortBy = sortBy,
                lowestPrice = minPrice,
                highestPrice = maxPrice,
                catalogId = catalogueId,
                searchValue = searchQuery
            )
        )
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

}
