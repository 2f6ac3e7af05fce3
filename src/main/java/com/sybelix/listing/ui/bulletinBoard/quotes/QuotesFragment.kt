/*
 * Shows a paged list of quotes and lets the user narrow it with a search box, a filter bottom
 * sheet, a location picker and a catalogue picker. Filter choices live in the fragment's own
 * fields. Apply, clear, search edits, catalogue results, resume and some network events end in
 * reloadQuotes(), which empties the adapter and sends GetQuotesList to BulletinBoardViewModel. A
 * SuccessState from mutableUpdateResult carries QuotesFilterData, whose maxPrice sets the price
 * bands of a freshly built sheet that opens preset from the current fields. Paged results arrive
 * through quotesPagingData, while adapter load states and view model events switch the progress
 * bar, empty views and no-network view.
 */
package com.sybelix.listing.ui.bulletinBoard.quotes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.databinding.FragmentQuotesBinding
import com.sybelix.listing.ui.bulletinBoard.BulletinBoardViewModel
import com.sybelix.listing.ui.bulletinBoard.NoNetworkViewHidden
import com.sybelix.listing.ui.bulletinBoard.NoNetworkViewVisibility
import com.sybelix.listing.ui.bulletinBoard.GetQuotesList
import com.sybelix.listing.ui.bulletinBoard.SetQuotesList
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.listing.ui.main.SharedLocationViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import emptystate.EmptyStateHelper
import filter.QuotesFilterData
import state.ErrorState
import state.LoadingState
import state.SuccessState

class QuotesFragment : QuotesHiltFragment(R.layout.fragment_quotes){
    /**
     * Bound in onViewCreated, so every method that touches views, reloadQuotes() included, must
     * run after it and while the view exists.
     */
    internal lateinit var binding : FragmentQuotesBinding
    /**
     * Reassigned each time a sheet is built, so it always refers to the latest sheet;
     * resultLauncher checks isInitialized before writing to it.
     */
    lateinit var bottomSheet: View
    internal val bulletinViewModel by viewModels<BulletinBoardViewModel>()
    internal lateinit var qAdapter: QuotesAdapter
    /**
     * Scoped to the activity, so the city set here is seen by other fragments of the same
     * activity.
     */
    internal val sharedLocationViewModel: SharedLocationViewModel by activityViewModels()
    private var catalogue: CatalogueList.Data? = null
    /**
     * Price bounds sent with every query; null means no bound on that side, and both null is the
     * first, unbounded price chip.
     */
    internal var minPrice: Double? = null
    internal var maxPrice: Double? = null
    /**
     * Holds the picked catalogue's _id and is sent as the catalogue filter; null sends no
     * catalogue filter.
     */
    internal var filterText: String? = null
    /**
     * Null means no location filter, and the sheet then shows the choose_location text.
     */
    internal var selectedLocation: String? = null
    /**
     * Only display text for the sheet's commodity button; the filter itself is filterText.
     */
    internal var selectedCommodity: String?=null
    internal var searchQuery: String = ""
    /**
     * Compared with SortBy labels when the sheet opens; text that matches none leaves chipNewest
     * checked.
     */
    internal var sortBy: String = "Newest"
    /**
     * Passed unchanged as the last argument of every GetQuotesList.
     */
    private val showTenResults =  "false"

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentQuotesBinding.bind(view)
        qAdapter = QuotesAdapter()
        binding.rvRfq.apply {
            adapter = qAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            // Spacing of 28 between quote rows.
            addItemDecoration(SpacingItemDecoration(28))
        }
        selectedCommodity =   getString(R.string.choose_catalogue_directory)
        // ErrorState shows a toast, SuccessState builds and opens the filter sheet, LoadingState
        // toggles the progress bar.
        bulletinViewModel.mutableUpdateResult.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorState -> {
                    // With no context the observer returns early and no toast is shown.
                    CommonUtils.showShortToast(context ?: return@observe, it.exception.message)
                }

                is SuccessState<*> -> {

                    // Every price band below is a fraction of this payload's maxPrice.
                    val quotesFilterData = it.data as QuotesFilterData
                    // Inflated anew for each success, so each sheet gets fresh views and
                    // listeners.
                    bottomSheet =
                        layoutInflater.inflate(R.layout.dialog_bottom_sheet_bulletinboard_filter, null)

                    BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
                        // Tapping outside does not close the sheet.
                        setCanceledOnTouchOutside(false)
                        setContentView(bottomSheet)
                        show()

                        val closeButton = bottomSheet.findViewById<ImageView>(R.id.close_iv)
                        val applyButton = bottomSheet.findViewById<MaterialButton>(R.id.btn_search_bulletin)
                        val selectLocationButton = bottomSheet.findViewById<MaterialButton>(R.id.btn_location)
                        val clearFilterButton= bottomSheet.findViewById<MaterialButton>(R.id.btn_clear_filter)
                        val chooseCommodityButton= bottomSheet.findViewById<MaterialButton>(R.id.btn_commodity)

                        val priceChipGroup = bottomSheet.findViewById<ChipGroup>(R.id.chip_group_price)
                        val sortChipGroup = bottomSheet.findViewById<ChipGroup>(R.id.chip_group_sort)

                        val chip0To20 = bottomSheet.findViewById<Chip>(R.id.chip4)
                        val chip20To50 = bottomSheet.findViewById<Chip>(R.id.chip5)
                        val chip50To100 = bottomSheet.findViewById<Chip>(R.id.chip6)
                        val chip100Plus = bottomSheet.findViewById<Chip>(R.id.chip7)

                        // With maxPrice 200 the chips read under 100, between 100 and 150, and
                        // over 150; toInt() drops fractions, so 75 gives 37 and 56.
                        chip20To50.text = getString(R.string.price_under, (quotesFilterData.maxPrice * 0.5).toInt())
                        chip50To100.text = getString(
                            R.string.price_between,
                            (quotesFilterData.maxPrice * 0.5).toInt(),
                            (quotesFilterData.maxPrice * 0.75).toInt()
                        )
                        chip100Plus.text = getString(R.string.price_over, (quotesFilterData.maxPrice * 0.75).toInt())

                        // selectedCommodity is null after a clear or after a catalogue result
                        // without a name, so the placeholder is shown then.
                        chooseCommodityButton.text = selectedCommodity ?: getString(R.string.choose_catalogue_directory)
                        selectLocationButton.text = selectedLocation ?: getString(R.string.choose_location)

                        // Turns the stored sort label back into its chip so the sheet reopens as
                        // last applied.
                        val sortChipId = when {
                            sortBy == SortBy.NEWEST.label -> R.id.chip8
                            sortBy == SortBy.LOW_TO_HIGH.label -> R.id.chip9
                            sortBy == SortBy.HIGH_TO_LOW.label -> R.id.chip10
                            else -> R.id.chipNewest
                        }
                        sortChipGroup.check(sortChipId)

                        // Bounds match exactly because apply stores the same products computed
                        // here: with maxPrice 200, minPrice 0.0 and maxPrice 100.0 check
                        // chip20To50. If the payload's maxPrice has changed since, no branch
                        // matches and the first chip is checked.
                        when {
                            minPrice == null && maxPrice == null -> {
                                chip0To20.isChecked = true
                            }
                            minPrice == 0.0 && maxPrice == (quotesFilterData.maxPrice * 0.5) -> {
                                chip20To50.isChecked = true
                            }
                            minPrice == (quotesFilterData.maxPrice * 0.5) && maxPrice == (quotesFilterData.maxPrice * 0.75) -> {
                                chip50To100.isChecked = true
                            }
                            minPrice == (quotesFilterData.maxPrice * 0.75) && maxPrice == null -> {
                                chip100Plus.isChecked = true
                            }
                            else -> {
                                chip0To20.isChecked = true
                            }
                        }

                        chooseCommodityButton.setOnClickListener(QuotesClickListener(this@QuotesFragment, 0))

                        selectLocationButton.setOnClickListener {
                            val locationFilterBottomSheetFragment = LocationFilterBottomSheetFragment()
                            locationFilterBottomSheetFragment.show(parentFragmentManager, "LocationFilterBottomSheetFragment")
                            // The listener is set on each click under the key "locationName",
                            // replacing any earlier one for that key. The picked location is only
                            // stored here; the list reloads when Apply is pressed.
                            setFragmentResultListener("locationName") { _, bundle ->
                                val location = bundle.getString("location")
                                selectedLocation = location
                                // A null location is shared as an empty string, but selectedLocation
                                // itself keeps the null.
                                sharedLocationViewModel.setCurrentCity(location ?: "")
                            }
                        }
                        // Close and apply buttons are null-checked before use; the other views are
                        // used directly.
                        if (closeButton != null) {
                            closeButton.setOnClickListener {
                                dismiss()
                            }
                        }
                        if (applyButton != null) {
                            applyButton.setOnClickListener {
                                // With no chip checked this is View.NO_ID, which falls into the
                                // else branches and clears both bounds.
                                val selectedPriceChipId = priceChipGroup.checkedChipId
                                // Example with maxPrice 200: chip50To100 gives minPrice 100.0 and
                                // maxPrice 150.0, chip100Plus gives 150.0 and no upper bound.
                                minPrice = when (selectedPriceChipId) {
                                    chip0To20.id -> null
                                    chip20To50.id -> 0.0
                                    chip50To100.id -> quotesFilterData.maxPrice * 0.5
                                    chip100Plus.id -> quotesFilterData.maxPrice * 0.75
                                    else -> null
                                }

                                maxPrice = when (selectedPriceChipId) {
                                    chip0To20.id -> null
                                    chip20To50.id -> quotesFilterData.maxPrice * 0.5
                                    chip50To100.id -> quotesFilterData.maxPrice * 0.75
                                    chip100Plus.id -> null
                                    else -> null
                                }

                                val selectedSortChipId = sortChipGroup.checkedChipId
                                // chipNewest and chip8 both map to NEWEST, so either chip gives
                                // the same query.
                                sortBy = when (selectedSortChipId) {
                                    R.id.chipNewest -> SortBy.NEWEST.label
                                    R.id.chip8 -> SortBy.NEWEST.label
                                    R.id.chip9 -> SortBy.LOW_TO_HIGH.label
                                    R.id.chip10 -> SortBy.HIGH_TO_LOW.label
                                    else -> SortBy.NEWEST.label
                                }

                                // Fields are updated before reloadQuotes() because the query is
                                // built from them.
                                reloadQuotes()
                                dismiss()
                            }
                        }
                        // Resets fields and the sheet's controls, then reloads at once while the
                        // sheet stays open.
                        clearFilterButton.setOnClickListener {
                            minPrice = null
                            maxPrice = null
                            selectedCommodity =  getString(R.string.choose_catalogue_directory)
                            selectedLocation = null
                            chooseCommodityButton.text = getString(R.string.choose_catalogue_directory)
                            selectLocationButton.text = getString(R.string.choose_location)
                            chip0To20.isChecked = true
                            sortBy = SortBy.NEWEST.label
                            sortChipGroup.check(R.id.chip8)
                            filterText = null
                            selectedCommodity = null
                            reloadQuotes()
                        }
                    }
                }
                is LoadingState -> {
                    // The progress bar follows the view model's loading flag.
                    showProgress(it.isLoading)
                }
            }
        }

        // Called again on each new PagingData below, as well as here.
        setAdapterListener()
        bulletinViewModel.quotesPagingData.observe(viewLifecycleOwner) {
            setAdapterListener()
            // Tied to the view's lifecycle, so submission stops when the view is destroyed.
            qAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            showProgress(false)
        }
        CommonUtils.collectLatestFlowInFragment(this,bulletinViewModel.eventFlow) { event ->
            when (event) {
                is NoNetworkViewVisibility -> {
                    if (event.isVisible) {
                        // The full-screen no-network view shows only over an empty list; with
                        // items already on screen the activity's snack is shown instead.
                        if (qAdapter.itemCount < 1) {
                            binding.noNetworkView.isVisible = true
                            binding.emptyView.isVisible = false
                            binding.emptyViewSearch.isVisible = false
                            (activity as ListingMainActivity).snack.dismiss()
                        } else {
                            (activity as ListingMainActivity).snack.show()
                        }
                    } else {
                        binding.noNetworkView.isVisible = false
                    }
                }
                is NoNetworkViewHidden-> {
                    // Reloads only when nothing is shown, so a loaded list is not cleared once the
                    // network returns.
                    if(qAdapter.itemCount<1){
                        reloadQuotes()
                    }
                }
                is SetQuotesList -> {}
            }
        }
        binding.imageView4.setOnClickListener(QuotesClickListener(this, 2))

        binding.inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search,0,0,0)

        // Three exception views are inflated up front and all hidden until load states or events
        // show them; only the search one gets a message.
        EmptyStateHelper.inflateExceptionView(ExceptionItems.EMPTY.label,layoutInflater,binding.emptyView,"")
        EmptyStateHelper.inflateExceptionView(ExceptionItems.NO_NETWORK.label,layoutInflater,binding.noNetworkView,"")
        EmptyStateHelper.inflateExceptionView(ExceptionItems.EMPTY.label,layoutInflater,binding.emptyViewSearch,getString(
            R.string.text_no_search_result_found
        ))

        binding.emptyView.isVisible = false
        binding.noNetworkView.isVisible = false
        binding.emptyViewSearch.isVisible = false
        
        binding.inputSearchQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit stores the text and reloads, so each keystroke empties the list and sends
            // a new query.
            override fun afterTextChanged(s: Editable?) {
                searchQuery = s?.toString() ?: ""
                reloadQuotes()
            }
        })
        // Returning false lets the field still handle the touch; the touch hides the keyboard and
        // sends SearchBulletinBoard with the current text.
        binding.inputSearchQuery.setOnTouchListener { _, _ ->
            binding.inputSearchQuery.clearFocus()
            binding.inputSearchQuery.clearFocus()
            CommonUtils.hideSoftInput(requireContext(),true,view.rootView)
            bulletinViewModel.setStateEvent(SearchBulletinBoard(searchQuery))
            false
        }

    }
    /**
     * Maps the refresh state to the progress bar and shows errors as a toast.
     */
    private fun setAdapterListener() {
        CommonUtils.collectLatestFlowInFragment(this,qAdapter.loadStateFlow) { loadStates ->
            when (val loadState = loadStates.refresh) { // switch between paging states
                is LoadState.NotLoading -> showProgress(false)
                is LoadState.Loading -> showProgress(true)
                is LoadState.Error -> {
                    showProgress(false)
                    activity?.let { Toast.makeText(it, loadState.error.message, Toast.LENGTH_SHORT).show() }
                }
            }

            // check if all pages are loaded without errors
            if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                // The empty view shows only when the source refresh has finished and no more pages
                // can be appended, with zero items; for example, a query that returns nothing at
                // all.
                if (qAdapter.itemCount < 1) {
                    binding.emptyView.isVisible = true
                } else {
                    binding.emptyView.isVisible = false
                }
            } else {
                // While loading, or while more pages may still come, the empty view stays hidden.
                binding.emptyView.isVisible = false
            }
        }
    }

    private fun showProgress(show: Boolean) {
        // isInvisible keeps the bar's layout space, so the screen does not shift when it toggles.
        binding.progressBar.isInvisible = !show
    }
    /**
     * Registered as a property, so the launcher is created with the fragment, before it starts.
     */
    internal val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // The catalogue list answers 1100 with the picked catalogues under "Catalogue"; the first
        // one filters the quotes and shows on the open sheet's commodity button.
        if (result.resultCode == 1100) {
            @Suppress("DEPRECATION")
            catalogue = result.data?.getParcelableArrayListExtra<CatalogueList.Data>("Catalogue")?.firstOrNull()
            // With no catalogue returned this becomes null, which drops the catalogue filter.
            filterText = catalogue?._id
            selectedCommodity = catalogue?.name
            // Skipped when no sheet has been built yet, since the button lives only in a sheet's
            // views.
            if (::bottomSheet.isInitialized) bottomSheet.findViewById<MaterialButton>(R.id.btn_commodity).text = selectedCommodity ?: getString(R.string.choose_catalogue_directory)
            reloadQuotes()
        }
    }
    /**
     * Needs qAdapter and viewLifecycleOwner, so it may only run after onViewCreated while the view
     * exists.
     */
    internal fun reloadQuotes(){
        if (qAdapter.itemCount > 0){
            // Clears old rows so results from the previous filters do not show while the new query
            // loads.
            qAdapter.submitData(viewLifecycleOwner.lifecycle,PagingData.empty())
        }
        bulletinViewModel.setStateEvent(
            GetQuotesList(
                minPrice,
                maxPrice,
                bulletinViewModel.businessId,
                searchQuery,
                filterText,
                selectedLocation,
                sortBy,
                showTenResults
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Each resume requests the list again with the current filters.
        reloadQuotes()
        binding.inputSearchQuery.clearFocus()
    }

}
