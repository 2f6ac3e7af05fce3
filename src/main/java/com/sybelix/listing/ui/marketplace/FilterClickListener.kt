/*
 * Turns taps on filter reset and apply buttons into state changes on the screen that owns the
 * list, then asks that screen for a fresh list. FilterClickListener puts every marketplace filter
 * on MarketplaceFragment back to its default. The other three listeners read the checked chips and
 * write status, price range and sort values into their fragment or activity before the reload call
 * reads them. The host's fields are the shared state, so the order is always assign first, then
 * reload. The quote and RFQ listeners use the same price-band and sort-chip mapping, and the three
 * sheet-based listeners dismiss their BottomSheetDialog after the request.
 */
package com.sybelix.listing.ui.marketplace

import android.view.View
import com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesFragment
import com.sybelix.listing.ui.myRFQ.sentRFQ.SentRFQFragment
import com.sybelix.qc.ui.businessUnits.BusinessUnitsActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.sybelix.listing.R.id as IdRes
import filter.QuotesFilterData
import filter.RfqFilterData

/**
 * Click handler for the marketplace reset action; it only writes defaults and never reads which
 * chips are checked.
 */
class    FilterClickListener(
    private val fragment: MarketplaceFragment,
    private val allUnitsChip: Chip,
    private val allPricesChip: Chip,
    private val firstRatingChip: Chip,
    private val secondRatingChip: Chip,
    private val thirdRatingChip: Chip,
    private val fourthRatingChip: Chip,
    private val sortChipGroup: ChipGroup
): View.OnClickListener {
    /**
     * Restores the catalogue, unit, price, rating and sort defaults on both the fragment fields
     * and the matching chips; reloadListings is the only step that fetches, so it must come after
     * every assignment.
     */
    override fun onClick(view: View?) {
        fragment.catalogId = ""
        // The label is stored on the fragment first, so the button text below shows the same
        // default prompt.
        fragment.catalogueLabel = fragment.getString(app.resources6.StringResources.choose_catalogue_directory)

        fragment.btnCatalogue.text = fragment.catalogueLabel

        fragment.unit = "All"
        allUnitsChip.isChecked = true

        fragment.minPrice = null
        fragment.maxPrice = null
        allPricesChip.isChecked = true

        // Rating is kept as a string, and "0" with all four rating chips unchecked is the state
        // with no rating filter.
        fragment.ratingCount = "0"
        firstRatingChip.isChecked = false
        secondRatingChip.isChecked = false
        thirdRatingChip.isChecked = false
        fourthRatingChip.isChecked = false
        // This direction and field pair is the sort state that goes with checking the Newest chip
        // on the next line.
        fragment.sortDirection = -1
        fragment.sortBy = "verifiedDate"
        sortChipGroup.check(IdRes.chipNewest)
        fragment.reloadListings()
    }
}
/**
 * Apply action for the received-quotes filter sheet; it copies the sheet's chip state into
 * ReceivedQuotesFragment.
 */
class QuoteFilerClickListener(
    private val binding: ReceivedQuotesFragment,
    private val cancelledChip: Chip,
    private val rejectedChip: Chip,
    private val receivedChip: Chip,
    private val chipGroup: ChipGroup,
    private val filterData: QuotesFilterData,
    private val sortChip: ChipGroup,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only one status is kept: the chips are tested in the order cancelled, rejected,
        // received, so cancelled wins if several are checked, and none checked gives the empty
        // string.
        binding.statusFilter = if (cancelledChip.isChecked) {
            "Cancelled"
        } else if (rejectedChip.isChecked) {
            "Rejected"
        } else if (receivedChip.isChecked) {
            "Received"

        } else {
            ""
        }
        // The layout's selectionRequired keeps one price chip checked, so [0] is always there.
        val checkedPriceChip = chipGroup.checkedChipIds[0]
        // Price bands are fractions of filterData.maxPrice. With maxPrice 200, under gives 0 to
        // 100, between gives 100 to 150, and over gives 150 with no upper bound. Any other id
        // clears both bounds, the same as All.
        when {
            checkedPriceChip == IdRes.chipAllPrices -> {
                binding.minPrice = null
                binding.maxPrice = null
            }

            checkedPriceChip == IdRes.chipPriceUnder -> {
                binding.minPrice = 0.0
                binding.maxPrice = (filterData.maxPrice) * 0.5

            }

            checkedPriceChip == IdRes.chipPriceBetween -> {
                binding.minPrice = filterData.maxPrice * 0.5
                binding.maxPrice = filterData.maxPrice * 0.75

            }

            checkedPriceChip == IdRes.chipPriceOver -> {

                binding.minPrice = filterData.maxPrice * 0.75
                binding.maxPrice = null
            }

            else -> {
                binding.minPrice = null
                binding.maxPrice = null
            }
        }
        // The layout's selectionRequired keeps one sort chip checked, so [0] is always there.
        val sortBy = sortChip.checkedChipIds[0]
        // An unrecognised sort chip id falls back to NEWEST, the same result as the Newest chip.
        val sortBy1: com.sybelix.listing.business.domain.utils.enums.SortBy = when {
            sortBy == IdRes.chipNewest -> {
                com.sybelix.listing.business.domain.utils.enums.SortBy.NEWEST
            }

            sortBy == IdRes.chipNameAtoZ -> {
                com.sybelix.listing.business.domain.utils.enums.SortBy.A_TO_Z
            }

            sortBy == IdRes.chipNameZtoA -> {
                com.sybelix.listing.business.domain.utils.enums.SortBy.Z_TO_A
            }

            sortBy == IdRes.chipPriceLowtoHigh -> {
                com.sybelix.listing.business.domain.utils.enums.SortBy.LOW_TO_HIGH
            }

            sortBy == IdRes.chipPriceHightoLow -> {
                com.sybelix.listing.business.domain.utils.enums.SortBy.HIGH_TO_LOW
            }

            else -> {
                com.sybelix.listing.business.domain.utils.enums.SortBy.NEWEST
            }
        }
        // The fragment stores the enum's label string, not the enum itself, and refreshQuotes runs
        // only after it is set.
        binding.sortBy = sortBy1.label
        binding.refreshQuotes()
        dialog.dismiss()
        // Focus leaves the fragment's search input only after the sheet has been dismissed.
        binding.binding.searchInput.clearFocus()

    }
}

/**
 * Apply action for the sent-RFQ filter sheet; it uses the same price and sort mapping as the
 * quotes listener but writes into SentRFQFragment and reloads through reloadSentRfq.
 */
class BottomSheetRfqListener(
    private val binding: SentRFQFragment,
    private val sentChip: Chip,
    private val respondedChip: Chip,
    private val rejectedChip: Chip,
    private val chipGroup: ChipGroup,
    private val filterData: RfqFilterData,
    private val sortChip: ChipGroup,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Sent is tested first, then responded, then rejected; the first checked chip wins, and
        // none checked yields the empty string.
        binding.filterByStatus = if (sentChip.isChecked) {
            "Sent"
        } else if (respondedChip.isChecked) {
            "Responded"
        } else if (rejectedChip.isChecked) {
            "Rejected"
        } else {
            ""
        }
        // The layout's selectionRequired keeps one price chip checked, so [0] is always there.
        val checkedPriceChip = chipGroup.checkedChipIds[0]
        // With filterData.maxPrice 80 the bands are 0 to 40, 40 to 60, and 60 upward; unknown ids
        // clear both bounds.
        when {
            checkedPriceChip == IdRes.chipAllPrices -> {
                binding.minPrice = null
                binding.maxPrice = null
            }

            checkedPriceChip == IdRes.chipPriceUnder -> {
                binding.minPrice = 0.0
                binding.maxPrice = (filterData.maxPrice) * 0.5

            }

            checkedPriceChip == IdRes.chipPriceBetween -> {
                binding.minPrice = filterData.maxPrice * 0.5
                binding.maxPrice = filterData.maxPrice * 0.75

            }

            checkedPriceChip == IdRes.chipPriceOver -> {

                binding.minPrice = filterData.maxPrice * 0.75
                binding.maxPrice = null
            }

            else -> {
                binding.minPrice = null
                binding.maxPrice = null
            }
        }
        // The layout's selectionRequired keeps one sort chip checked, so [0] is always there.
        val sortBy = sortChip.checkedChipIds[0]
        val sortBy1: com.sybelix.listing.business.domain.utils.enums.SortBy = when {
            sortBy == IdRes.chipNewest -> {
                com.sybelix.listing.business.domain.utils.enums.SortBy.NEWEST
            }

            sortBy == IdRes.chipNameAtoZ -> {
                com.sybelix.listing.business.domain.utils.enums.SortBy.A_TO_Z
            }

            sortBy == IdRes.chipNameZtoA -> {
                com.sybelix.listing.business.domain.utils.enums.SortBy.Z_TO_A
            }

            sortBy == IdRes.chipPriceLowtoHigh -> {
                com.sybelix.listing.business.domain.utils.enums.SortBy.LOW_TO_HIGH
            }

            sortBy == IdRes.chipPriceHightoLow -> {
                com.sybelix.listing.business.domain.utils.enums.SortBy.HIGH_TO_LOW
            }

            else -> {
                com.sybelix.listing.business.domain.utils.enums.SortBy.NEWEST
            }
        }

        // The label string is stored before reloadSentRfq reads the fragment's filter fields.
        binding.sortBy = sortBy1.label
        binding.reloadSentRfq()
        dialog.dismiss()
        binding.binding.searchInput.clearFocus()

    }
}
/**
 * Apply action for the business-units sheet; it writes status and sort settings onto
 * BusinessUnitsActivity and requests the list through its viewModel.
 */
class FilterClickListener2 (
    private val activity: BusinessUnitsActivity,
    private val activeChip: Chip,
    private val inactiveChip: Chip,
    private val newestChip: Chip,
    private val oldestChip: Chip,
    private val nameAscendingChip: Chip,
    private val nameDescendingChip: Chip,
    private val dialog: BottomSheetDialog
): View.OnClickListener {
    override fun onClick(view: View?) {

        // Active takes precedence over inactive, and neither checked yields the empty string.
        activity.filterStatus = if (activeChip.isChecked) {
             "Active"
        }
        else {
            if (inactiveChip.isChecked){
                 "Inactive"
            }
            else {
                 ""
            }
        }

        // When no sort chip is checked the previous sort settings are kept
        when {
          newestChip.isChecked -> {
              // Newest and name descending store -1, while oldest and name ascending store 1; each
              // is paired with the field name it sorts by.
              activity.pageNumber = -1
              activity.sortBy = "createdAt"

          }
            oldestChip.isChecked -> {
                activity.pageNumber = 1
                activity.sortBy = "createdAt"
            }
            nameAscendingChip.isChecked -> {
                activity.pageNumber = 1
                activity.sortBy = "name"
            }
            nameDescendingChip.isChecked -> {
                activity.pageNumber = -1
                activity.sortBy = "name"
            }

        }


        // Every argument, including the untouched searchQuery, is read back from the activity, so
        // the fields above must be assigned first.
        activity.viewModel.getBusinessUnitList(activity.filterStatus, activity.pageNumber, activity.sortBy, activity.searchQuery)

        // The sheet closes only after the list request has been made.
        dialog.dismiss()
    }
}
