/*
 * Shows a paged list of marketplace listings narrowed by the filter fields kept on this fragment:
 * sort, rating, price bounds, catalogue, location, unit and product name. reloadListings packs
 * those fields into a GetMarketList event for the view model, and the PagingData it publishes on
 * marketListLiveData goes to the adapter. The adapter's load states drive the progress bar and the
 * empty view. Each SuccessState on singleResultLiveData builds a new filter bottom sheet whose
 * chips are pre-selected from the current fields, and the sheet's listeners receive this fragment
 * and its chips. City changes from the shared view model and view-model events (open RFQ screen,
 * reload when empty, show a notice dialog) also come into this fragment.
 */
package com.sybelix.listing.ui.marketplace

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.SpacingItemDecoration
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.business.domain.utils.showLongToast
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.ui.activities.address.myaddress.ClearButtonTouchListener
import com.sybelix.common.ui.activities.address.myaddress.SearchTextWatcher
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.bulletinBoard.quotes.FilterApplyClickListener
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.DismissDialogClickListener
import com.sybelix.listing.ui.createRFQ.CreateRFQActivity
import com.sybelix.listing.ui.main.SharedLocationViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import databinding.MarketplaceBinding
import emptystate.EmptyStateHelper
import app.res2.DrawableResources
import market.filter.MarketplaceFilterData
import app.resources6.DrawableIds
import com.sybelix.listing.R.layout as LayoutIds
import app.resources6.StringResources
import com.sybelix.listing.R.style as StyleIds
import com.sybelix.listing.R.id as ViewIds
import state.ErrorState
import state.LoadingState
import state.SuccessState

class MarketplaceFragment : BaseMarketplaceFragment(LayoutIds.fragment_marketplace),
    MarketplaceCallback {
    companion object {
        /**
         * Zero is the lower price bound of the "under" chip and also the item-count threshold in
         * reloadListings.
         */
        const val INITIAL_VALUE = 0
    }

    private val TAG = "MarketplaceFragment"

    internal lateinit var binding: MarketplaceBinding
    /**
     * Only -1 and 1 are recognised by the sort chip mapping; together with sortBy, any pair it
     * does not know is reset to -1 and "verifiedDate" when the filter sheet is built.
     */
    internal var sortDirection = -1
    /**
     * Assigned only when a filter SuccessState arrives; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var filterDialog: BottomSheetDialog
    /**
     * Always refers to the catalogue button of the most recently built sheet, whose text starts as
     * catalogueLabel.
     */
    internal lateinit var btnCatalogue: MaterialButton
    internal var sortBy = "verifiedDate"
    /**
     * Holds "0" to "4": each of "1" to "4" checks its own star chip when the sheet opens, and any
     * other value, including "0", leaves all four unchecked.
     */
    internal var ratingCount = "0"
    /**
     * A null bound means no limit on that side, and both null selects the "All prices" chip.
     */
    internal var minPrice: Double? = null
    internal var maxPrice: Double? = null
    /**
     * Starts empty, then takes the navigation argument, which is replaced in turn by a catalogue
     * handed over through the shared view model.
     */
    internal var catalogId = ""
    /**
     * This is also the first text on the location button; only a non-empty city from the shared
     * view model replaces it.
     */
    internal var location = "All India"
    internal var unit = "All"
    internal var productName = ""
    internal var catalogueLabel = ""
    internal var locationLabel = ""

    /**
     * Scoped to this fragment, so its filter data and paging stream are dropped with it.
     */
    internal val marketplaceViewModel: MarketplaceViewModel by viewModels()
    /**
     * Scoped to the activity, so the chosen city and a handed-over catalogue are shared with other
     * fragments of the same host.
     */
    private val sharedLocationViewModel: SharedLocationViewModel by activityViewModels()
    /**
     * Registered in a field initializer so the registration happens while the fragment is being
     * created, as the result API requires; a chosen city flows into cityLiveData, whose observer
     * below reloads the list.
     */
    internal val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // The location chooser answers 1200 with the chosen city under "CITY".
        if (result.resultCode == 1200) result.data?.getStringExtra("CITY")?.let { sharedLocationViewModel.setCurrentCity(it) }
    }

    private lateinit var businessListingPagingAdapter: MarketplaceAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the host to be an AppCompatActivity: another host makes the cast fail, and a
        // detached fragment makes the non-null assertion throw.
        val back = (activity as AppCompatActivity?)!!
        back.supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        setHasOptionsMenu(true)

        binding = MarketplaceBinding.bind(view)
        // catalogId starts from the navigation argument and may be overridden just below.
        val args: MarketplaceFragmentArgs by navArgs()
        catalogId = args.selectedcatalogue
        val cropId = args.selectedcatalogue

        businessListingPagingAdapter = MarketplaceAdapter(this)
        // Default catalogue text, replaced only when the shared view model carries a catalogue.
        catalogueLabel = getString(StringResources.choose_catalogue_directory)

        binding.apply {
            // The catalogue handed over through the shared view model wins over the navigation
            // argument and is cleared after use, so a later view creation does not apply it again.
            if (sharedLocationViewModel.catalogId.isNotEmpty()) {
                catalogueLabel = sharedLocationViewModel.catalogueName
                catalogId = sharedLocationViewModel.catalogId
                sharedLocationViewModel.catalogId = ""
                sharedLocationViewModel.catalogueName = ""
            }
            // Progress and the empty view both start hidden; the load-state collector below turns
            // them on when needed.
            showProgress(false)
            binding.emptyView.isVisible = false

            btnLocation.text = location

            // The empty view's content is filled once here, and after that only its visibility
            // changes.
            EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label, layoutInflater, emptyView, "")

            recyclerViewListing.apply {
                adapter = businessListingPagingAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(SpacingItemDecoration(28))
            }

            productSearchInput.setCompoundDrawablesWithIntrinsicBounds(
                DrawableResources.ic_search,
                0,
                0,
                0
            );
            // The search watcher and the clear-button touch listener both receive this fragment
            // and the binding, with the same first argument 14.
            productSearchInput.addTextChangedListener(SearchTextWatcher(14, this@MarketplaceFragment, binding))
            productSearchInput.setOnTouchListener(
                ClearButtonTouchListener(
                    14,
                    binding,
                    this@MarketplaceFragment
                )
            );

            // One listener class serves several views, told apart by the integer: 0 for the filter
            // button and 1 for the location button here, 2 and 3 for the catalogue button and
            // close icon inside the sheet.
            marketFilter.setOnClickListener(MarketplaceClickListener(this@MarketplaceFragment, 0))
            btnLocation.setOnClickListener(MarketplaceClickListener(this@MarketplaceFragment, 1))

            // Every emission puts its value on the button, even an empty one, but only a non-empty
            // city replaces location. The list reloads either way: for example "" leaves location
            // at "All India" and reloads. LiveData replays its latest value to a new observer, so
            // an already chosen city also causes a reload when the view is created.
            sharedLocationViewModel.cityLiveData.observe(viewLifecycleOwner) { selected ->
                btnLocation.text = selected
                if (selected.isNotEmpty()) {
                    location = selected
                    locationLabel = selected
                }
                reloadListings()
            }

            // Errors show their message, or the exception's text when the message is null; loading
            // toggles the progress bar; success builds the filter sheet.
            marketplaceViewModel.singleResultLiveData.observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is ErrorState -> requireContext().showShortToast(resource.exception.message ?: resource.exception.toString())
                    is LoadingState -> showProgress(resource.isLoading)
                    is SuccessState -> {
                        // The success payload must be MarketplaceFilterData, or this cast throws
                        // ClassCastException.
                        val filterData = resource.data as MarketplaceFilterData
                        val initialValue = INITIAL_VALUE
                        // A new dialog and sheet are built on every success, replacing the field,
                        // so chip state comes only from the fragment's fields and not from an
                        // earlier sheet.
                        filterDialog = BottomSheetDialog(requireContext())
                        val sheet =
                            layoutInflater.inflate(LayoutIds.dialog_marketplace_filter, null)
                        val llSeeMore = sheet.findViewById<LinearLayout>(ViewIds.llSeeMore)
                        val tvSeeMoreOrLess =
                            sheet.findViewById<MaterialTextView>(ViewIds.tvSeeMoreOrLess)
                        val ivClose = sheet.findViewById<ShapeableImageView>(ViewIds.dialog_Close)
                        val btnClearFilter =
                            sheet.findViewById<MaterialButton>(ViewIds.btn_clear_filter)
                        val btnResult = sheet.findViewById<MaterialButton>(ViewIds.btn_result)
                        btnCatalogue = sheet.findViewById(ViewIds.btn_commodity)
                        val chipGroupUnit = sheet.findViewById<ChipGroup>(ViewIds.chipGroupChooseUnit)
                        val chipGroupPrice = sheet.findViewById<ChipGroup>(ViewIds.chipGroupPrice)
                        val chipGroupSort = sheet.findViewById<ChipGroup>(ViewIds.chipGroupSort)
                        val chipAllPrices = sheet.findViewById<Chip>(ViewIds.chipAllPrices)
                        val chipPriceUnder = sheet.findViewById<Chip>(ViewIds.chipPriceUnder)
                        val chipPriceBetween = sheet.findViewById<Chip>(ViewIds.chipPriceBetween)
                        val chipPriceOver = sheet.findViewById<Chip>(ViewIds.chipPriceOver)
                        val chip4star = sheet.findViewById<Chip>(ViewIds.chip4Up)
                        val chip3star = sheet.findViewById<Chip>(ViewIds.chip3Up)
                        val chip2star = sheet.findViewById<Chip>(ViewIds.chip2Up)
                        val chip1star = sheet.findViewById<Chip>(ViewIds.chip1Up)

                        //Catalogue label
                        btnCatalogue.text = catalogueLabel

                        //Set all units
                        val chipAll = layoutInflater.inflate(
                            LayoutIds.chip_unit_template,
                            null
                        ) as Chip
                        // The "All" chip is added first and checked before the unit chips are
                        // added; a unit chip is checked as well when its element equals unit.
                        chipAll.text = "All"
                        chipGroupUnit.addView(chipAll)
                        chipAll.isChecked = true
                        filterData.units.forEach { element ->
                            val chip = layoutInflater.inflate(
                                LayoutIds.chip_unit_template,
                                null
                            ) as Chip
                            chip.text = element.toString()
                            chip.isChecked = unit == element
                            chipGroupUnit.addView(chip)
                        }

                        //Set prices
                        val highPrice = filterData.maxRange
                        // Price chips are matched by exact Double equality against fractions of
                        // maxRange. With maxRange 1000: 0.0 and 500.0 selects "under", 500.0 and
                        // 750.0 selects "between", and 750.0 with no upper bound selects "over".
                        // Any other pair, such as 100.0 and 200.0, falls back to "All prices".
                        if (minPrice == null && maxPrice == null)
                            chipAllPrices.isChecked = true
                        else if (minPrice == initialValue.toDouble() && maxPrice == highPrice * 0.5)
                            chipPriceUnder.isChecked = true
                        else if (minPrice == highPrice * 0.5 && maxPrice == highPrice * 0.75)
                            chipPriceBetween.isChecked = true
                        else if (minPrice == highPrice * 0.75 && maxPrice == null)
                            chipPriceOver.isChecked = true
                        else
                            chipAllPrices.isChecked = true

                        // Each known rating checks its chip and unchecks the other three
                        // explicitly, so exactly one or none is checked.
                        when (ratingCount) {
                            "1" -> {
                                chip1star.isChecked = true
                                chip2star.isChecked = false
                                chip3star.isChecked = false
                                chip4star.isChecked = false
                            }
                            "2" -> {
                                chip2star.isChecked = true
                                chip1star.isChecked = false
                                chip3star.isChecked = false
                                chip4star.isChecked = false
                            }
                            "3" -> {
                                chip3star.isChecked = true
                                chip1star.isChecked = false
                                chip2star.isChecked = false
                                chip4star.isChecked = false

                            }
                            "4" -> {
                                chip4star.isChecked = true
                                chip3star.isChecked = false
                                chip1star.isChecked = false
                                chip2star.isChecked = false
                            }
                            else -> {
                                chip1star.isChecked = false
                                chip2star.isChecked = false
                                chip3star.isChecked = false
                                chip4star.isChecked = false
                            }
                        }

                        // These click handlers keep the four rating chips mutually exclusive by
                        // hand: a click unchecks the other three and leaves the clicked chip to
                        // its own toggle, so clicking a checked chip leaves no rating chosen.
                        chip4star.setOnClickListener {
                            chip1star.isChecked = false
                            chip2star.isChecked = false
                            chip3star.isChecked = false
                        }
                        chip3star.setOnClickListener {
                            chip1star.isChecked = false
                            chip2star.isChecked = false
                            chip4star.isChecked = false
                        }
                        chip2star.setOnClickListener {
                            chip1star.isChecked = false
                            chip3star.isChecked = false
                            chip4star.isChecked = false
                        }
                        chip1star.setOnClickListener {
                            chip2star.isChecked = false
                            chip3star.isChecked = false
                            chip4star.isChecked = false
                        }

                        //Set initial sort
                        chipGroupSort.check(
                            when (sortBy to sortDirection) {
                                "verifiedDate" to -1 -> ViewIds.chipNewest
                                "price" to -1 -> ViewIds.chipPriceHightoLow
                                "price" to 1 -> ViewIds.chipPriceLowtoHigh
                                "name" to -1 -> ViewIds.chipNameZtoA
                                "name" to 1 -> ViewIds.chipNameAtoZ
                                else -> {
                                    // Resetting here changes the fragment's sort fields as soon as
                                    // the sheet opens, before any filter is applied, so the next
                                    // reload sorts by newest.
                                    sortDirection = -1; sortBy = "verifiedDate"
                                    ViewIds.chipNewest
                                }
                            }
                        )

                        // Labels truncate to whole numbers while the matching above uses unrounded
                        // values. With maxRange 999 the labels read 499 and 749, but the stored
                        // bounds would be 499.5 and 749.25.
                        chipPriceUnder.text =
                            getString(StringResources.price_under, (highPrice * 0.5).toInt())
                        chipPriceBetween.text =
                            getString(
                                StringResources.price_between,
                                (highPrice * 0.5).toInt(),
                                (highPrice * 0.75).toInt()
                            )
                        chipPriceOver.text =
                            getString(StringResources.price_over, (highPrice * 0.75).toInt())

                        btnCatalogue.setOnClickListener(MarketplaceClickListener(this@MarketplaceFragment, 2))
                        ivClose.setOnClickListener(MarketplaceClickListener(this@MarketplaceFragment, 3))

                        // The clear button receives the default chips (all units, all prices, the
                        // four rating chips) and the sort group.
                        btnClearFilter.setOnClickListener(
                            FilterClickListener(
                                this@MarketplaceFragment,
                                chipAll,
                                chipAllPrices,
                                chip4star,
                                chip3star,
                                chip2star,
                                chip1star,
                                chipGroupSort
                            )
                        )

                        // The apply button receives the unit, price and sort groups, the rating
                        // chips and filterData, which carries the maxRange the price chips were
                        // built from.
                        btnResult.setOnClickListener(
                            FilterApplyClickListener(
                                this@MarketplaceFragment,
                                chipGroupUnit,
                                chipGroupPrice,
                                filterData,
                                chip4star,
                                chip3star,
                                chip2star,
                                chip1star,
                                chipGroupSort
                            )
                        )

                        filterDialog.setCancelable(true)
                        filterDialog.setContentView(sheet)
                        // Opened fully expanded so that the whole sheet, including the apply and
                        // clear buttons, is visible without dragging.
                        filterDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        filterDialog.show()
                    }
                }
            }

            // Each new PagingData replaces the adapter's content, tied to the view lifecycle so
            // submission stops when the view is destroyed.
            marketplaceViewModel.marketListLiveData.observe(viewLifecycleOwner) { pagingData ->
                businessListingPagingAdapter.submitData(
                    viewLifecycleOwner.lifecycle, pagingData
                )
            }

            // Only the refresh state drives the progress bar; append and prepend loads do not show
            // it. A refresh error shows its message as a long toast.
            collectLatestFlowInFragment(this@MarketplaceFragment, businessListingPagingAdapter.loadStateFlow) { adapterState ->

                when (val state = adapterState.refresh) {
                    is LoadState.Loading -> {
                        showProgress(true)
                    }
                    is LoadState.Error -> {
                        showProgress(false)
                        activity?.showLongToast(state.error.message)

                    }
                    is LoadState.NotLoading -> {
                        showProgress(false)
                    }
                }
                // Show the empty view once loading has finished without any items
                val isEmptyList =
                    adapterState.source.refresh is LoadState.NotLoading &&
                            adapterState.append.endOfPaginationReached &&
                            businessListingPagingAdapter.itemCount < 1

                // For example, a first load that returns no items and no further pages shows the
                // empty view; any item or pending page hides it.
                if (isEmptyList) {
                    binding.emptyView.isVisible = true
                } else {
                    binding.emptyView.isVisible = false
                }

            }

            collectLatestFlowInFragment(
                this@MarketplaceFragment,
                marketplaceViewModel.eventFlow
            ) { data ->
                when (data) {
                    is NavigateToRFQAction -> {
                        // The selected listing id is passed to the RFQ screen under
                        // "BUSINESS_LISTING_ID".
                        val intent = Intent(activity, CreateRFQActivity::class.java).apply {
                            putExtra("BUSINESS_LISTING_ID", data.businessListId)
                        }
                        startActivity(intent)
                    }
                    is ContentViewVisibility -> {
                        // Reloads only when nothing is listed, so a visible list is not cleared
                        // and fetched again.
                        if (businessListingPagingAdapter.itemCount < 1)
                            reloadListings()
                    }
                    is ProgressViewVisibility -> {
                        // Shows a non-cancellable notice with a business icon, title and warning
                        // text, which only its done button can dismiss.
                        val dialogBuilder =
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                StyleIds.MaterialAlertDialog_Rounded
                            )
                        val dialog = dialogBuilder.create()
                        val dialogView = LayoutInflater.from(requireContext())
                            .inflate(LayoutIds.dialog_success, null)
                        dialog.setView(dialogView)
                        dialog.setCancelable(false)
                        // The dialog's views exist only after show(), which is why the lookups
                        // below come after it; each non-null assertion throws if dialog_success
                        // lacks that id.
                        dialog.show()
                        val dialogIcon = dialog.findViewById<CircleImageView>(ViewIds.dialogIcon)!!
                        dialogIcon.setImageDrawable(
                            resources.getDrawable(
                                DrawableIds.ic_circle_business_dialog,
                                null
                            )
                        )
                        val dialogTitle =
                            dialog.findViewById<MaterialTextView>(ViewIds.dialogTitle)!!
                        dialogTitle.text =
                            getString(StringResources.text_self_business_listing)
                        val dialogDescription =
                            dialog.findViewById<MaterialTextView>(ViewIds.dialogDescription)!!
                        dialogDescription.text =
                            getString(StringResources.text_rfq_click_warning)
                        val button = dialog.findViewById<MaterialButton>(ViewIds.dialogButton)!!
                        button.text = getString(StringResources.text_done)
                        button.setOnClickListener(
                            DismissDialogClickListener(
                                dialog, 14
                            )
                        )
                    }
                }
            }
        }
    }

    private fun showProgress(visibleProgress: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the views around it
        // do not shift when it toggles.
        binding.progressBar.visibility = if (visibleProgress) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Builds a new query from every filter field; the results come back through
     * marketListLiveData. It is called by the city observer and the empty-list event, and as an
     * internal method it can also be called from other classes in the module.
     */
    internal fun reloadListings() {
        // When the adapter holds items, old results are cleared first so they are not shown under
        // the new filters while the next page loads; an already empty adapter is left alone.
        if (businessListingPagingAdapter.itemCount > INITIAL_VALUE) {
            businessListingPagingAdapter.submitData(
                viewLifecycleOwner.lifecycle,
                PagingData.empty()
            )
        }
        marketplaceViewModel.setStateEvent(
            GetMarketList(
                sortOrder = sortDirection,
                sortBy = sortBy,
                ratingCount = ratingCount,
                lowestPrice = minPrice,
                highestPrice = maxPrice,
                catalogId = catalogId,
                location = location,
                unit = unit,
                productName = productName
            )
        )
    }
}
