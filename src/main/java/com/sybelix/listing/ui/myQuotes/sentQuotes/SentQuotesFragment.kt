/*
 * Shows the user's sent quotes as a paged, searchable list and builds a filter sheet for them. The
 * filter fields on the fragment (search text, price range, catalogue id, status and sort order)
 * are its shared state: reloadQuotes clears the adapter and sends them to the view model as one
 * GetSentQuote event, and the paging data that comes back is fed into SentQuotesPagingAdapter. The
 * adapter's load states drive the loading indicator, the quote count and the empty view, while
 * view model events switch the no-network view and the host activity's snackbar. A SuccessState
 * carrying QuotesFilterData opens a bottom sheet set up from the current filter fields.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.ui.bulletinBoard.quotes.ClickActionListener
import com.sybelix.listing.ui.catalogueList.pickedCatalogue
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import com.sybelix.listing.ui.myListings.ApplyFilterClickListener
import com.sybelix.listing.ui.myQuotes.MyQuotesActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.SearchResultsBinding
import filter.QuotesFilterData
import emptystate.EmptyStateHelper
import com.sybelix.listing.R
import state.ErrorState
import state.LoadingState
import state.SuccessState

/**
 * Hosts the sent-quotes list and is also passed as the callback target to the adapter, listeners
 * and watchers it creates.
 */
@AndroidEntryPoint
class SentQuotesFragment : HiltSentQuotesFragment(R.layout.fragment_sent_quotes),
    SentQuotesCallbacks {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: SearchResultsBinding
    lateinit var sentQuotesPagingAdapter: SentQuotesPagingAdapter
    val viewModel: SentQuotesViewModel by viewModels()
    /**
     * Text shown on the sheet's commodity button; it is set to the choose-catalogue string in
     * onViewCreated and replaced by the picked catalogue's name.
     */
    var catalogueLabel: String = ""
    /**
     * Points at the button of the most recently built filter sheet, so it stays uninitialised
     * until the first SuccessState arrives.
     */
    lateinit var btnCatalogue: MaterialButton
    /**
     * A null bound means that side of the range is open; both null means no price filter, which
     * the sheet shows as all prices.
     */
    var minPrice: Double? = null
    var maxPrice: Double? = null
    var searchValue = ""
    var catalogId = ""
    /**
     * Matched against the exact strings "Sent" and "Rejected" when the sheet is built; any other
     * value, including empty, leaves both status chips unchecked.
     */
    var filterByStatus = ""
    /**
     * Compared with the SortBy labels when the sheet is built; a value that matches none of them
     * selects the newest chip.
     */
    var sortBy = "Newest"

    /**
     * Opens a quote's details or the catalogue list; when they close the list is queried again, and a
     * catalogue picked there filters the quotes and shows on the sheet's commodity button.
     */
    val activityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.pickedCatalogue()?.let {
                catalogId = it._id
                catalogueLabel = it.name
                // The sheet may never have been opened, and reading btnCatalogue before its first
                // assignment would throw.
                if (::btnCatalogue.isInitialized) btnCatalogue.text = catalogueLabel
            }
            reloadQuotes()
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first view creation.
        viewModel.networkListener()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SearchResultsBinding.bind(view)
        sentQuotesPagingAdapter = SentQuotesPagingAdapter(this)
        // Needs a context, so it is set here rather than in the field initialiser.
        catalogueLabel = getString(R.string.choose_catalogue_directory)
        binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_search, 0, 0, 0
        )
        // Both containers start hidden; the load-state and network handlers below are what reveal
        // them.
        binding.frameContainer.visibility = View.GONE
        binding.progressContainer.visibility = View.GONE

        // The empty-result view lives in frameContainer and the no-network view in
        // progressContainer, so the visibility of each container decides which message shows.
        EmptyStateHelper.inflateExceptionView(
            ExceptionItems.EMPTY.label, layoutInflater, binding.frameContainer, getString(R.string.empty_sent_quote)
        )

        EmptyStateHelper.inflateExceptionView(
            ExceptionItems.NO_NETWORK.label,
            layoutInflater,
            binding.progressContainer,
            ""
        )

        binding.itemList.apply {
            this.adapter = sentQuotesPagingAdapter
        }
        binding.itemList.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        val verticalSpaceHeight = 28 // set the desired vertical spacing height here
        val itemDecoration = SpacingItemDecoration(verticalSpaceHeight)
        binding.itemList.addItemDecoration(itemDecoration)
        binding.avatarImage.setOnClickListener(FilterClickListener(this, 1))

        binding.searchInput.addTextChangedListener(
            SearchTextWatcher(
                17,
                this,
                binding
            )
        )

        binding.searchInput.setOnTouchListener(
            ClearButtonTouchListener(
                18,
                binding,
                this
            )
        )
        val layoutManager = LinearLayoutManager(context)
        binding.itemList.layoutManager = layoutManager

        // observe the paging data
        viewModel.pagingData.observe(viewLifecycleOwner) {
            // Passing the view lifecycle ties the submitted data to the view, so it stops when the
            // view is destroyed.
            sentQuotesPagingAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
        CommonUtils.collectLatestFlowInFragment(this, sentQuotesPagingAdapter.loadStateFlow) { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    setProgressVisible(true)
                }

                is LoadState.Error -> {
                    setProgressVisible(false)
                    val error = loadState.refresh as LoadState.Error
                    // Only the refresh error is reported; a failed append changes nothing here.
                    activity?.let { CommonUtils.showShortToast(it, error.error.localizedMessage) }
                }

                is LoadState.NotLoading -> {
                    setProgressVisible(false)
                }
            }

            // The empty view shows only when the refresh has settled, no further pages remain and
            // the adapter holds nothing, so an empty list that is still loading does not flash it.
            if (loadState.source.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached &&
                sentQuotesPagingAdapter.itemCount < 1
            ) {
                // emptyText holds the quote count, so it is hidden while the empty view shows.
                binding.emptyText.visibility = View.GONE
                binding.frameContainer.visibility = View.VISIBLE
                binding.progressContainer.visibility = View.GONE
            } else {
                binding.emptyText.visibility = View.VISIBLE
                binding.frameContainer.visibility = View.GONE
            }

            // For example, three loaded quotes give "3 active Quotes"; the count covers only the
            // items loaded so far.
            binding.emptyText.text = "${sentQuotesPagingAdapter.itemCount} active Quotes"

            if (sentQuotesPagingAdapter.itemCount > 0) {
                // Any loaded item hides the no-network view, even while the network event still
                // reports it as visible.
                binding.progressContainer.visibility = View.GONE
            }
        }


        viewModel.uiStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorState -> context?.let { ctx ->
                    CommonUtils.showShortToast(ctx, it.exception.message)
                }

                is LoadingState -> {
                    setProgressVisible(it.isLoading)
                }

                is SuccessState<*> -> {
                    // The cast assumes every SuccessState on this stream carries QuotesFilterData;
                    // any other payload throws here.
                    val filterData: QuotesFilterData = it.data as QuotesFilterData
                    val maxPriceVal: Double = filterData.maxPrice
                    // A new dialog and sheet are built each time a SuccessState arrives.
                    val dialog = BottomSheetDialog(requireContext())
                    val sheetView: View = layoutInflater.inflate(
                        R.layout.dialog_filter_quote_sent_receive, null
                    )

                    val ivClose: ShapeableImageView = sheetView.findViewById(
                        R.id.dialog_Close)
                    btnCatalogue = sheetView.findViewById(R.id.btn_commodity)
                    val chipGroupPrice: ChipGroup = sheetView.findViewById(
                        R.id.chipGroupPrice)
                    val chipSortBy: ChipGroup = sheetView.findViewById(R.id.chipSortBy)

                    val chipSent: Chip = sheetView.findViewById(R.id.chipSent)
                    val chipResponded: Chip = sheetView.findViewById(
                        R.id.chipResponded)
                    val chipRejected: Chip = sheetView.findViewById(
                        R.id.chipRejected)
                    val chipReceived: Chip = sheetView.findViewById(
                        R.id.chipReceived)
                    val chipCancelled: Chip = sheetView.findViewById(
                        R.id.chipCancelled)

                    // This layout is shared with other quote lists; the sent list uses only the
                    // Sent and Rejected status chips.
                    chipResponded.visibility = View.GONE
                    chipReceived.visibility = View.GONE
                    chipCancelled.visibility = View.GONE

                    val chipAllPrices: Chip = sheetView.findViewById(
                        R.id.chipAllPrices)
                    val chipPriceUnder: Chip = sheetView.findViewById(
                        R.id.chipPriceUnder)
                    val chipPriceBetween: Chip = sheetView.findViewById(
                        R.id.chipPriceBetween)
                    val chipPriceOver: Chip = sheetView.findViewById(
                        R.id.chipPriceOver)

                    val btnClear: MaterialButton = sheetView.findViewById(
                        R.id.btn_clear_filter)
                    val btnResult: MaterialButton = sheetView.findViewById(
                        R.id.btn_result)
                    // Set initial values
                    btnCatalogue.text = catalogueLabel

                    // Labels use truncated whole numbers: a maximum of 1000 gives under 500, 500
                    // to 750 and over 750, while 999 gives 499 and 749.
                    val half: Int = (maxPriceVal * 0.5).toInt()
                    val three: Int = (maxPriceVal * 0.75).toInt()
                    chipPriceUnder.text = getString(R.string.price_under, half)
                    chipPriceBetween.text = getString(R.string.price_between, half, three)
                    chipPriceOver.text = getString(R.string.price_over, three)

                    chipSent.isChecked = when (filterByStatus) {
                        "Sent" -> {
                            true
                        }

                        else -> {
                            false
                        }
                    }
                    chipRejected.isChecked = when (filterByStatus) {
                        "Rejected" -> {
                            true
                        }

                        else -> {
                            false
                        }
                    }

                    // Reselects the price chip from the stored bounds: (null, null) is all prices,
                    // (0.0, half) is under, (half, three quarters) is between and (three quarters,
                    // null) is over, each compared as unrounded doubles against maxPriceVal; any
                    // other pair falls back to all prices.
                    if (minPrice == null && maxPrice == null) {
                        chipAllPrices.isChecked = true
                    } else if (minPrice == 0.0 && maxPrice == maxPriceVal * 0.5) {
                        chipPriceUnder.isChecked = true
                    } else {
                        // These shadow the Int values above, because the stored bounds are
                        // compared against the exact fractions, not the truncated label numbers.
                        val half = maxPriceVal * 0.5
                        val three = maxPriceVal * 0.75
                        if (minPrice == half && maxPrice == three) {
                            chipPriceBetween.isChecked = true
                        } else if (minPrice == three && maxPrice == null) {
                            chipPriceOver.isChecked = true
                        } else {
                            chipAllPrices.isChecked = true
                        }
                    }

                    val sortId = when (sortBy) {
                        SortBy.NEWEST.label -> R.id.chipNewest
                        SortBy.A_TO_Z.label -> R.id.chipNameAtoZ
                        SortBy.Z_TO_A.label -> R.id.chipNameZtoA
                        SortBy.LOW_TO_HIGH.label -> R.id.chipPriceLowtoHigh
                        SortBy.HIGH_TO_LOW.label -> R.id.chipPriceHightoLow
                        else -> R.id.chipNewest
                    }

                    // Checking by id through the group, rather than on a chip, lets the group keep
                    // a single sort choice.
                    chipSortBy.check(sortId)

                    // Each status chip is given the other chip and its own index.
                    chipSent.setOnClickListener(ChipUncheckClickListener(chipRejected, 0))
                    chipRejected.setOnClickListener(ChipUncheckClickListener(chipSent, 1))

                    // Uses index 0 here, while the filter icon in onViewCreated uses index 1.
                    btnCatalogue.setOnClickListener(FilterClickListener(this, 0))

                    ivClose.setOnClickListener(ActionClickListener(22, dialog, this))
                    btnClear.setOnClickListener(
                        ClickActionListener(
                            this,
                            chipSent,
                            chipRejected,
                            chipAllPrices,
                            chipSortBy
                        )
                    )
                    // Receives the chips, the filter data and the dialog, so the choices are read
                    // from this sheet when results are requested.
                    btnResult.setOnClickListener(
                        ApplyFilterClickListener(
                            chipSent,
                            this,
                            chipRejected,
                            chipGroupPrice,
                            filterData,
                            chipSortBy,
                            dialog
                        )
                    )

                    dialog.setCancelable(true)
                    dialog.setContentView(sheetView)
                    // Opens the sheet fully expanded instead of at its peek height.
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    dialog.show()
                }
            }
        }

        CommonUtils.collectLatestFlowInFragment(this, viewModel.eventFlow) {
            when (it) {
                is SentQuotesLoadingState -> {
                    // A loading event refetches only when the list is empty, so quotes already
                    // shown are not cleared.
                    if (sentQuotesPagingAdapter.itemCount < 1) reloadQuotes()
                }

                is SentQuotesNoNetworkState -> {
                    // With no items the full no-network view replaces the list and the snackbar is
                    // dismissed; with items the list stays and only the snackbar shows. The casts
                    // assume the host is MyQuotesActivity and fail otherwise.
                    if (it.isVisible) {
                        if (sentQuotesPagingAdapter.itemCount < 1) {
                            binding.progressContainer.visibility = View.VISIBLE
                            binding.frameContainer.visibility = View.GONE
                            (activity as MyQuotesActivity).snack.dismiss()
                        } else {
                            (activity as MyQuotesActivity).snack.show()
                        }
                    } else binding.progressContainer.visibility = View.GONE
                }
            }
        }
        // The first fetch runs only after every observer and collector above is attached.
        reloadQuotes()
    }


    /**
     * Sends the current filter fields as one query; call it after changing any of them. It uses
     * viewLifecycleOwner and the adapter, so the view must exist.
     */
    fun reloadQuotes() {
        // Submitting empty paging data clears old results, so quotes from an earlier filter do not
        // stay visible while the new query loads.
        if (sentQuotesPagingAdapter.itemCount > 0) {
            sentQuotesPagingAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        }
        viewModel.setStateEvent(
            GetSentQuote(
                searchValue,
                minPrice,
                maxPrice,
                catalogId,
                filterByStatus,
                sortBy
            )
        )
    }

    /**
     * Hidden uses INVISIBLE, not GONE, so the indicator keeps its space in the layout.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        binding.loadingIndicator.visibility = when (isVisible) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }
}
