/*
 * Handles the apply and reset buttons of several filter screens, choosing what to do from the
 * action number fixed at construction. The three constructors fill the same eight loosely typed
 * fields. Depending on the screen, a field can hold a chip, a chip group, a dialog or filter data,
 * and each branch of onClick casts them back to what its constructor stored. Actions 1, 2 and 4
 * put a quotes or RFQ fragment back to its default filter and reload it. Actions 3 and 0 read the
 * checked chips into status, price and sort on SentQuotesFragment or MyListingsActivity, reload
 * and dismiss the dialog, and any other action hands everything to
 * MyBusinessesActivity.onCheckBoxClick. An owner that does not match the action fails with a
 * ClassCastException at the first cast.
 */
package com.sybelix.listing.ui.myListings

import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.sybelix.listing.R.id as IdRes
import app.resources6.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.ui.myQuotes.cancelledQuotes.CancelledQuotesFragment
import com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesFragment
import com.sybelix.listing.ui.myQuotes.sentQuotes.SentQuotesFragment
import com.sybelix.listing.ui.myRFQ.receivedRFQ.ReceivedRFQFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import filter.QuotesFilterData

class ApplyFilterClickListener : View.OnClickListener {
  private val owner: Any
  private val activeChip: CheckBox
  private val pendingChip: CheckBox
  /**
   * Typed as Any because constructor 3 stores QuotesFilterData here rather than a chip.
   */
  private val rejectedChip: Any
  private val inactiveChip: View
  private val sortGroup: View
  /**
   * Holds a bottom sheet dialog, an "all" chip or, on the fallback path, a MyBusinessesActivity;
   * Android's Dialog, View and Activity all implement KeyEvent.Callback, so each fits.
   */
  private val filterDialog: KeyEvent.Callback
  private val action: Int

  /**
   * Used by action 0 and by the fallback branch, which expect a BottomSheetDialog or a
   * MyBusinessesActivity respectively in filterDialog.
   */
  constructor(owner: KeyEvent.Callback, activeChip: CheckBox, pendingChip: CheckBox, rejectedChip: CheckBox, inactiveChip: CheckBox, sortGroup: View, filterDialog: Any, action: Int) {
    this.action = action
    this.owner = owner
    this.activeChip = activeChip
    this.pendingChip = pendingChip
    this.rejectedChip = rejectedChip
    this.inactiveChip = inactiveChip
    this.sortGroup = sortGroup
    this.filterDialog = filterDialog as KeyEvent.Callback
  }

  // The sixth chip is the one that is checked again when the filter is cleared
  constructor(owner: Fragment, activeChip: Chip, pendingChip: Chip, rejectedChip: Chip, inactiveChip: Chip, allChip: Chip, sortGroup: ChipGroup, action: Int) {
    // Feeds the reset actions 1, 2 and 4, which read filterDialog back as the "all" chip and
    // sortGroup as the sort chips.
    this.action = action
    this.owner = owner
    this.activeChip = activeChip
    this.pendingChip = pendingChip
    this.rejectedChip = rejectedChip
    this.inactiveChip = inactiveChip
    this.filterDialog = allChip
    this.sortGroup = sortGroup
  }

  /**
   * The action is always 3. The arguments are stored across from their names: rejectedChip fills
   * pendingChip, priceGroup fills sortGroup, filterData fills rejectedChip and the sort group
   * fills inactiveChip.
   */
  constructor(sentChip: Chip, owner: SentQuotesFragment, rejectedChip: Chip, priceGroup: ChipGroup, filterData: QuotesFilterData, sortGroup: ChipGroup, filterDialog: BottomSheetDialog) {
    this.action = 3
    this.activeChip = sentChip
    this.owner = owner
    this.pendingChip = rejectedChip
    this.sortGroup = priceGroup
    this.rejectedChip = filterData
    this.inactiveChip = sortGroup
    this.filterDialog = filterDialog
  }


  override fun onClick(v: View?) {
    when(action) {
      1 -> {
        val fragment = owner as CancelledQuotesFragment
        val activeChip = activeChip as Chip
        val pendingChip = pendingChip as Chip
        val rejectedChip = rejectedChip as Chip
        val inactiveChip = inactiveChip as Chip
        val allChip = filterDialog as Chip
        val sortGroup = sortGroup as ChipGroup
        // The default prompt string goes both into the stored directory and onto the catalogue
        // button, so both show no catalogue chosen.
        val label = fragment.getString(StringResources.choose_catalogue_directory)
        fragment.catalogueDirectory = label
        fragment.searchValue= ""
        fragment.minPrice = null
        fragment.maxPrice = null
        fragment.catalogId = ""
        fragment.sortBy = "Newest"

        fragment.btnCatalogue.text = label

        activeChip.isChecked = false
        pendingChip.isChecked = false
        rejectedChip.isChecked = false
        inactiveChip.isChecked = false
        allChip.isChecked = true

        // Checking chipNewest keeps the sort chips in step with the "Newest" sortBy set above.
        sortGroup.check(IdRes.chipNewest)

        fragment.fetchQuotes()
      }
      2 -> {
        val fragment = owner as ReceivedQuotesFragment
        val activeChip = activeChip as Chip
        val pendingChip = pendingChip as Chip
        val rejectedChip = rejectedChip as Chip
        val inactiveChip = inactiveChip as Chip
        val allChip = filterDialog as Chip
        val sortGroup = sortGroup as ChipGroup
        val label = fragment.getString(StringResources.choose_catalogue_directory)
        // Unlike action 1, this branch also clears statusFilter, and it does not touch
        // searchValue.
        fragment.catalogueLabel = label
        fragment.minPrice = null
        fragment.maxPrice = null
        fragment.catalogId = ""
        fragment.statusFilter = ""
        fragment.sortBy = "Newest"

        fragment.btnCatalogue.text = label

        activeChip.isChecked = false
        pendingChip.isChecked = false
        rejectedChip.isChecked = false
        inactiveChip.isChecked = false
        allChip.isChecked = true

        sortGroup.check(IdRes.chipNewest)

        fragment.refreshQuotes()
      }
      3 -> {
        val fragment = owner as SentQuotesFragment
        val activeChip = activeChip as Chip
        val pendingChip = pendingChip as Chip
        val rejectedChip = rejectedChip as QuotesFilterData
        val inactiveChip = inactiveChip as ChipGroup
        val sortGroup = sortGroup as ChipGroup
        val filterDialog = filterDialog as BottomSheetDialog

        // The first checked chip wins: the sent chip maps to "Sent" and the rejected chip (stored
        // in pendingChip) to "Rejected". With neither checked the status is empty.
        when {
          activeChip.isChecked -> fragment.filterByStatus = "Sent"
          pendingChip.isChecked -> fragment.filterByStatus = "Rejected"
          else -> fragment.filterByStatus = ""
        }

        // sortGroup holds the price chips here, inactiveChip the sort chips
        when(sortGroup.checkedChipIds[0]){
          // Only the first checked price chip is read, and at least one must be checked or the
          // index fails. "All prices" and unknown ids both clear the two bounds.
          IdRes.chipAllPrices -> {
            fragment.minPrice = null
            fragment.maxPrice = null
          }
          IdRes.chipPriceUnder -> {
            fragment.minPrice = 0.0
            // Price bands are fractions of maxPrice; with maxPrice 200 the bands are 0–100,
            // 100–150 and from 150 up.
            fragment.maxPrice = rejectedChip.maxPrice * 0.5
          }
          IdRes.chipPriceBetween -> {
            fragment.minPrice = 0.5 * rejectedChip.maxPrice
            fragment.maxPrice = rejectedChip.maxPrice * 0.75
          }
          // Leaves the upper bound open, so with maxPrice 200 this band starts at 150 with no top.
          IdRes.chipPriceOver -> {
            fragment.minPrice = rejectedChip.maxPrice * 0.75
            fragment.maxPrice = null
          }
          else -> {
            fragment.minPrice = null
            fragment.maxPrice = null
          }

        }

        // The sort chips here have no customer-review option, and any unmatched id falls back to
        // NEWEST.
        fragment.sortBy = when(inactiveChip.checkedChipIds[0]){
          IdRes.chipNameAtoZ -> SortBy.A_TO_Z.label
          IdRes.chipNameZtoA -> SortBy.Z_TO_A.label
          IdRes.chipPriceLowtoHigh -> SortBy.LOW_TO_HIGH.label
          IdRes.chipPriceHightoLow -> SortBy.HIGH_TO_LOW.label
          else -> SortBy.NEWEST.label
        }

        // The quotes are reloaded with the new fields before the dialog is dismissed and the
        // search box gives up focus.
        fragment.reloadQuotes()
        filterDialog.dismiss()
        fragment.binding.searchInput.clearFocus()
      }

      4 -> {
        val fragment = owner as ReceivedRFQFragment
        val activeChip = activeChip as Chip
        val pendingChip = pendingChip as Chip
        val rejectedChip = rejectedChip as Chip
        val inactiveChip = inactiveChip as Chip
        val allChip = filterDialog as Chip
        val sortGroup = sortGroup as ChipGroup
        val label = fragment.getString(StringResources.choose_catalogue_directory)
        fragment.catalogueLabel = label
        // This fragment names its bounds priceMin and priceMax, but they are reset to null just as
        // in the other reset branches.
        fragment.priceMin = null
        fragment.priceMax = null
        fragment.catalogId = ""
        fragment.filterByStatus = ""
        fragment.sortBy = "Newest"

        fragment.btnCatalogue.text = label

        activeChip.isChecked = false
        pendingChip.isChecked = false
        rejectedChip.isChecked = false
        inactiveChip.isChecked = false
        allChip.isChecked = true

        sortGroup.check(IdRes.chipNewest)

        fragment.refreshList()
      }

      0 -> {
        val activity = owner as MyListingsActivity
        val activeChip = activeChip as Chip
        val pendingChip = pendingChip as Chip
        val rejectedChip = rejectedChip as Chip
        val inactiveChip = inactiveChip as Chip
        val sortGroup = sortGroup as ChipGroup
        val filterDialog = filterDialog as BottomSheetDialog

        // The checks run in order, so if several status chips were checked, Active beats Pending
        // Verification, which beats Rejected, which beats Inactive.
        activity.filterByStatus = if (activeChip.isChecked) "Active"
        else if (pendingChip.isChecked) "Pending Verification"
        else if (rejectedChip.isChecked) "Rejected"
        else if (inactiveChip.isChecked) "Inactive"
        else ""

        // The layout's selectionRequired keeps one sort chip checked, so [0] is always there.
        activity.sortBy = when (sortGroup.checkedChipIds[0]) {
          IdRes.chipNameAtoZ -> SortBy.A_TO_Z.label
          IdRes.chipNameZtoA -> SortBy.Z_TO_A.label
          IdRes.chipPriceLowtoHigh -> SortBy.LOW_TO_HIGH.label
          IdRes.chipPriceHightoLow -> SortBy.HIGH_TO_LOW.label
          IdRes.chipCustomerReview -> SortBy.REVIEW.label
          else -> SortBy.NEWEST.label
        }

        // Refreshes, closes the sheet, then hides the keyboard and clears search focus so the
        // keyboard does not reappear over the list.
        activity.refreshListings()
        filterDialog.dismiss()
        CommonUtils.hideActivityKeyboard(activity)
        activity.binding.searchInput.clearFocus()
      }

      else -> {
        // Passes the fields back in constructor-1 order together with the clicked view, casting
        // each to the type onCheckBoxClick takes.
        MyBusinessesActivity.onCheckBoxClick(
          owner as CheckBox,
          activeChip,
          pendingChip,
          rejectedChip as CheckBox,
          inactiveChip as CheckBox,
          sortGroup as CheckBox,
          filterDialog as MyBusinessesActivity,
          v
        )
      }
    }
  }
}
