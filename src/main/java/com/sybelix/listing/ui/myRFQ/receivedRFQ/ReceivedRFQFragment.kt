/*
 * Shows the received RFQs as a paged list whose filter state lives in this fragment's fields,
 * which refreshList passes to the view model's getReceivedRfq. The view model's paging LiveData
 * feeds the adapter, and the adapter's load states switch the loading indicator, the empty view
 * and the count header. A success on rfqStatus opens a filter bottom sheet seeded from those same
 * fields, whose buttons get listener objects holding the fragment. Network events show the
 * no-network view, the activity's snack, or trigger a reload. The binding and adapter are created
 * in onViewCreated, so refreshList must not run before it.
 */
package com.sybelix.listing.ui.myRFQ.receivedRFQ

import com.sybelix.common.business.domain.utils.CommonUtils
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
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
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.ui.bulletinBoard.quotes.FilterApplyClickListener
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import com.sybelix.listing.ui.marketplace.ChipResetClickListener
import com.sybelix.listing.ui.myListings.ApplyFilterClickListener
import com.sybelix.listing.ui.myRFQ.MyRFQActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import filter.RfqFilterData
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.binding.SearchResultsBinding
import emptystate.EmptyStateHelper
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.StringResources

/**
 * RFQ Received fragment class.
 */
class ReceivedRFQFragment : ReceivedRFQHiltFragment(LayoutRes.fragment_received_rfq), ReceivedRFQItemListener {
    /**
     * Null means no upper bound. showFilterDialog matches it with exact Double equality against
     * values it derives from filterData.maxPrice, so a range is only recognized when stored with
     * the same products.
     */
    var priceMax: Double? = null
    var priceMin: Double? = null
    /**
     * Set once the view exists and copied into the catalogue button every time the filter dialog
     * is built.
     */
    var catalogueLabel: String = ""
    lateinit var binding: SearchResultsBinding
    lateinit var receivedRFQPagingAdapter: ReceivedRfqAdapter

    /**
     * The View model constructor to get the [ReceivedRFQViewModel].
     */
    val viewModel by viewModels<ReceivedRFQViewModel>()

    /**
     * Empty strings are passed to getReceivedRfq as they are; the status value only pre-checks a
     * chip for "Cancelled", "Received", "Rejected" or "Responded".
     */
    var searchQuery: String = ""
    var catalogId: String = ""
    var filterByStatus: String = ""
    /**
     * Compared against the SortBy labels when the dialog opens; any unmatched value checks the
     * Newest chip.
     */
    var sortBy: String = "Newest"
    /**
     * Assigned only in showFilterDialog and replaced by each new dialog, so reading it before a
     * dialog has been shown throws.
     */
    lateinit var btnCatalogue: MaterialButton

    /**
     * When the fragment is resumed the network listener is started
     * and the list is reloaded.
     */
    override fun onResume() {
        // onViewCreated always runs before onResume, so binding and adapter exist here; on first
        // display the list is therefore requested twice, once from each method.
        super.onResume()
        viewModel.networkListener()
        refreshList()
    }

    /**
     * On View Created method of this class  sets the layout file.
     * Handle the actions of widget.
     * Specifies the actions of [SearchResultsBinding].
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding =
            SearchResultsBinding.bind(view).apply {
                // The adapter gets the fragment as its item listener and must exist before
                // refreshList reads its itemCount.
                receivedRFQPagingAdapter = ReceivedRfqAdapter(this@ReceivedRFQFragment)
            }
        refreshList()
        catalogueLabel = getString(StringResources.choose_catalogue_directory)
        // Puts the search icon at the left of the input only; zeros mean no drawable for the other
        // sides.
        binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_search, 0, 0, 0)

        // Hide the empty and no-network views until the first load finishes
        binding.frameContainer.visibility = View.GONE
        binding.progressContainer.visibility = View.GONE

        // The empty-state view lives in frameContainer, while the no-network view below is added
        // to progressContainer.
        EmptyStateHelper.addExceptionView(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.frameContainer,
            getString(StringResources.no_received_rfq_to_display),
        )

        EmptyStateHelper.addExceptionView(
            ExceptionItems.NO_NETWORK.label,
            layoutInflater,
            binding.progressContainer,
            "",
        )

        setProgressVisible(false)

        binding.itemList.adapter = receivedRFQPagingAdapter
        // Vertical and not reversed, so the first page's items appear at the top.
        binding.itemList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Add spacing between items
        val spacingDecoration = SpacingItemDecoration(28)
        binding.itemList.addItemDecoration(spacingDecoration)

        binding.avatarImage.setOnClickListener(ReceivedRfqClickListener(this, 0))

        binding.searchInput.addTextChangedListener(SearchTextWatcher(19, this, binding))
        binding.searchInput.setOnTouchListener(ClearButtonTouchListener(20, binding, this))

        // Submitting against the view lifecycle ties the paging work to the view, not to the
        // fragment.
        viewModel.receivedRfqPagingData.observe(viewLifecycleOwner) {
            receivedRFQPagingAdapter.submitData(lifecycle = viewLifecycleOwner.lifecycle, pagingData = it!!)
        }

        collectLatestFlowInFragment(receivedRFQPagingAdapter.loadStateFlow) {
            // Any refresh state other than Loading hides the indicator; an Error also shows its
            // localized message as a toast while an activity is attached.
            when (val refreshState = it.refresh) {
                is LoadState.Loading -> {
                    setProgressVisible(true)
                }

                is LoadState.NotLoading -> {
                    setProgressVisible(false)
                }

                is LoadState.Error -> {
                    setProgressVisible(false)
                    activity?.let { currentActivity ->
                        CommonUtils.showShortToast(currentActivity, refreshState.error.localizedMessage)
                    }
                }
            }

            // Show the empty view when loading finished without any items
            val hasEmptyList =
                it.source.refresh is LoadState.NotLoading &&
                        it.append.endOfPaginationReached &&
                        receivedRFQPagingAdapter.itemCount < DEFAULT_POSITION + 1

            // Example: a finished refresh with the end reached and itemCount 0 gives 0 < 1, so the
            // empty view replaces the list and the no-network view is hidden.
            if (hasEmptyList) {
                binding.itemList.visibility = View.GONE
                binding.frameContainer.visibility = View.VISIBLE
                binding.progressContainer.visibility = View.GONE
            } else {
                binding.itemList.visibility = View.VISIBLE
                binding.frameContainer.visibility = View.GONE
            }

            // The header is shown with the current count even when it is zero; only a count above
            // zero also hides the no-network view.
            receivedRFQPagingAdapter.itemCount.let { count ->
                binding.emptyText.visibility = View.VISIBLE
                val headerText = String.format(getString(StringResources.received_rfq), count)
                binding.emptyText.text = headerText
                if (receivedRFQPagingAdapter.itemCount > DEFAULT_POSITION) {
                    binding.progressContainer.visibility = View.GONE
                }
            }
        }

        // The success branch casts its payload, so the view model must emit RfqFilterData there.
        viewModel.rfqStatus.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorState -> {
                    // A detached fragment has no context; the error is then dropped without a
                    // toast.
                    val currentContext = context ?: return@observe
                    currentContext.showShortToast(it.exception.message)
                }

                is LoadingState -> {
                    setProgressVisible(it.isLoading)
                }

                is SuccessState<*> -> {
                    showFilterDialog(it.data as RfqFilterData)
                }
            }
        }

        collectLatestFlowInFragment(viewModel.networkEventFlow) {
            when (it) {
                // A reload happens only when nothing is listed, so items already on screen are
                // kept once the network returns.
                NoNetworkViewGone -> {
                    if (receivedRFQPagingAdapter.itemCount < DEFAULT_POSITION + 1) {
                        refreshList()
                    }
                }
                is NoNetworkViewVisibility -> {
                    if (it.isVisible) {
                        // With an empty list the no-network view takes the screen and the snack is
                        // dismissed; with items loaded the list stays and only the snack is shown.
                        if (receivedRFQPagingAdapter.itemCount < DEFAULT_POSITION + 1) {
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
            }
        }
    }

    /**
     * Shows the bottom sheet to filter and sort the received RFQs.
     */
    private fun showFilterDialog(filterData: RfqFilterData) {
        val dialog = BottomSheetDialog(requireContext())
        // Layout and chip ids are shared with the sent-RFQ dialog; chipSent is hidden below so
        // only the four other statuses can be picked.
        val view = layoutInflater.inflate(LayoutRes.dialog_filter_rfq_sent, null)
        val closeButton = view.findViewById<ShapeableImageView>(IdRes.dialog_Close)
        btnCatalogue = view.findViewById(IdRes.btn_commodity)
        val priceChipGroup = view.findViewById<ChipGroup>(IdRes.chipGroupPrice)
        val sortChipGroup = view.findViewById<ChipGroup>(IdRes.chipSortBy)
        val chipSent = view.findViewById<Chip>(IdRes.chipSent)
        val chipResponded = view.findViewById<Chip>(IdRes.chipResponded)
        val chipRejected = view.findViewById<Chip>(IdRes.chipRejected)
        val chipReceived = view.findViewById<Chip>(IdRes.chipReceived)
        val chipCancelled = view.findViewById<Chip>(IdRes.chipCancelled)
        chipSent.visibility = View.GONE
        val chipAllPrices = view.findViewById<Chip>(IdRes.chipAllPrices)
        val chipPriceUnder = view.findViewById<Chip>(IdRes.chipPriceUnder)
        val chipPriceBetween = view.findViewById<Chip>(IdRes.chipPriceBetween)
        val chipPriceOver = view.findViewById<Chip>(IdRes.chipPriceOver)
        val clearFilterButton = view.findViewById<MaterialButton>(IdRes.btn_clear_filter)
        val resultButton = view.findViewById<MaterialButton>(IdRes.btn_result)

        btnCatalogue.text = catalogueLabel

        // Price ranges are derived from the highest price
        val maxPrice = filterData.maxPrice
        // Example: maxPrice 999 gives 499.5 and 749.25, shown through toInt as under 499, between
        // 499 and 749, and over 749.
        val halfPrice = maxPrice * 0.5
        val threeQuarterPrice = maxPrice * 0.75
        chipPriceUnder.text = getString(StringResources.price_under, halfPrice.toInt())
        chipPriceBetween.text =
            getString(StringResources.price_between, halfPrice.toInt(), threeQuarterPrice.toInt())
        chipPriceOver.text = getString(StringResources.price_over, threeQuarterPrice.toInt())

        // Exactly one status chip is checked for the four known values; any other value, including
        // empty, leaves all four unchecked.
        when (filterByStatus) {
            "Cancelled" -> {
                chipCancelled.isChecked = true
                chipResponded.isChecked = false
                chipRejected.isChecked = false
                chipReceived.isChecked = false
            }

            "Received" -> {
                chipCancelled.isChecked = false
                chipResponded.isChecked = false
                chipRejected.isChecked = false
                chipReceived.isChecked = true
            }

            "Rejected" -> {
                chipCancelled.isChecked = false
                chipResponded.isChecked = false
                chipRejected.isChecked = true
                chipReceived.isChecked = false
            }

            "Responded" -> {
                chipCancelled.isChecked = false
                chipResponded.isChecked = true
                chipRejected.isChecked = false
                chipReceived.isChecked = false
            }

            else -> {
                chipCancelled.isChecked = false
                chipResponded.isChecked = false
                chipRejected.isChecked = false
                chipReceived.isChecked = false
            }
        }

        // Example: with maxPrice 1000, priceMin 500.0 and priceMax 750.0 check the between chip; a
        // pair matching no range falls back to the all-prices chip.
        if (priceMin != null || priceMax != null) {
            if (priceMin == 0.0 && priceMax == halfPrice) {
                chipPriceUnder.isChecked = true
            } else if (priceMin == halfPrice && priceMax == threeQuarterPrice) {
                chipPriceBetween.isChecked = true
            } else if (priceMin == threeQuarterPrice && priceMax == null) {
                chipPriceOver.isChecked = true
            } else {
                chipAllPrices.isChecked = true
            }
        } else {
            chipAllPrices.isChecked = true
        }

        val sortChipId =
            when (sortBy) {
                SortBy.NEWEST.label -> IdRes.chipNewest
                SortBy.A_TO_Z.label -> IdRes.chipNameAtoZ
                SortBy.Z_TO_A.label -> IdRes.chipNameZtoA
                SortBy.LOW_TO_HIGH.label -> IdRes.chipPriceLowtoHigh
                SortBy.HIGH_TO_LOW.label -> IdRes.chipPriceHightoLow
                else -> IdRes.chipNewest
            }
        sortChipGroup.check(sortChipId)

        // Each status chip's listener receives the other three status chips.
        chipCancelled.setOnClickListener(ChipResetClickListener(chipResponded, chipRejected, chipReceived, 8))
        chipRejected.setOnClickListener(ChipResetClickListener(chipCancelled, chipResponded, chipReceived, 9))
        chipResponded.setOnClickListener(ChipResetClickListener(chipCancelled, chipRejected, chipReceived, 10))
        chipReceived.setOnClickListener(ChipResetClickListener(chipCancelled, chipResponded, chipRejected, 11))

        btnCatalogue.setOnClickListener(ReceivedRfqClickListener(this, 1))
        closeButton.setOnClickListener(ActionClickListener(26, dialog, this))
        // Clearing receives the status chips, the all-prices chip and the sort group; applying
        // also receives the price group, the filter data and the dialog.
        clearFilterButton.setOnClickListener(
            ApplyFilterClickListener(
                this,
                chipCancelled,
                chipRejected,
                chipResponded,
                chipReceived,
                chipAllPrices,
                sortChipGroup,
                4,
            ),
        )
        resultButton.setOnClickListener(
            FilterApplyClickListener(
                chipCancelled,
                this,
                chipResponded,
                chipRejected,
                chipReceived,
                priceChipGroup,
                filterData,
                sortChipGroup,
                dialog,
            ),
        )

        dialog.setCancelable(true)
        dialog.setContentView(view)
        dialog.behavior.state = 3
        dialog.show()
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created; only
     * RESULT_OK reloads, other results leave the list as it is.
     */
    val activityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                refreshList()
            }
        }

    /**
     * Needs the adapter and the view lifecycle, so it may only run after onViewCreated.
     */
    fun refreshList() {
        // A non-empty list is first replaced by empty paging data, so old rows are cleared before
        // the new query's results arrive.
        if (receivedRFQPagingAdapter.itemCount > DEFAULT_POSITION) {
            receivedRFQPagingAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        }
        // The current field values form the whole query, so listeners must set them before calling
        // this.
        viewModel.getReceivedRfq(
            searchQuery,
            priceMin,
            priceMax,
            catalogId,
            filterByStatus,
            sortBy,
        )
    }

    companion object {
        /**
         * Default position.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Sets the progress indicator visibility.
     */
    fun setProgressVisible(visible: Boolean) {
        // Setting isVisible to false makes the indicator GONE, so it takes no space; binding must
        // already be set.
        binding.loadingIndicator.isVisible = visible
    }
}
