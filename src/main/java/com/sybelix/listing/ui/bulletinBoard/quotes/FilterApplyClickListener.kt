/*
 * Applies the chip selections of a filter sheet to one of four list screens when its apply button
 * is clicked. Each constructor fills the same ten loosely typed slots and fixes a mode. onClick
 * switches on that mode and casts the slots back to the concrete fragment, filter data and dialog.
 * It then derives price bounds and a sort key from the checked chips, writes them into the
 * fragment and reloads it. Last, it closes the sheet and clears search focus. If the objects
 * passed in don't match the mode, the casts throw ClassCastException on click, not at
 * construction.
 */
package com.sybelix.listing.ui.bulletinBoard.quotes

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.ui.bulletinBoard.rfq.RFQFragment
import com.sybelix.listing.ui.marketplace.MarketplaceFragment
import com.sybelix.listing.ui.myRFQ.receivedRFQ.ReceivedRFQFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import filter.QuotesFilterData
import filter.RfqFilterData
import market.filter.MarketplaceFilterData

class FilterApplyClickListener: View.OnClickListener {
    private val priceGroup: ChipGroup
    private val firstChip: Chip
    private val fragment: Fragment
    private val secondChip: Chip
    /**
     * Held as Any because each mode stores a different type: QuotesFilterData, RfqFilterData or
     * MarketplaceFilterData.
     */
    private val filterData: Any
    private val thirdChip: Chip
    private val fourthChip: Chip
    private val sortGroup: ChipGroup
    /**
     * Typed as KeyEvent.Callback, a supertype of both Dialog and View, so it can hold a
     * BottomSheetDialog or, in the marketplace mode, a ChipGroup.
     */
    private val bottomDialog: KeyEvent.Callback
    /**
     * Picks the branch in onClick: 0 is quotes, 1 is the RFQ bulletin board and 2 is marketplace.
     * Every other value falls through to the received-RFQ branch.
     */
    private val mode: Int

    /**
     * The caller supplies the mode here; the branches for 0 and 1 cast fragment to QuotesFragment
     * or RFQFragment, so those two screens must pass the matching mode.
     */
    constructor(
        priceGroup: ChipGroup,
        firstChip: Chip,
        fragment: Fragment,
        secondChip: Chip,
        filterData: Any,
        thirdChip: Chip,
        fourthChip: Chip,
        sortGroup: ChipGroup,
        bottomDialog: BottomSheetDialog,
        mode: Int
    ) {
        this.priceGroup = priceGroup
        this.firstChip = firstChip
        this.fragment = fragment
        this.secondChip = secondChip
        this.filterData = filterData
        this.thirdChip = thirdChip
        this.fourthChip = fourthChip
        this.sortGroup = sortGroup
        this.bottomDialog = bottomDialog
        this.mode = mode
    }

    /**
     * Fixes mode 2. Its bottomDialog argument is a ChipGroup, which onClick reads as the sort
     * chips instead of dismissing it.
     */
    constructor(
        fragment: MarketplaceFragment,
        priceGroup: ChipGroup,
        sortGroup: ChipGroup,
        filterData: MarketplaceFilterData,
        firstChip: Chip,
        secondChip: Chip,
        thirdChip: Chip,
        fourthChip: Chip,
        bottomDialog: ChipGroup
    ) {
        this.priceGroup = priceGroup
        this.firstChip = firstChip
        this.fragment = fragment
        this.secondChip = secondChip
        this.filterData = filterData
        this.thirdChip = thirdChip
        this.fourthChip = fourthChip
        this.sortGroup = sortGroup
        this.bottomDialog = bottomDialog
        mode = 2
    }

    /**
     * Fixes mode 3, which onClick reaches through its final else.
     */
    constructor(
        firstChip: Chip,
        fragment: ReceivedRFQFragment,
        secondChip: Chip,
        thirdChip: Chip,
        fourthChip: Chip,
        priceGroup: ChipGroup,
        filterData: RfqFilterData,
        sortGroup: ChipGroup,
        bottomDialog: BottomSheetDialog
    ) {
        this.priceGroup = priceGroup
        this.firstChip = firstChip
        this.fragment = fragment
        this.secondChip = secondChip
        this.filterData = filterData
        this.thirdChip = thirdChip
        this.fourthChip = fourthChip
        this.sortGroup = sortGroup
        this.bottomDialog = bottomDialog
        mode = 3
    }

    override fun onClick(v: View?) {
        if (mode == 0) {
            val quotesFragment = fragment as QuotesFragment
            val quotesFilterData = filterData as QuotesFilterData
            val bottomSheetDialog = bottomDialog as BottomSheetDialog

            // With nothing checked, checkedChipId is View.NO_ID and findViewById returns null.
            // Null is not firstChip and matches none of the other chips, so the inner else clears
            // both bounds.
            val singleSelectedChip: Chip? = priceGroup.findViewById(priceGroup.checkedChipId)
            if (singleSelectedChip != firstChip) {
                // Buckets are fractions of maxPrice. With maxPrice 200, the second chip gives 0 to
                // 100, the third 100 to 150, and the fourth 150 with no upper bound. A null
                // maxPrice makes every derived bound null, though the second chip still sets
                // minPrice to 0.0.
                val maxPr = quotesFilterData.maxPrice
                if (singleSelectedChip == secondChip) {
                    quotesFragment.minPrice = 0.0
                    quotesFragment.maxPrice = (maxPr?.times(0.5))
                } else if (singleSelectedChip == thirdChip) {
                    quotesFragment.minPrice = (maxPr?.times(0.5))
                    quotesFragment.maxPrice = (maxPr?.times(0.75))
                } else if (singleSelectedChip == fourthChip) {
                    quotesFragment.minPrice = (maxPr?.times(0.75))
                    quotesFragment.maxPrice = null
                } else {
                    quotesFragment.minPrice = null
                    quotesFragment.maxPrice = null
                }
            } else {
                quotesFragment.minPrice = null
                quotesFragment.maxPrice = null
            }
            // Indexing checkedChipIds[0] needs at least one sort chip checked, or it throws
            // IndexOutOfBoundsException. chip9 and chip10 pick the two price orders, and any other
            // chip means NEWEST.
            val sortType =
                when (sortGroup.checkedChipIds[0]) {
                    R.id.chip9 -> SortBy.LOW_TO_HIGH
                    R.id.chip10 -> SortBy.HIGH_TO_LOW
                    else -> SortBy.NEWEST
                }
            // The fragment stores the SortBy label string, not the enum value.
            quotesFragment.sortBy = sortType.label
            // The reload runs once per apply, after the price bounds and sort are all written.
            quotesFragment.reloadQuotes()

            bottomSheetDialog.dismiss()
            CommonUtils.hideFragmentKeyboard(quotesFragment)
            quotesFragment.binding.inputSearchQuery.clearFocus()

        } else if (mode == 1) {
            // Uses the same price bucketing and sort mapping as the quotes branch, but for
            // RFQFragment, and it calls reloadBulletinBoard instead.
            val rfqFragment = fragment as RFQFragment
            val filterData = filterData as RfqFilterData
            val bottomSheetDialog = bottomDialog as BottomSheetDialog

            val singleSelectedChip: Chip? = priceGroup.findViewById(priceGroup.checkedChipId)
            if (singleSelectedChip != firstChip) {
                val maxPr = filterData.maxPrice
                if (singleSelectedChip == secondChip) {
                    rfqFragment.minPrice = 0.0
                    rfqFragment.maxPrice = (maxPr?.times(0.5))
                } else if (singleSelectedChip == thirdChip) {
                    rfqFragment.minPrice = (maxPr?.times(0.5))
                    rfqFragment.maxPrice = (maxPr?.times(0.75))
                } else if (singleSelectedChip == fourthChip) {
                    rfqFragment.minPrice = (maxPr?.times(0.75))
                    rfqFragment.maxPrice = null
                } else {
                    rfqFragment.minPrice = null
                    rfqFragment.maxPrice = null
                }
            } else {
                rfqFragment.minPrice = null
                rfqFragment.maxPrice = null
            }
            val sortType =
                when (sortGroup.checkedChipIds[0]) {
                    R.id.chip9 -> SortBy.LOW_TO_HIGH
                    R.id.chip10 -> SortBy.HIGH_TO_LOW
                    else -> SortBy.NEWEST
                }
            rfqFragment.sortBy = sortType.label
            rfqFragment.reloadBulletinBoard()

            bottomSheetDialog.dismiss()
            CommonUtils.hideFragmentKeyboard(rfqFragment)
            rfqFragment.binding.inputSearchQuery.clearFocus()
        } else if (mode == 2) {
            // Here the slots are used differently. priceGroup holds the unit chips, sortGroup the
            // price chips matched by resource id, and bottomDialog the sort chips. The four single
            // chips are rating options.
            val marketplaceFragment = fragment as MarketplaceFragment
            val marketplaceFilterData = filterData as MarketplaceFilterData
            val unitGroup = bottomDialog as ChipGroup

            // The layout's selectionRequired keeps one unit chip checked, so the chip is found.
            val selectedChip: Chip = priceGroup.findViewById(priceGroup.checkedChipId)
            // The unit is the checked chip's visible text, so changing a chip label changes the
            // value sent.
            marketplaceFragment.unit = selectedChip.text.toString()
            // Prices
            val singleSelectedChip: Int? = sortGroup.checkedChipIds[0]
            if (singleSelectedChip != R.id.chipAllPrices) {
                val maxPr = marketplaceFilterData.maxRange
                if (singleSelectedChip == R.id.chipPriceUnder) {
                    marketplaceFragment.minPrice = 0.0
                    marketplaceFragment.maxPrice = (maxPr?.times(0.5))
                } else if (singleSelectedChip == R.id.chipPriceBetween) {
                    marketplaceFragment.minPrice = (maxPr?.times(0.5))
                    marketplaceFragment.maxPrice = (maxPr?.times(0.75))
                } else if (singleSelectedChip == R.id.chipPriceOver) {
                    marketplaceFragment.minPrice = (maxPr?.times(0.75))
                    marketplaceFragment.maxPrice = null
                } else {
                    marketplaceFragment.minPrice = null
                    marketplaceFragment.maxPrice = null
                }
            } else {
                marketplaceFragment.minPrice = null
                marketplaceFragment.maxPrice = null
            }
            // Rating
            val ratingCount =
                when {
                    firstChip.isChecked -> "4"
                    secondChip.isChecked -> "3"
                    thirdChip.isChecked -> "2"
                    fourthChip.isChecked -> "1"
                    else -> "0"
                }
            marketplaceFragment.ratingCount = ratingCount
            // Each sort chip sets a field name and a sortDirection together. Direction 1 goes with
            // A-to-Z and low-to-high, and -1 with their reverses.
            val sortType =
                when (unitGroup.checkedChipIds[0]) {
                    R.id.chipNameAtoZ -> {
                        marketplaceFragment.sortDirection = 1
                        "name"
                    }
                    R.id.chipNameZtoA -> {
                        marketplaceFragment.sortDirection = -1
                        "name"
                    }
                    R.id.chipPriceLowtoHigh -> {
                        marketplaceFragment.sortDirection = 1
                        "price"
                    }
                    R.id.chipPriceHightoLow -> {
                        marketplaceFragment.sortDirection = -1
                        "price"
                    }
                    else -> {
                        marketplaceFragment.sortDirection = -1
                        "verifiedDate"
                    }
                }

            marketplaceFragment.sortBy = sortType
            marketplaceFragment.reloadListings()
            // Closes the fragment's own filterDialog, since bottomDialog holds a ChipGroup in this
            // mode.
            marketplaceFragment.filterDialog.dismiss()
            CommonUtils.hideFragmentKeyboard(marketplaceFragment)
            marketplaceFragment.binding.productSearchInput.clearFocus()
        } else {
            // Sets the status filter, price bucket and sort, then calls refreshList. Unlike the
            // other branches, it does not call hideFragmentKeyboard.
            val receivedRFQFragment = fragment as ReceivedRFQFragment
            val rfqFilterData = filterData as RfqFilterData
            val bottomSheetDialog = bottomDialog as BottomSheetDialog
            // The first checked status chip wins. With none checked the status is an empty string.
            val filterStatus: String =
                when {
                    firstChip.isChecked -> "Cancelled"
                    secondChip.isChecked -> "Responded"
                    thirdChip.isChecked -> "Rejected"
                    fourthChip.isChecked -> "Received"
                    else -> ""
                }
            receivedRFQFragment.filterByStatus = filterStatus

            // Prices
            val singleSelectedChip: Int? = priceGroup.checkedChipIds[0]
            if (singleSelectedChip != R.id.chipAllPrices) {
                val maxPr = rfqFilterData.maxPrice
                if (singleSelectedChip == R.id.chipPriceUnder) {
                    receivedRFQFragment.priceMin = 0.0
                    receivedRFQFragment.priceMax = (maxPr?.times(0.5))
                } else if (singleSelectedChip == R.id.chipPriceBetween) {
                    receivedRFQFragment.priceMin = (maxPr?.times(0.5))
                    receivedRFQFragment.priceMax = (maxPr?.times(0.75))
                } else if (singleSelectedChip == R.id.chipPriceOver) {
                    receivedRFQFragment.priceMin = (maxPr?.times(0.75))
                    receivedRFQFragment.priceMax = null
                } else {
                    receivedRFQFragment.priceMin = null
                    receivedRFQFragment.priceMax = null
                }
            } else {
                receivedRFQFragment.priceMin = null
                receivedRFQFragment.priceMax = null
            }
            // Maps all five sort chips, including the two name orders, to SortBy values.
            // Unrecognised ids fall back to NEWEST.
            val sortType =
                when (sortGroup.checkedChipIds[0]) {
                    R.id.chipNameAtoZ -> SortBy.A_TO_Z
                    R.id.chipNameZtoA -> SortBy.Z_TO_A
                    R.id.chipPriceLowtoHigh -> SortBy.LOW_TO_HIGH
                    R.id.chipPriceHightoLow -> SortBy.HIGH_TO_LOW
                    else -> SortBy.NEWEST
                }
            receivedRFQFragment.sortBy = sortType.label
            receivedRFQFragment.refreshList()
            bottomSheetDialog.dismiss()
            receivedRFQFragment.binding.searchInput.clearFocus()
        }
    }

}
