/*
 * Shows the user's sent RFQs in a paged list that can be filtered by search text, price range,
 * catalog, status and sort order, all held in this fragment's mutable fields. reloadSentRfq passes
 * those fields to the view model, whose PagingData is handed to the adapter, and the adapter's
 * load states drive the progress indicator, the empty view and the count label. When the view
 * model's filter state succeeds, a bottom-sheet dialog is built and preset from the same fields,
 * and its chips are wired to listeners that receive this fragment. Network events from the view
 * model switch between a full no-network view and a snackbar on the hosting MyRFQActivity. binding
 * and the adapter are lateinit and are set in onViewCreated, before any observer or reload touches
 * them.
 */
package com.sybelix.listing.ui.myRFQ.sentRFQ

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
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import com.sybelix.listing.ui.marketplace.BottomSheetRfqListener
import com.sybelix.listing.ui.myListings.ClearFilterClickListener
import com.sybelix.listing.ui.myQuotes.cancelledQuotes.ChipResetClickListener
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
import emptystate.EmptyStateHelper
import state.ErrorState
import state.LoadingState
import state.SuccessState

class SentRFQFragment : SentRFQHiltFragment(R.layout.fragment_sent_rfq), SentRFQItemListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    //  Dependency Injection
    val viewModel: SentRFQViewModel by viewModels()

    //  UI Components
    lateinit var binding: SearchResultsBinding
    /**
     * Reassigned every time a filter dialog is built, so it points at the button of the latest
     * dialog; reading it before the first SuccessState throws
     * UninitializedPropertyAccessException.
     */
    lateinit var btnCatalogue: MaterialButton

    //  Adapters
    lateinit var sentRFQPagingAdapter: SentRFQAdapter

    //  Filter Criteria
    var minPrice: Double? = null
    /**
     * A null bound means no limit on that side; the dialog preselects a price chip only when both
     * bounds exactly equal fractions of the highest price.
     */
    var maxPrice: Double? = null
    /**
     * Reset from a string resource on each view creation and used as the catalogue button text
     * whenever the dialog opens.
     */
    var catalogueLabel: String = ""
    var searchQuery: String = ""
    var catalogId: String = ""
    /**
     * Only "Rejected", "Responded" and "Sent" preselect a chip in the dialog; any other value
     * leaves all three status chips unchecked.
     */
    var filterByStatus: String = ""
    /**
     * Compared with the SortBy labels when the dialog opens; a value that matches none of them
     * checks chipNewest.
     */
    var sortBy: String = "Newest"

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment starts; the result callback does nothing.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    //  Lifecycle Methods
    override fun onResume() {
        super.onResume()
        // Runs on every resume, and on first display it follows onViewCreated, so reloadSentRfq
        // also runs from both places then.
        viewModel.networkListener()
        reloadSentRfq()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = SearchResultsBinding.bind(view)
        // Must exist before reloadSentRfq below, which reads the adapter's itemCount.
        sentRFQPagingAdapter = SentRFQAdapter(this)

        reloadSentRfq()

        catalogueLabel = getString(R.string.choose_catalogue_directory)

        setUpAdapter()
        setupUI()
        subscribeObservers()

    }

    private fun setUpAdapter() {
        binding.itemList.apply {
            adapter = sentRFQPagingAdapter
            layoutManager = LinearLayoutManager(context)
            // Added on each view creation, but the RecyclerView is new each time, so decorations
            // do not pile up.
            addItemDecoration(SpacingItemDecoration(28))
        }
    }

    private fun setupUI() {
        binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_search,
            0,
            0,
            0
        )

        // Both containers start hidden: frameContainer holds the empty-state view and
        // progressContainer the no-network view inflated just below.
        binding.frameContainer.visibility = View.GONE
        binding.progressContainer.visibility = View.GONE

        EmptyStateHelper.inflateExceptionView(
            ExceptionItems.EMPTY.label, layoutInflater,
            binding.frameContainer, getString(R.string.no_sent_rfq_to_display)
        )
        EmptyStateHelper.inflateExceptionView(
            ExceptionItems.NO_NETWORK.label, layoutInflater,
            binding.progressContainer, ""
        )

        showProgress(false)

        binding.avatarImage.setOnClickListener(SentRFQClickListener(this, 1))

        binding.searchInput.addTextChangedListener(SearchTextWatcher(20, this, binding))
        binding.searchInput.setOnTouchListener(ClearButtonTouchListener(21, binding, this))
    }

    private fun subscribeObservers() {
        viewModel.sentRfqPagingData.observe(
            viewLifecycleOwner, LiveDataObserver(
                {
                    // Submitting against the view lifecycle lets paging stop when the view is
                    // destroyed while the fragment itself lives on.
                    this.sentRFQPagingAdapter.submitData(
                        this.viewLifecycleOwner.lifecycle, it
                    )
                }
            )
        )

        // Runs for every combined load state: first the progress indicator follows refresh, then
        // one container is hidden and the count label is refreshed.
        CommonUtils.collectLatestFlowInFragment(this, this.sentRFQPagingAdapter.loadStateFlow) { combineLoadStates ->
            when (val refreshLoadState = combineLoadStates.refresh) {
                is LoadState.Loading -> showProgress(true)
                is LoadState.Error -> {
                    showProgress(false)

                    // Shows the refresh error message only while the fragment is attached to an
                    // activity.
                    this.activity?.let { CommonUtils.showShortToast(it, refreshLoadState.error.localizedMessage) }
                }

                is LoadState.NotLoading -> showProgress(false)

            }

            // Each branch returns the container that gets hidden afterwards
            when {
                // The list counts as empty only when the source refresh has finished, append has
                // reached the end and the adapter holds nothing; while the first page is still
                // loading, the else branch runs and the list stays visible.
                combineLoadStates.source.refresh is LoadState.NotLoading &&
                        combineLoadStates.append.endOfPaginationReached && this.sentRFQPagingAdapter.itemCount < 1
                -> {
                    // Empty case: the empty-state view replaces the list and count label, and
                    // progressContainer is returned so the no-network view is hidden too.
                    binding.itemList.visibility = View.GONE
                    binding.frameContainer.visibility = View.VISIBLE
                    binding.emptyText.visibility = View.GONE
                    binding.progressContainer

                }

                else -> {
                    binding.emptyText.visibility = View.VISIBLE
                    binding.itemList.visibility = View.VISIBLE
                    // Non-empty case leaves progressContainer untouched; the check after the label
                    // update hides it once items exist.
                    binding.frameContainer
                }
            }.visibility = View.GONE
            // Updated on every emission, even when the label itself is hidden.
            binding.emptyText.text = String.format(
                getString(R.string.active_rfq),
                this.sentRFQPagingAdapter.itemCount
            )

            if (this.sentRFQPagingAdapter.itemCount > 0) binding.progressContainer.visibility =
                View.GONE


        }

        viewModel.sentRfqState.observe(
            this.viewLifecycleOwner, LiveDataObserver(
                {
                    when (it) {
                        is LoadingState -> {
                            showProgress(it.isLoading)
                        }

                        is SuccessState<*> -> {
                            // Throws ClassCastException if the success payload is not
                            // RfqFilterData.
                            val optionsList = it.data as RfqFilterData
                            // A new dialog and view are made on every success state, so all chip
                            // states come from the fragment's fields below rather than from any
                            // earlier dialog.
                            val bottomSheetDialog = BottomSheetDialog(requireContext())
                            val bottomSheetView =
                                layoutInflater.inflate(R.layout.dialog_filter_rfq_sent, null)

                            val dialogCloseButton =
                                bottomSheetView.findViewById<ShapeableImageView>(R.id.dialog_Close)
                            btnCatalogue = bottomSheetView.findViewById<MaterialButton>(R.id.btn_commodity)
                            val chipGroupPrice = bottomSheetView.findViewById<ChipGroup>(R.id.chipGroupPrice)
                            val chipGroupSort = bottomSheetView.findViewById<ChipGroup>(R.id.chipSortBy)

                            val chipSent = bottomSheetView.findViewById<Chip>(R.id.chipSent)
                            val chipResponded = bottomSheetView.findViewById<Chip>(R.id.chipResponded)
                            val chipRejected = bottomSheetView.findViewById<Chip>(R.id.chipRejected)
                            val chipReceived = bottomSheetView.findViewById<Chip>(R.id.chipReceived)
                            val chipCancelled = bottomSheetView.findViewById<Chip>(R.id.chipCancelled)

                            chipReceived.visibility = View.GONE
                            chipCancelled.visibility = View.GONE

                            val chipAllPrices = bottomSheetView.findViewById<Chip>(R.id.chipAllPrices)
                            val chipPriceUnder = bottomSheetView.findViewById<Chip>(R.id.chipPriceUnder)
                            val chipPriceBetween = bottomSheetView.findViewById<Chip>(R.id.chipPriceBetween)
                            val chipPriceOver = bottomSheetView.findViewById<Chip>(R.id.chipPriceOver)

                            val btnClearFilter = bottomSheetView.findViewById<MaterialButton>(R.id.btn_clear_filter)
                            val btnResults = bottomSheetView.findViewById<MaterialButton>(R.id.btn_result)


                            btnCatalogue.text = catalogueLabel

                            val highestPrice = optionsList.maxPrice
                            // With maxPrice 1000 the chips read 500 and 750; with 999 they read
                            // 499 and 749, because toInt truncates 499.5 and 749.25.
                            val firstQuarter = (highestPrice * 0.5).toInt()
                            val secondQuarter = (highestPrice * 0.75).toInt()

                            chipPriceUnder.text =
                                getString(R.string.price_under, firstQuarter)
                            chipPriceBetween.text =
                                getString(R.string.price_between, firstQuarter, secondQuarter)
                            chipPriceOver.text =
                                getString(R.string.price_over, secondQuarter)

                            when (filterByStatus) {
                                "Rejected" -> {
                                    // The Rejected branch does not set chipResponded, which keeps
                                    // the state it has in the layout.
                                    chipSent.isChecked = false
                                    chipRejected.isChecked = true
                                }

                                "Responded" -> {
                                    chipSent.isChecked = false
                                    chipResponded.isChecked = true
                                    chipRejected.isChecked = false
                                }

                                "Sent" -> {
                                    chipSent.isChecked = true
                                    chipResponded.isChecked = false
                                    chipRejected.isChecked = false
                                }

                                else -> {
                                    chipSent.isChecked = false
                                    chipResponded.isChecked = false
                                    chipRejected.isChecked = false
                                }
                            }

                            when {
                                // Uses exact Double equality against the untruncated fractions:
                                // with highestPrice 999, bounds 499.5 and 749.25 select the
                                // between chip, while 499 and 749 fall through to All Prices.
                                minPrice == null && maxPrice == null -> {
                                    chipAllPrices.isChecked = true
                                }
                                minPrice == 0.0 && maxPrice == highestPrice * 0.5 -> {
                                    chipPriceUnder.isChecked = true
                                }
                                minPrice == highestPrice * 0.5 && maxPrice == highestPrice * 0.75 -> {
                                    chipPriceBetween.isChecked = true
                                }
                                minPrice == highestPrice * 0.75 && maxPrice == null -> {
                                    chipPriceOver.isChecked = true
                                }
                                else -> {
                                    chipAllPrices.isChecked = true
                                }
                            }

                            // Maps the stored label to a chip id so the ChipGroup can check it in
                            // one call.
                            val selectedChipId = when (sortBy) {
                                SortBy.NEWEST.label -> R.id.chipNewest

                                SortBy.A_TO_Z.label -> R.id.chipNameAtoZ

                                SortBy.Z_TO_A.label -> R.id.chipNameZtoA

                                SortBy.LOW_TO_HIGH.label -> R.id.chipPriceLowtoHigh

                                SortBy.HIGH_TO_LOW.label -> R.id.chipPriceHightoLow

                                else -> R.id.chipNewest
                            }

                            chipGroupSort.check(selectedChipId)

                            // Each status chip's listener receives the other two status chips.
                            chipSent.setOnClickListener(
                                ChipResetClickListener(chipRejected, chipResponded, 6)
                            )
                            chipRejected.setOnClickListener(
                                ChipResetClickListener(chipSent, chipResponded, 7)
                            )

                            chipResponded.setOnClickListener(
                                ChipResetClickListener(chipSent, chipRejected, 8)
                            )


                            btnCatalogue.setOnClickListener(SentRFQClickListener(this, 0))

                            dialogCloseButton.setOnClickListener(
                                ActionClickListener(28, bottomSheetDialog, this)
                            )

                            // Receives the status chips, the All Prices chip and the sort group,
                            // and the fragment.
                            btnClearFilter.setOnClickListener(
                                ClearFilterClickListener(
                                    this,
                                    chipSent,
                                    chipRejected,
                                    chipResponded,
                                    chipAllPrices,
                                    chipGroupSort,
                                    1
                                )
                            )

                            // Receives the status chips, both chip groups, the filter options and
                            // the dialog itself.
                            btnResults.setOnClickListener(
                                BottomSheetRfqListener(
                                    this, chipSent, chipResponded, chipRejected, chipGroupPrice,
                                    optionsList, chipGroupSort, bottomSheetDialog
                                )
                            )

                            bottomSheetDialog.apply {
                                setCancelable(true)
                                setContentView(bottomSheetView)
                                // Expanded at once so the whole filter sheet is visible without
                                // dragging it up.
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                show()
                            }
                        }

                        is ErrorState -> {
                            // Skipped when the fragment is not attached to a context.
                            context?.run {
                                CommonUtils.showShortToast(this, it.exception.message)
                            }
                        }
                    }

                }
            )
        )

        CommonUtils.collectLatestFlowInFragment(this, viewModel.eventFlow) { event ->
            when (event) {
                is NoNetworkViewVisibility -> {
                    // With an empty list the full no-network view replaces the empty state and the
                    // snackbar is dismissed; with items loaded the list stays and only the
                    // snackbar is shown.
                    if (event.isVisible) {
                        if (this.sentRFQPagingAdapter.itemCount < 1) {
                            binding.progressContainer.visibility = View.VISIBLE
                            binding.frameContainer.visibility = View.GONE
                            (this.activity as MyRFQActivity).snack.dismiss()

                        } else
                            (this.activity as MyRFQActivity).snack.show()
                    } else {
                        binding.progressContainer.visibility = View.GONE
                    }
                }

                NoNetworkViewGone -> {
                    // Reloads only when nothing is shown, so a list loaded before the outage is
                    // kept as it is.
                    if (this.sentRFQPagingAdapter.itemCount < 1) {
                        reloadSentRfq()
                    }
                }
            }
        }
    }



    fun showProgress(visible: Boolean) {
        // Only the loading indicator changes; the containers are handled by the load-state
        // collector.
        binding.loadingIndicator.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    //  Utility Methods (General)
    fun reloadSentRfq() {
        // Clearing the adapter first stops the previous filter's results from showing while the
        // new query loads; it is skipped when the list is already empty.
        if (sentRFQPagingAdapter.itemCount > 0)
            sentRFQPagingAdapter.submitData(this.viewLifecycleOwner.lifecycle, PagingData.empty())

        // Every call sends the current values of all six criteria, so a change to any field takes
        // effect only on the next reload.
        viewModel.getSentRfq(
            searchQuery,
            minPrice,
            maxPrice,
            catalogId,
            filterByStatus,
            sortBy
        )
    }
}
