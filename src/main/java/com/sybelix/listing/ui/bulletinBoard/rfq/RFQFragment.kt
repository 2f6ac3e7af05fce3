/*
 * Shows a paged list of RFQs for the view model's businessId and lets the user narrow it through a
 * filter bottom sheet. The filter choices live in this fragment's fields. reloadBulletinBoard
 * packs them into a GetRFQList event, the view model answers through rfqPagingData, and the
 * adapter's load states drive the progress bar and the empty view. Tapping the filter icon sends
 * GetRFQFilterData, and a SuccessState on mutableActionResult builds a fresh sheet whose price
 * chips are scaled from the returned maxPrice. Commodity and location picks return through
 * filterLauncher, which updates the fields and the open sheet and then reloads, while network
 * events toggle the no-network view or the host's snackbar.
 */
package com.sybelix.listing.ui.bulletinBoard.rfq

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.project.sybelix.ui.subscriptions.showErrorDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.ui.bulletinBoard.BulletinBoardViewModel
import com.sybelix.listing.ui.bulletinBoard.GetRFQList
import com.sybelix.listing.ui.bulletinBoard.NoNetworkViewShown
import com.sybelix.listing.ui.bulletinBoard.NoNetworkViewVisibility
import com.sybelix.listing.ui.bulletinBoard.GetRFQFilterData
import com.sybelix.listing.ui.bulletinBoard.SetRFQList
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.listing.ui.main.SharedLocationViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRFQBinding
import emptystate.EmptyStateHelper
import filter.RfqFilterData
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.StringResources
import com.sybelix.listing.R.style as StyleRes
import state.ErrorState
import state.LoadingState
import state.SuccessState

@AndroidEntryPoint
class RFQFragment : HiltRfqFragment(LayoutRes.fragment_r_f_q) {

    /**
     * Scoped to this fragment, so filter data, paging and events belong to this screen, while the
     * location view model below is shared with the host activity.
     */
    internal val bulletinViewModel: BulletinBoardViewModel by viewModels()
    internal lateinit var binding: FragmentRFQBinding
    private lateinit var rAdapter: RfqAdapter
    internal val sharedLocationViewModel: SharedLocationViewModel by activityViewModels()

    /**
     * Holds the most recently inflated filter sheet. Each SuccessState replaces it, and
     * filterLauncher checks isInitialized before writing to it.
     */
    lateinit var bottomSheet: View

    /**
     * Current filter state, read by every GetRFQList this fragment sends. A null price means no
     * bound on that side, and both are set only from the price chips or cleared to null.
     */
    internal var minPrice: Double? = null
    internal var maxPrice: Double? = null
    internal var selectedCategories: ArrayList<String>? = null
    internal var selectedLocation: String? = null
    internal var selectedCommodity: String? = null
    /**
     * Starts as the string "Newest" and is rewritten from the sort chips when Search is tapped.
     */
    internal var sortBy: String = "Newest"
    internal var searchQuery = ""
    /**
     * Sent unchanged with every request, as a string rather than a Boolean.
     */
    private val showTenResults = "false"

    // The progress bar keeps its space in the layout while hidden
    private fun showProgressBar(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRFQBinding.bind(view)
        with(binding) {
            rAdapter = RfqAdapter()

            // Places the search icon at the start of the input; a 0 means no drawable on that
            // side.
            inputSearchQuery.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_search, 0, 0, 0)

            // Fills the empty and no-network containers with their exception layouts once and then
            // hides both, so later load states and network events only flip their visibility.
            EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label, layoutInflater, emptyView, "")
            EmptyStateHelper.showExceptionView(ExceptionItems.NO_NETWORK.label, layoutInflater, noNetworkView, "")
            emptyView.visibility = View.GONE
            noNetworkView.visibility = View.GONE

            // Starts as the default prompt, so the commodity button shows the prompt until a
            // catalogue is picked; Clear sets it to null, which the sheet renders as the same
            // prompt.
            selectedCommodity =
                getString(StringResources.choose_catalogue_directory)
            inputSearchQuery.addTextChangedListener(
                SearchTextWatcher(
                    10, this@RFQFragment, binding
                )
            )
            inputSearchQuery.setOnTouchListener(
                ClearButtonTouchListener(
                    9,
                    binding,
                    this@RFQFragment)

            )
            rvRfq.adapter = rAdapter
            rvRfq.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            rvRfq.addItemDecoration(
                SpacingItemDecoration(
                    28
                )
            )
            // One LiveData carries loading, errors and filter data, and only a SuccessState opens
            // the sheet.
            bulletinViewModel.mutableActionResult.observe(
                viewLifecycleOwner
            ) {
                when (it) {
                    is LoadingState -> {
                        showProgressBar(it.isLoading)
                    }

                    is ErrorState -> {
                        // Skips the toast when the fragment is no longer attached to a context.
                        val view = context ?: return@observe
                        view.showShortToast(it.exception.message)
                    }

                    is SuccessState<*> -> {

                        // Every SuccessState on this LiveData must carry RfqFilterData, because
                        // any other payload makes this cast throw ClassCastException.
                        val rfqFilterData = it.data as RfqFilterData
                        // A new sheet and a new dialog are built on every SuccessState. With a
                        // null parent, no container supplies layout params for the sheet's root.
                        bottomSheet = layoutInflater.inflate(
                            LayoutRes.dialog_bottom_sheet_bulletinboard_filter,
                            null,
                            false
                        )
                        val dialog = BottomSheetDialog(
                            requireContext(),
                            StyleRes.BottomSheetDialogTheme
                        )
                        // Taps outside do not dismiss it. Of the sheet's own buttons, only the
                        // close icon and Search dismiss it.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setContentView(bottomSheet)
                        dialog.show()

                        val iv_close_bottom_sheet = bottomSheet.findViewById<ImageView>(IdRes.close_iv)
                        val btnSearchBulletin =
                            bottomSheet.findViewById<MaterialButton>(IdRes.btn_search_bulletin)
                        val btnLocation = bottomSheet.findViewById<MaterialButton>(IdRes.btn_location)

                        val btnClearFilter = bottomSheet.findViewById<MaterialButton>(IdRes.btn_clear_filter)
                        val btnCommodity = bottomSheet.findViewById<MaterialButton>(IdRes.btn_commodity)
                        val chipGroup = bottomSheet.findViewById<ChipGroup>(IdRes.chip_group_price)
                        val chipSort = bottomSheet.findViewById<ChipGroup>(IdRes.chip_group_sort)
                        val chipAll = bottomSheet.findViewById<Chip>(IdRes.chip4)
                        val chipUnder100 = bottomSheet.findViewById<Chip>(IdRes.chip5)
                        val chip100To500 = bottomSheet.findViewById<Chip>(IdRes.chip6)
                        val chipAbove500 = bottomSheet.findViewById<Chip>(IdRes.chip7)

                        // The price tiers split at half and three quarters of the returned
                        // maxPrice, truncated to Int for display. With maxPrice 1000, the chips
                        // read under 500, 500 to 750, and over 750.
                        chipUnder100.text = getString(StringResources.price_under , (rfqFilterData.maxPrice * 0.5).toInt())
                        chip100To500.text = getString(StringResources.price_between , (rfqFilterData.maxPrice * 0.5).toInt(), (rfqFilterData.maxPrice * 0.75).toInt())
                        chipAbove500.text = getString(StringResources.price_over , (rfqFilterData.maxPrice * 0.75).toInt())

                        // A null commodity or location shows the default prompt text.
                        btnCommodity.text = selectedCommodity ?: getString(StringResources.choose_catalogue_directory)
                        btnLocation.text = selectedLocation ?: getString(StringResources.choose_location)
                        // Maps the stored sortBy label to a chip id, and any other value checks
                        // chipNewest.
                        chipSort.check(when (sortBy) {
                            SortBy.NEWEST.label -> IdRes.chip8
                            SortBy.LOW_TO_HIGH.label -> IdRes.chip9
                            SortBy.HIGH_TO_LOW.label -> IdRes.chip10
                            else -> IdRes.chipNewest
                        })

                        // Restores the price chip by recomputing the same products from maxPrice,
                        // so a match needs the same maxPrice as when the search ran. With maxPrice
                        // 1000, min 500.0 and max 750.0 check the middle chip, and any other
                        // combination falls back to All.
                        when {
                            minPrice == null && maxPrice == null -> chipAll.isChecked = true
                            minPrice == 0.0 && maxPrice == (rfqFilterData.maxPrice * 0.5) -> chipUnder100.isChecked = true
                            minPrice == (rfqFilterData.maxPrice * 0.5) && maxPrice == (rfqFilterData.maxPrice * 0.75) -> chip100To500.isChecked = true
                            minPrice == (rfqFilterData.maxPrice * 0.75) && maxPrice == null -> chipAbove500.isChecked = true

                            else -> chipAll.isChecked = true
                        }

                        // Both buttons use RfqClickListener with this fragment, told apart only by
                        // the second argument, 1 or 2.
                        btnCommodity.setOnClickListener(RfqClickListener(this@RFQFragment, 1))

                        btnLocation.setOnClickListener(RfqClickListener(this@RFQFragment, 2))

                        // Safe calls here, so a missing close or search view leaves that button
                        // without a handler instead of throwing.
                        iv_close_bottom_sheet?.setOnClickListener {
                            dialog.dismiss()
                        }

                        btnSearchBulletin?.setOnClickListener {
                            // The bounds come from whichever price chip is checked when Search is
                            // tapped, and All or no checked chip gives null for both, dropping the
                            // price filter. With maxPrice 1000, the middle chip gives 500.0 to
                            // 750.0 and the top chip gives 750.0 with no upper bound.
                            val minPriceval = when (chipGroup.checkedChipId) {
                                chipUnder100.id -> 0.0
                                chip100To500.id -> rfqFilterData.maxPrice * 0.5
                                chipAbove500.id -> rfqFilterData.maxPrice * 0.75
                                else -> null // All prices or manual price input
                            }

                            val maxPriceval = when (chipGroup.checkedChipId) {
                                chipUnder100.id -> rfqFilterData.maxPrice * 0.5
                                chip100To500.id -> rfqFilterData.maxPrice * 0.75
                                chipAbove500.id -> null // No max for price above
                                else -> null // All prices or manual price input
                            }
                            minPrice = minPriceval
                            maxPrice = maxPriceval

                            // A missing or unrecognised sort chip falls back to NEWEST.
                            sortBy = when (chipSort.checkedChipId) {
                                IdRes.chip8 -> SortBy.NEWEST.label
                                IdRes.chip9 -> SortBy.LOW_TO_HIGH.label
                                IdRes.chip10 -> SortBy.HIGH_TO_LOW.label
                                else -> SortBy.NEWEST.label
                            }

                            // The sheet closes before the request is sent. Search text, categories
                            // and location come from the fragment's fields, not from the sheet's
                            // controls.
                            dialog.dismiss()

                            bulletinViewModel.setStateEvent(
                                GetRFQList(
                                    lowestPrice = minPrice,
                                    higestPrice = maxPrice,
                                    businessId = bulletinViewModel.businessId,
                                    searchValue = searchQuery,
                                    catalog = selectedCategories,
                                    location = selectedLocation,
                                    sortBy = sortBy,
                                    showTenResults = showTenResults
                                )
                            )

                        }
                        // Resets the sheet's controls and the stored filters but leaves the sheet
                        // open.
                        btnClearFilter.setOnClickListener {
                            btnCommodity.text = getString(StringResources.choose_catalogue_directory) // Reset selected text to default
                            btnLocation.text = getString(StringResources.choose_location) // Reset selected location text
                            chipAll.isChecked = true
                            chipSort.check(IdRes.chip8)

                            minPrice = null
                            maxPrice = null
                            searchQuery = ""
                            sortBy = "Newest"

                            // The request carries no filters, not the fields. The selections are
                            // cleared only after this request is sent, which still produces an
                            // unfiltered request.
                            bulletinViewModel.setStateEvent(GetRFQList(null, null, bulletinViewModel.businessId, null, null, null, null, showTenResults))

                            selectedCommodity = null
                            selectedLocation = null
                            selectedCategories = null
                        }
                    }
                }
            }

            // The refresh state drives the progress bar, and a refresh error also opens an error
            // dialog on the host activity.
            collectLatestFlowInFragment(
                rAdapter.loadStateFlow
            ) { loadState ->
                when (loadState.refresh) {
                    is LoadState.Loading -> showProgressBar(true)
                    is LoadState.Error -> {
                        showProgressBar(false)
                        // The dialog is skipped when the fragment has no activity.
                        activity?.let { activity ->
                            (loadState.refresh as LoadState.Error).showErrorDialog(
                                activity
                            )
                        }
                    }

                    is LoadState.NotLoading -> {
                        showProgressBar(false)
                    }
                }

                // Shows the empty view only when the source refresh finished, no further pages
                // will append and the adapter holds no rows, so a list still loading or holding
                // rows keeps it hidden.
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && rAdapter.itemCount < 1) {
                    emptyView.visibility = View.VISIBLE
                } else {
                    emptyView.visibility = View.GONE
                }
            }

            bulletinViewModel.rfqPagingData.observe(
                viewLifecycleOwner
            ) {
                // Each new PagingData replaces the adapter's content, tied to the view lifecycle.
                // The bar is hidden at once, and the refresh state above can show it again while
                // the data loads.
                rAdapter.submitData(
                    viewLifecycleOwner.lifecycle,
                    it
                )
                showProgressBar(false)
            }
            // SetRFQList needs no action here, because the list arrives through rfqPagingData.
            collectLatestFlowInFragment(bulletinViewModel.eventFlow) {
                when (it) {
                    is SetRFQList -> {

                    }

                    is NoNetworkViewShown -> {
                        // Refetches only when nothing is shown, so a list that already has rows is
                        // not cleared.
                        if (rAdapter.itemCount < 1) {
                            reloadBulletinBoard()
                        }
                    }

                    is NoNetworkViewVisibility -> {
                        // An empty list gets the full no-network view and the host's snackbar is
                        // dismissed, while a list with rows keeps them and shows the snackbar
                        // instead. Both branches require the host to be ListingMainActivity, or
                        // the cast throws.
                        if (it.isVisible) {
                            if (rAdapter.itemCount < 1) {
                                noNetworkView.visibility = View.VISIBLE
                                emptyView.visibility = View.GONE
                                (activity as ListingMainActivity).snack.dismiss()
                            } else {
                                (activity as ListingMainActivity).snack.show()
                            }
                        } else {
                            noNetworkView.visibility = View.GONE
                        }
                    }
                }
            }

            // Sends the current search text with the request, and the sheet opens only when the
            // view model then posts a SuccessState.
            ivFilterBulletinboard.setOnClickListener {
                bulletinViewModel.setStateEvent(GetRFQFilterData(searchQuery))
            }
        }
    }

    /**
     * Refetches the board with the stored filters. It is called on resume, after a picker result,
     * and when a no-network event finds the list empty.
     */
    internal fun reloadBulletinBoard() {
        if (rAdapter.itemCount > 0) {
            // Clears the old rows first so stale results don't stay visible while the new query
            // loads, and skips this when the list is already empty.
            rAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())

        }
        bulletinViewModel.setStateEvent(
            GetRFQList(
                lowestPrice = minPrice,
                higestPrice = maxPrice,
                businessId = bulletinViewModel.businessId,
                searchValue = searchQuery,
                catalog = selectedCategories,
                location = selectedLocation,
                sortBy = sortBy,
                showTenResults = showTenResults
            )
        )
    }

    companion object {
        const val INDEX = 0
    }

    override fun onResume() {
        super.onResume()
        // Refetches with the stored filters every time the fragment resumes, then removes focus
        // from the search box.
        reloadBulletinBoard()
        binding.inputSearchQuery.clearFocus()
    }


    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    internal val filterLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // The catalogue list answers 1100 with the picked catalogues under "Catalogue" (the first
        // one filters the board), the location chooser 1200 with the city under "CITY"; each shows
        // on its button of the open sheet, and the sheet's price and sort stay as they are.
        if (result.resultCode == 1100) {
            @Suppress("DEPRECATION")
            val picked = result.data?.getParcelableArrayListExtra<CatalogueList.Data>("Catalogue")?.firstOrNull()
            // An empty or missing list leaves both values null, which drops the category filter
            // and brings back the prompt text.
            selectedCategories = picked?.let { arrayListOf(it._id) }
            selectedCommodity = picked?.name
            // Updates the commodity button of the most recent sheet even if it has been dismissed,
            // and does nothing when no sheet was ever opened.
            if (::bottomSheet.isInitialized) bottomSheet.findViewById<MaterialButton>(IdRes.btn_commodity).text = selectedCommodity ?: getString(StringResources.choose_catalogue_directory)
        } else if (result.resultCode == 1200) {
            // A missing CITY extra sets the location to null, which clears that filter.
            selectedLocation = result.data?.getStringExtra("CITY")
            if (::bottomSheet.isInitialized) bottomSheet.findViewById<MaterialButton>(IdRes.btn_location).text = selectedLocation ?: getString(StringResources.choose_location)
        }
        // Runs for every result code, including a cancel, so returning from either picker always
        // refetches with the current fields.
        reloadBulletinBoard()
    }

}
