/*
 * Shows a paged, searchable list of cancelled quotes with a bottom-sheet filter for price range,
 * catalogue and sort order, and opens a quote's details on tap. Every load goes through
 * fetchQuotes, which sends GetStandards built from the fields searchValue, minPrice, maxPrice,
 * catalogId and sortBy to the view model. The view model's pagingData feeds the adapter, and the
 * adapter's load states drive the spinner, the empty view and the count text. A SuccessState
 * carrying QuotesFilterData builds the filter sheet, whose result button writes those fields back
 * and refetches. Results from launched activities arrive in fetchReceivedQuotes, which applies a
 * picked catalogue and refetches.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes

import com.sybelix.common.business.domain.utils.CommonUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.quote2.SendQuoteDataItem
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.StringResources
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.ui.myListings.ApplyFilterClickListener
import com.sybelix.listing.ui.catalogueList.pickedCatalogue
import com.sybelix.listing.ui.myQuotes.MyQuotesActivity
import com.sybelix.listing.ui.quoteCancelDetails.QuoteCancelledDetailsActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import emptystate.EmptyStateHelper
import filter.QuotesFilterData
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.binding.SearchResultsBinding

class CancelledQuotesFragment :
  CancelledQuotesFragmentBase(LayoutRes.fragment_cancelled_quotes),
  CancelledQuotesCallback {
  /**
   * Set in onViewCreated, so it exists before onResume and the observers use it.
   */
  lateinit var binding: SearchResultsBinding
  private lateinit var cancelledQuotesAdapter: CancelledQuotesAdapter
  internal val viewModel by viewModels<CancelledQuotesViewModel>()
  /**
   * Assigned only when a SuccessState builds the filter sheet; fetchReceivedQuotes writes a picked
   * catalogue's name into it.
   */
  internal lateinit var btnCatalogue: MaterialButton
  /**
   * Null means no lower bound; the result button sets it to 0 or a fraction of the data's max
   * price.
   */
  internal var minPrice: Double? = null
  /**
   * Null means no upper bound, as with the All prices and Over chips.
   */
  internal var maxPrice: Double? = null
  /**
   * Replaced by the _id of a catalogue picked in the catalogue list and sent with every fetch.
   */
  internal var catalogId = ""
  /**
   * Matched against SortBy labels when the sheet is built; a value matching none checks the newest
   * chip.
   */
  internal var sortBy = "Newest"
  internal var searchValue = ""
  /**
   * Every result from an activity launched here, including quote details, goes to
   * fetchReceivedQuotes and so triggers a refetch.
   */
  internal val detailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::fetchReceivedQuotes)
  /**
   * Starts as a string resource in onViewCreated, becomes a picked catalogue's name, and is copied
   * onto the catalogue button each time the sheet is rebuilt.
   */
  internal var catalogueDirectory: String = ""

  override fun onResume() {
    super.onResume()
    viewModel.networkListener()
    // Refetches on every resume with whatever filters are currently stored in the fields.
    fetchQuotes()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = SearchResultsBinding.bind(view)
    cancelledQuotesAdapter = CancelledQuotesAdapter(this)
    catalogueDirectory = getString(StringResources.choose_catalogue_directory)
    binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_search, 0, 0, 0)
    // Both containers stay hidden until a load state or a network event decides which one to show.
    binding.frameContainer.visibility = View.GONE
    binding.progressContainer.visibility = View.GONE

    // Setup Error States
    var state = ExceptionItems.EMPTY.label
    // frameContainer holds the empty-list view and progressContainer the no-network view; later
    // code toggles them by those roles.
    EmptyStateHelper.setupExceptionView(state, layoutInflater, binding.frameContainer, getString(StringResources.empty_received_quote))
    state = ExceptionItems.NO_NETWORK.label
    EmptyStateHelper.setupExceptionView(state, layoutInflater, binding.progressContainer, "")

    /**
     * Set up the recycler view with the adapter, a vertical layout manager and item spacing.
     */
    binding.itemList.apply {
      adapter = cancelledQuotesAdapter
      layoutManager = LinearLayoutManager(context)
      addItemDecoration(SpacingItemDecoration(28))
    }

    binding.avatarImage.setOnClickListener(CancelledQuotesClickListener(this, 0))
    binding.searchInput.addTextChangedListener(SearchTextWatcher(15, this, binding))
    binding.searchInput.setOnTouchListener(ClearButtonTouchListener(16, binding, this))
    binding.itemList.layoutManager = LinearLayoutManager(context)
    // Each PagingData emission replaces the adapter's content for the life of the view.
    viewModel.pagingData.observe(viewLifecycleOwner) {
      cancelledQuotesAdapter.submitData(viewLifecycleOwner.lifecycle, it)
    }
    collectLatestFlowInFragment(cancelledQuotesAdapter.loadStateFlow) { loadStates ->
      when (loadStates.refresh) {
        is LoadState.Loading -> setProgressVisible(true)
        is LoadState.Error -> {
          setProgressVisible(false)
          // The toast is skipped when the fragment has no activity.
          activity?.let { CommonUtils.showShortToast(it, (loadStates.refresh as LoadState.Error).error.localizedMessage) }
        }

        is LoadState.NotLoading -> {
          setProgressVisible(false)
        }
      }
      // The empty view appears only when the refresh is done, no more pages remain and nothing was
      // loaded, for example a first page of zero items with no next page.
      if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && cancelledQuotesAdapter.itemCount < 1) {
        binding.frameContainer.visibility = View.VISIBLE
        binding.progressContainer.visibility = View.GONE
      } else {
        binding.emptyText.visibility = View.VISIBLE
        binding.frameContainer.visibility = View.GONE
      }
      // Rewritten on every load-state change, so it reads "0 active Quotes" while the first page
      // loads.
      binding.emptyText.text = "${cancelledQuotesAdapter.itemCount} active Quotes"
      // Once any item is shown, the no-network view is hidden even if it was raised earlier.
      if (cancelledQuotesAdapter.itemCount > 0) {
        binding.progressContainer.visibility = View.GONE
      }
    }
    // Each SuccessState inflates and shows a new sheet; no earlier sheet is reused.
    viewModel.mutableUiState.observe(viewLifecycleOwner) { uiState ->
      when(uiState) {
        is ErrorState -> {
          context?.showShortToast(uiState.exception.message)
        }
        is LoadingState -> {
          setProgressVisible(uiState.isLoading)
        }
        is SuccessState -> {
          /**
           * Handle success state. Extract data and configure UI components like
           * dialog, chips and buttons for filtering.
           */
          val data = uiState.data as QuotesFilterData
          // Price chips split at half and three quarters of this value; with max 1000 they read
          // under 500, 500 to 750 and over 750, and toInt truncates, so 999 gives 499 and 749.
          val max = data.maxPrice
          val dialog = BottomSheetDialog(requireContext())
          val view = layoutInflater.inflate(LayoutRes.dialog_filter_quote_sent_receive, null)
          val btnClose = view.findViewById<ShapeableImageView>(IdRes.dialog_Close)
          btnCatalogue = view.findViewById(IdRes.btn_commodity)
          val chipGroupPrice = view.findViewById<ChipGroup>(IdRes.chipGroupPrice)
          val chipGroupSortBy = view.findViewById<ChipGroup>(IdRes.chipSortBy)
          val chipGroupStatus = view.findViewById<ChipGroup>(IdRes.chipFilterBy)
          val chipFilterBy = view.findViewById<MaterialTextView>(IdRes.chipForFilterBy)
          val chipSent = view.findViewById<Chip>(IdRes.chipSent)
          val chipResponded = view.findViewById<Chip>(IdRes.chipResponded)
          val chipRejected = view.findViewById<Chip>(IdRes.chipRejected)
          val chipReceived = view.findViewById<Chip>(IdRes.chipReceived)
          val chipCancelled = view.findViewById<Chip>(IdRes.chipCancelled)
          // The status filter row is hidden, along with the sent and responded chips.
          chipFilterBy.visibility = View.GONE
          chipGroupStatus.visibility = View.GONE
          chipSent.visibility = View.GONE
          chipResponded.visibility = View.GONE
          val chipAllPrice = view.findViewById<Chip>(IdRes.chipAllPrices)
          val chipPriceUnder = view.findViewById<Chip>(IdRes.chipPriceUnder)
          val chipPriceBetween = view.findViewById<Chip>(IdRes.chipPriceBetween)
          val chipPriceOver = view.findViewById<Chip>(IdRes.chipPriceOver)
          val btnClearFilter = view.findViewById<MaterialButton>(IdRes.btn_clear_filter)
          val btnResult = view.findViewById<MaterialButton>(IdRes.btn_result)
          btnCatalogue.text = catalogueDirectory
          chipPriceUnder.text = getString(StringResources.price_under, (max * 0.5).toInt())
          chipPriceBetween.text = getString(StringResources.price_between, (max * 0.5).toInt(), (max * 0.75).toInt())
          chipPriceOver.text = getString(StringResources.price_over, (max * 0.75).toInt())
          // Rechecks the chip matching the stored bounds by exact Double equality with freshly
          // computed fractions; if max changed since the bounds were saved, no branch matches and
          // All prices is checked.
          if (minPrice == null && maxPrice == null) {
            chipAllPrice.isChecked = true
          } else if (minPrice == 0.0 && maxPrice == max * 0.5) {
            chipPriceUnder.isChecked = true
          } else if (minPrice == max * 0.5 && maxPrice == max * 0.75) {
            chipPriceBetween.isChecked = true
          } else if (minPrice == max * 0.75 && maxPrice == null) {
            chipPriceOver.isChecked = true
          } else chipAllPrice.isChecked =
            true
          // Restores the stored sort choice as the checked chip.
          chipGroupSortBy.check(
            when (sortBy) {
              SortBy.NEWEST.label -> IdRes.chipNewest
              SortBy.A_TO_Z.label -> IdRes.chipNameAtoZ
              SortBy.Z_TO_A.label -> IdRes.chipNameZtoA
              SortBy.LOW_TO_HIGH.label -> IdRes.chipPriceLowtoHigh
              SortBy.HIGH_TO_LOW.label -> IdRes.chipPriceHightoLow
              else -> IdRes.chipNewest
            },
          )
          // The three remaining status chips act as single choice: clicking one unchecks the other
          // two.
          chipCancelled.setOnClickListener {
            chipRejected.isChecked = false
            chipReceived.isChecked = false
          }
          chipRejected.setOnClickListener {
            chipCancelled.isChecked = false
            chipReceived.isChecked = false
          }
          chipReceived.setOnClickListener {
            chipCancelled.isChecked = false
            chipRejected.isChecked = false
          }

          btnCatalogue.setOnClickListener(CancelledQuotesClickListener(this, 1))
          btnClose.setOnClickListener {
            dialog.dismiss()
          }
          btnClearFilter.setOnClickListener(
            ApplyFilterClickListener(this, chipCancelled, chipRejected, chipResponded, chipReceived, chipAllPrice, chipGroupSortBy, 1),
          )
          // Turns the checked chips back into the stored fields; with max 1000 and the between
          // chip checked, minPrice becomes 500.0 and maxPrice 750.0.
          btnResult.setOnClickListener {
            minPrice =
              when (chipGroupPrice.checkedChipId) {
                IdRes.chipAllPrices -> null
                IdRes.chipPriceUnder -> 0.0
                IdRes.chipPriceBetween -> max * 0.5
                IdRes.chipPriceOver -> max * 0.75
                else -> null
              }
            maxPrice =
              when (chipGroupPrice.checkedChipId) {
                IdRes.chipAllPrices -> null
                IdRes.chipPriceUnder -> max * 0.5
                IdRes.chipPriceBetween -> max * 0.75
                IdRes.chipPriceOver -> null
                else -> null
              }
            sortBy =
              when (chipGroupSortBy.checkedChipId) {
                IdRes.chipNewest -> SortBy.NEWEST.label
                IdRes.chipPriceLowtoHigh -> SortBy.LOW_TO_HIGH.label
                IdRes.chipPriceHightoLow -> SortBy.HIGH_TO_LOW.label
                IdRes.chipNameAtoZ -> SortBy.A_TO_Z.label
                IdRes.chipNameZtoA -> SortBy.Z_TO_A.label
                else -> SortBy.NEWEST.label
              }
            // Refetches before closing the sheet so the list reflects the new filters.
            fetchQuotes()
            dialog.dismiss()
          }
          dialog.apply {
            setCancelable(true)
            setContentView(view)
            // Opens fully expanded so the whole filter form is visible without dragging.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            show()
          }
        }
      }

    }
    collectLatestFlowInFragment(viewModel.eventFlow) { event ->
      when (event) {
        is CancelledQuotesEmpty -> {
          // Refetches only when the list is empty, leaving shown items untouched.
          if (cancelledQuotesAdapter.itemCount < 1) fetchQuotes()
        }

        is NoNetworkViewVisibility -> {
          // Offline with an empty list shows the no-network view and dismisses the host's
          // snackbar; offline with items keeps the list and shows the snackbar. The cast requires
          // the host activity to be MyQuotesActivity.
          if (event.isVisible) {
            if (cancelledQuotesAdapter.itemCount < 1) {
              binding.progressContainer.visibility = View.VISIBLE
              binding.frameContainer.visibility = View.GONE
              (activity as MyQuotesActivity).snack.dismiss()
            } else {
              (activity as MyQuotesActivity).snack.show()
            }
          } else {
            // Going back online only hides the no-network view; reloading is left to other events.
            binding.progressContainer.visibility = View.GONE
          }
        }
      }
    }
  }

  companion object {
    const val DEFAULT_INDEX = 0
    /**
     * Declared as an extension in the companion so it stays private yet reads the instance's
     * binding; INVISIBLE keeps the indicator's layout space.
     */
    private fun CancelledQuotesFragment.setProgressVisible(visible: Boolean) {
      binding.loadingIndicator.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
  }

  /**
   * Clears shown items first so old results do not stay on screen under a new query; an empty
   * adapter skips the clear.
   */
  internal fun fetchQuotes() {
    if (cancelledQuotesAdapter.itemCount > 0) {
      cancelledQuotesAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
    }
    viewModel.setStateEvent(
      GetStandards(
        searchValue,
        minPrice,
        maxPrice,
        catalogId,
        sortBy,
      )
    )
  }

  /**
   * Runs for every activity result, so returning from details also refreshes the list.
   */
  private fun fetchReceivedQuotes(result: ActivityResult) {
    // A catalogue picked in the catalogue list filters the quotes and shows on the sheet's commodity button.
    result.pickedCatalogue()?.let {
      catalogId = it._id
      catalogueDirectory = it.name
      btnCatalogue.text = catalogueDirectory
    }
    fetchQuotes()
  }

  /**
   * The quote's Id travels to the details screen under the "id" extra.
   */
  override fun openQuoteDetails(quote: SendQuoteDataItem) {
    val intent = Intent(requireContext(), QuoteCancelledDetailsActivity::class.java).putExtra("id", quote.Id)
    detailsLauncher.launch(intent)
  }
}
