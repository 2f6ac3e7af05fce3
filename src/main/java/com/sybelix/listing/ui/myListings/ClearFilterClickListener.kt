/*
 * Resets the filter of MyListingsActivity (action 0) or of SentRFQFragment (any other action) and
 * reloads it. Both branches restore the default catalogue prompt, clear catalogue id and status,
 * and set sort to "Newest". They then mirror that state on the chips before reloading.
 */
package com.sybelix.listing.ui.myListings

import android.view.View
import com.sybelix.listing.R.id as IdRes
import app.resources6.StringResources
import com.sybelix.listing.ui.myRFQ.sentRFQ.SentRFQFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class ClearFilterClickListener(private val owner: Any, private val activeChip: Chip, private val pendingChip: Chip, private val rejectedChip: Chip, private val inactiveChip: Chip, private val sortGroup: ChipGroup, private val action: Int) : View.OnClickListener{
  override fun onClick(v: View?) {

    when(action) {
      0 -> {
        val activity = owner as MyListingsActivity

        val label = activity.getString(StringResources.choose_catalogue_directory)
        activity.directoryLabel = label
        activity.catalogId = ""
        activity.filterByStatus = ""
        activity.sortBy = "Newest"

        activity.btnCatalogue.text = label

        // Clearing leaves every status chip unchecked, matching the empty stored status.
        activeChip.isChecked = false
        pendingChip.isChecked = false
        rejectedChip.isChecked = false
        inactiveChip.isChecked = false

        // Selecting chipNewest matches sortBy "Newest", so reopening the dialog shows the same
        // sort.
        sortGroup.check(IdRes.chipNewest)

        activity.refreshListings()
      }
      else -> {
        val fragment = owner as SentRFQFragment

        val label = fragment.getString(StringResources.choose_catalogue_directory)
        fragment.catalogueLabel = label
        fragment.minPrice = null
        fragment.maxPrice = null
        fragment.catalogId = ""
        fragment.filterByStatus = ""
        fragment.sortBy = "Newest"

        fragment.btnCatalogue.text = label

        activeChip.isChecked = false
        pendingChip.isChecked = false
        rejectedChip.isChecked = false
        // Here the fourth chip is checked instead of cleared, marking it as this screen's default
        // status chip.
        inactiveChip.isChecked = true

        sortGroup.check(IdRes.chipNewest)

        // Reloads only after both the fields and the chips are reset.
        fragment.reloadSentRfq()
      }
    }
  }
}
