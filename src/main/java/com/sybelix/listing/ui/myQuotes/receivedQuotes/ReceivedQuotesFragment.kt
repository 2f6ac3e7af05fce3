/*
 * Shows the user's received quotes as a paged, searchable list, and builds a bottom-sheet filter
 * for narrowing it. The fragment keeps the current search, price range, catalogue, status and sort
 * in its own fields. refreshQuotes packs these into a GetReceivedQuote event for the view model,
 * whose pagedQuotes LiveData feeds the paging adapter. The adapter's load states drive the loading
 * indicator, an error snackbar, the empty view and the count text. quoteState delivers loading
 * changes, filter data that opens the filter sheet, or an error toast, while navigation events
 * decide when to reload and when to show the no-network view.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes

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
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import androidx.lifecycle.Observer
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.ui.catalogueList.pickedCatalogue
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import com.sybelix.listing.ui.marketplace.QuoteFilerClickListener
import com.sybelix.listing.ui.myListings.ApplyFilterClickListener
import com.sybelix.listing.ui.myQuotes.MyQuotesActivity
import com.sybelix.listing.ui.quoteReceivrdDetails.QuoteReceivedDetailsActivity
import app.quote2.ReceivedQuoteDataItem
import com.sybelix.listing.ui.myQuotes.cancelledQuotes.ChipResetClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.StringResources
import filter.QuotesFilterData
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.binding.SearchResultsBinding
import emptystate.EmptyStateHelper

class ReceivedQuotesFragment : HiltReceivedQuotesFragment(LayoutRes.fragment_received_quotes),
    ReceivedQuotesCallbacks {

    /**
     * These are the current query parameters. refreshQuotes sends all six as they stand, and the
     * filter sheet reads them back to pre-check its chips, treating both prices null as all
     * prices.
     */
    var searchQuery: String = ""
    var minPrice: Double? = null
    var maxPrice: Double? = null
    var catalogId: String = ""
    var statusFilter: String = ""
    var sortBy: String = "Newest"

    /**
     * Both are assigned in onViewCreated. refreshQuotes and every observer use them, so none of
     * those may run before the view exists.
     */
    lateinit var binding: SearchResultsBinding
    lateinit var receivedQuotesPagingAdapter: ReceivedQuotesAdapter

    val viewModel: ReceivedQuotesViewModel by viewModels<ReceivedQuotesViewModel>()

    lateinit var btnCatalogue: MaterialButton
    /**
     * Text for the catalogue button. It starts as the choose-catalogue prompt set in onViewCreated
     * and becomes the picked catalogue's name, so a rebuilt filter sheet shows the last choice.
     */
    var catalogueLabel = ""

    /**
     * Registered as a field initializer, because activity-result launchers must be registered
     * before the fragment reaches the created state.
     */
    val catalogueLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // A cancelled pick leaves the previous catalogue id and label untouched.
            result.pickedCatalogue()?.let { data ->
                catalogId = data._id
                catalogueLabel = data.name
                // btnCatalogue is assigned only when a filter sheet is built, so a result arriving
                // earlier just stores the label for the next sheet.
                if (::btnCatalogue.isInitialized) btnCatalogue.text = catalogueLabel
            }
        }

    // Opens a quote's details; the list is queried again on resume when they close.
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The quote's Id travels under the "id" extra, and the launcher's empty callback reads nothing
     * back.
     */
    override fun onQuoteClick(item: ReceivedQuoteDataItem) {
        resultLauncher.launch(Intent(requireContext(), QuoteReceivedDetailsActivity::class.java).putExtra("id", item.Id))
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * INVISIBLE rather than GONE keeps the indicator's space reserved in the layout while it
         * is hidden.
         */
        fun setLoadingVisible(f: ReceivedQuotesFragment, visible: Boolean) {
            with(f) {
                binding.loadingIndicator.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Runs on first display and on every return to the fragment, such as after the details screen
     * closes, so each time the list is re-queried with the current filter fields.
     */
    override fun onResume() {
        super.onResume()
        viewModel.networkListener()
        refreshQuotes()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding = SearchResultsBinding.bind(view)
        receivedQuotesPagingAdapter = ReceivedQuotesAdapter(this)
        catalogueLabel = getString(StringResources.choose_catalogue_directory)

        binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(
            DrawableIds.ic_search, 0, 0, 0,
        )

        // Both containers start hidden and are filled once: frameContainer with the empty-list
        // view and progressContainer with the no-network view, whose message is empty. Later code
        // only toggles their visibility.
        binding.apply {
            frameContainer.visibility = View.GONE
            progressContainer.visibility = View.GONE
            EmptyStateHelper.showExceptionView(
                ExceptionItems.EMPTY.label,
                layoutInflater,
                frameContainer,
                getString(StringResources.empty_received_quote),
            )
            EmptyStateHelper.showExceptionView(
                ExceptionItems.NO_NETWORK.label,
                layoutInflater,
                progressContainer,
                "",
            )

            itemList.adapter = receivedQuotesPagingAdapter
            itemList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            itemList.addItemDecoration(SpacingItemDecoration(28))

            avatarImage.setOnClickListener(ReceivedQuotesClickListener(this@ReceivedQuotesFragment, 1))
            searchInput.addTextChangedListener(SearchTextWatcher(16, this@ReceivedQuotesFragment, this))
            searchInput.setOnTouchListener(
                ClearButtonTouchListener(
                    17,
                    binding,
                    this@ReceivedQuotesFragment,
                ),
            )

            val layoutManager = LinearLayoutManager(context)
            itemList.layoutManager = layoutManager
        }

        // Each new PagingData replaces the adapter's stream. Submission is tied to the view
        // lifecycle, not the fragment's.
        viewModel.pagedQuotes.observe(
            viewLifecycleOwner,
            Observer({ pagingData ->
                receivedQuotesPagingAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            }),
        )

        // The refresh state drives the loading indicator. An error shows an indefinite snackbar
        // with the error's localized message, or empty text if there is none, and it stays until
        // dismissed.
        collectLatestFlowInFragment(receivedQuotesPagingAdapter.loadStateFlow) { loadStates ->
            when (loadStates.refresh) {
                is LoadState.Loading -> setLoadingVisible(
                    this@ReceivedQuotesFragment,
                    true,
                )

                is LoadState.Error -> {
                    setLoadingVisible(this@ReceivedQuotesFragment, false)
                    activity?.let { via ->
                        Snackbar
                            .make(
                                via.findViewById(android.R.id.content),
                                (loadStates.refresh as LoadState.Error).error.localizedMessage.orEmpty(),
                                Snackbar.LENGTH_INDEFINITE,
                            ).setAction(
                                resources.getString(android.R.string.ok),
                                object : View.OnClickListener {
                                    override fun onClick(v: View?) {}
                                },
                            ).addCallback(
                                object : Snackbar.Callback() {
                                    override fun onShown(snackbar: Snackbar?) {
                                        super.onShown(snackbar)
                                    }

                                    override fun onDismissed(
                                        transientBottomBar: Snackbar?,
                                        event: Int,
                                    ) {
                                        super.onDismissed(transientBottomBar, event)
                                    }
                                },
                            ).show()
                    }
                }

                is LoadState.NotLoading -> {
                    setLoadingVisible(this@ReceivedQuotesFragment, false)
                }
            }

            // The empty view appears only when the source refresh has finished, no more pages
            // remain and the adapter holds nothing. For example, a finished load with zero items
            // hides the count text and the no-network view, then shows frameContainer.
            if (loadStates.source.refresh is LoadState.NotLoading &&
                loadStates.append.endOfPaginationReached &&
                receivedQuotesPagingAdapter.itemCount < 1
            ) {
                binding.emptyText.visibility = View.GONE
                binding.frameContainer.visibility = View.VISIBLE
                binding.progressContainer.visibility = View.GONE
            } else {
                binding.emptyText.visibility = View.VISIBLE
                binding.frameContainer.visibility = View.GONE
            }

            // The count text is rewritten on every load-state change, and any loaded item hides
            // the no-network view.
            val count = receivedQuotesPagingAdapter.itemCount
            binding.emptyText.text = "$count active Quotes"
            if (receivedQuotesPagingAdapter.itemCount > 0) binding.progressContainer.visibility =
                View.GONE
        }

        // LoadingState toggles the indicator, and ErrorState toasts the exception message.
        // SuccessState carries QuotesFilterData, and each arrival builds and shows a new filter
        // sheet.
        viewModel.quoteState.observe(
            viewLifecycleOwner,
            Observer({
                when (it) {
                    is LoadingState -> setLoadingVisible(this, it.isLoading)
                    is SuccessState<*> -> {
                        val data = (it.data as QuotesFilterData)
                        // max is the highest price in the filter data. Every price chip's label
                        // and matching bound is a fraction of it.
                        val max = data.maxPrice

                        val bottomSheetDialog = BottomSheetDialog(requireContext())
                        val view = layoutInflater.inflate(
                            LayoutRes.dialog_filter_quote_sent_receive,
                            null,
                        )

                        val dialog = bottomSheetDialog
                        val closeIcon =
                            view.findViewById<ShapeableImageView>(IdRes.dialog_Close)

                        // Storing the button in the field lets a later catalogue pick update this
                        // sheet's text.
                        btnCatalogue = view.findViewById(IdRes.btn_commodity)
                        val priceGroup2 = view.findViewById<ChipGroup>(IdRes.chipGroupPrice)
                        val sortGroup = view.findViewById<ChipGroup>(IdRes.chipSortBy)

                        val sentChip: Chip =
                            view.findViewById<Chip>(IdRes.chipSent)
                        val respondedChip: Chip = view.findViewById<Chip>(IdRes.chipResponded)

                        // Sent and Responded are hidden, so only Cancelled, Rejected and Received
                        // are offered as statuses here.
                        sentChip.visibility = View.GONE
                        respondedChip.visibility = View.GONE

                        val chipRejected: Chip = view.findViewById<Chip>(IdRes.chipRejected)
                        val chipReceived: Chip = view.findViewById<Chip>(IdRes.chipReceived)
                        val chipCancelled: Chip = view.findViewById<Chip>(IdRes.chipCancelled)

                        val chipPriceDefault: Chip =
                            view.findViewById<Chip>(IdRes.chipAllPrices)
                        val chipPriceUnder: Chip = view.findViewById<Chip>(IdRes.chipPriceUnder)
                        val chipPriceBetween: Chip =
                            view.findViewById<Chip>(IdRes.chipPriceBetween)
                        val chipPriceOver: Chip = view.findViewById<Chip>(IdRes.chipPriceOver)

                        val btnClearFilter: MaterialButton = view.findViewById(IdRes.btn_clear_filter)
                        val btnResult: MaterialButton = view.findViewById(IdRes.btn_result)

                        btnCatalogue.setText(catalogueLabel)
                        // With max = 1000, the labels get 500, then 500 and 750, then 750, each
                        // truncated to an Int.
                        chipPriceUnder.text = getString(
                            StringResources.price_under, (max * 0.5).toInt(),
                        )
                        chipPriceBetween.text = getString(
                            StringResources.price_between, (max * 0.5).toInt(),
                            (max * 0.75).toInt(),
                        )
                        chipPriceOver.text =
                            getString(StringResources.price_over, (max * 0.75).toInt())

                        // At most one status chip is checked, to mirror statusFilter. Any other
                        // value, including the empty default, leaves all three unchecked.
                        when (statusFilter) {
                            "Cancelled" -> {
                                chipCancelled.isChecked = true
                                chipRejected.isChecked = false
                                chipReceived.isChecked = false
                            }

                            "Rejected" -> {
                                chipCancelled.isChecked = false
                                chipRejected.isChecked = true
                                chipReceived.isChecked = false
                            }

                            "Received" -> {
                                chipCancelled.isChecked = false
                                chipRejected.isChecked = false
                                chipReceived.isChecked = true
                            }

                            else -> {
                                chipCancelled.isChecked = false
                                chipRejected.isChecked = false
                                chipReceived.isChecked = false
                            }
                        }
                        // Price filter logic
                        when {
                            // All prices when neither bound is set
                            minPrice == null && maxPrice == null -> {
                                chipPriceDefault.isChecked = true
                            }

                            // Under half of the highest price
                            minPrice == 0.0 && maxPrice == (max * 0.5) -> {
                                chipPriceUnder.isChecked = true
                            }

                            // Between half and three quarters of the highest price
                            minPrice == (max * 0.5) && maxPrice == (max * 0.75) -> {
                                chipPriceBetween.isChecked = true
                            }

                            // Above three quarters of the highest price
                            minPrice == (max * 0.75) && maxPrice == null -> {
                                chipPriceOver.isChecked = true
                            }

                            // Otherwise all prices
                            else -> {
                                chipPriceDefault.isChecked = true
                            }
                        }

                        // Sort by logic
                        var selectedId: Int? = null
                        // A sortBy matching none of the SortBy labels falls back to the newest
                        // chip, so the sort group always gets a selection.
                        when (sortBy) {
                            SortBy.NEWEST.label -> selectedId = IdRes.chipNewest
                            SortBy.A_TO_Z.label -> selectedId =
                                IdRes.chipNameAtoZ
                            SortBy.Z_TO_A.label -> selectedId =
                                IdRes.chipNameZtoA
                            SortBy.LOW_TO_HIGH.label -> selectedId =
                                IdRes.chipPriceLowtoHigh
                            SortBy.HIGH_TO_LOW.label -> selectedId =
                                IdRes.chipPriceHightoLow
                            else -> selectedId = IdRes.chipNewest // Default case
                        }
                        selectedId.let { sortGroup.check(it) }

                        // Clear other filter chips when one is selected (validation)
                        chipCancelled.setOnClickListener(
                            ChipResetClickListener(
                                chipRejected,
                                chipReceived,
                                3,
                            ),
                        )
                        chipRejected.setOnClickListener(
                            ChipResetClickListener(
                                chipCancelled,
                                chipReceived,
                                4,
                            ),
                        )
                        chipReceived.setOnClickListener(
                            ChipResetClickListener(
                                chipCancelled,
                                chipRejected,
                                5,
                            ),
                        )

                        btnCatalogue.setOnClickListener(
                            ReceivedQuotesClickListener(
                                this,
                                0,
                            ),
                        )

                        closeIcon.setOnClickListener(ActionClickListener(19, dialog, this))

                        // The clear button receives all four status chips, including the hidden
                        // Responded one, the default price chip and the sort group.
                        btnClearFilter.setOnClickListener(
                            ApplyFilterClickListener(
                                this,

                                chipCancelled, chipRejected, respondedChip,
                                chipReceived, chipPriceDefault, sortGroup,
                                2,
                            ),
                        )

                        // Applying receives the status chips, the whole price group, the filter
                        // data with its max, the sort group and the dialog itself.
                        btnResult.setOnClickListener(
                            QuoteFilerClickListener(
                                this,
                                chipCancelled, chipRejected, chipReceived,
                                priceGroup2,
                                data, sortGroup, dialog,
                            ),
                        )

                        dialog.setCancelable(true)
                        dialog.setContentView(view)

                        // Set dialog to be fully expanded by default
                        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        dialog.show()
                    }
                    is ErrorState -> context?.let { context ->
                        context.showShortToast(
                            it.exception.message,
                        )
                    }
                }
            }),
        )

        // ReceivedQuotesEmptyState reloads only while the list is empty. The same event with items
        // loaded does nothing.
        collectLatestFlowInFragment(viewModel.navigationEvents) { uiState ->
            when (uiState) {
                is ReceivedQuotesEmptyState -> {
                    // Reload when the list is still empty

                    if (receivedQuotesPagingAdapter.itemCount < 1) refreshQuotes()
                }

                is ReceivedQuotesNoNetworkState -> {
                    // Show/hide No network state based on state
                    (
                        if (uiState.isVisible) {
                            // With nothing loaded, the full no-network view replaces the empty
                            // view and the activity's snackbar is dismissed. With items on screen,
                            // the snackbar is shown instead and the list stays. Both paths require
                            // the host activity to be MyQuotesActivity.
                            if (receivedQuotesPagingAdapter.itemCount < 1) {
                                run {
                                    binding.progressContainer.visibility = View.VISIBLE
                                    binding.frameContainer.visibility = View.GONE
                                }
                                (activity as MyQuotesActivity).snack.dismiss()
                            } else {
                                (activity as MyQuotesActivity).snack.show()
                            }
                        } else {
                            // When the network is back, only the no-network view is hidden; this
                            // branch starts no reload itself.
                            binding.progressContainer.visibility = View.GONE
                        }
                        )
                }
            }
        }
    }

    /**
     * Needs onViewCreated to have run, since it uses the adapter and viewLifecycleOwner.
     */
    fun refreshQuotes() {
        // Any shown items are cleared first, so results from the previous filters do not stay
        // visible while the new query loads.
        if (receivedQuotesPagingAdapter.itemCount > 0) {
            receivedQuotesPagingAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        }

        // All six current fields are sent as they are. For example, a fresh fragment sends an
        // empty query, null prices, an empty catalogue and status, and "Newest".
        viewModel.setStateEvent(
            GetReceivedQuote(
                searchQuery,
                minPrice,
                maxPrice,
                catalogId,
                statusFilter,
                sortBy,
            )
        )
    }
}
