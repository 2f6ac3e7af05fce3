/*
 * Handles clicks on the listings screen. Action 0 builds the filter bottom sheet and presets its
 * chips from the activity's sortBy and filterByStatus. It then wires the clear and apply buttons
 * to ClearFilterClickListener and ApplyFilterClickListener, which write the result back into those
 * same activity fields. The dialog's catalogue button gets an action-2 instance of this class,
 * which falls to the branch that launches CatalogueListActivity through activity.activityLauncher.
 * Action 1 only asks the view model to run its verification check.
 */
package com.sybelix.listing.ui.myListings

import android.content.Intent
import android.view.View
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import com.sybelix.listing.ui.marketplace.ChipResetClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView

// action 0 opens the filter dialog, 1 checks KYC and subscription before creating a listing, anything else opens the catalogue list
class MyListingsClickListener(private val activity: MyListingsActivity, private val action: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(action){
      0 -> {
        // Each click builds a fresh dialog and layout, so all chip state comes from the activity
        // fields, not from a previous dialog.
        val filterDialog = BottomSheetDialog(activity)
        // Inflated without a parent because setContentView attaches it to the dialog further down.
        val filterLayout = activity.layoutInflater.inflate(LayoutRes.dialog_my_listing_filter, null)

        val iv_cross = filterLayout.findViewById<ShapeableImageView>(IdRes.dialog_Close)
        val btn_clear_filter = filterLayout.findViewById<MaterialButton>(IdRes.btn_clear_filter)
        val btn_result = filterLayout.findViewById<MaterialButton>(IdRes.btn_result)
        val btnCatalogue = filterLayout.findViewById<MaterialButton>(IdRes.btn_commodity)
        // Pointing activity.btnCatalogue at this dialog's button lets the clear listener and other
        // activity code relabel the visible button. Restoring directoryLabel keeps a chosen
        // catalogue shown after reopening.
        activity.btnCatalogue = btnCatalogue as MaterialButton
        activity.btnCatalogue.text = activity.directoryLabel


        val chipGroupSortBy = filterLayout.findViewById<ChipGroup>(IdRes.chipGroupSortBy)
        val chipActive = filterLayout.findViewById<Chip>(IdRes.chipActive)
        val chipPendingVerification = filterLayout.findViewById<Chip>(IdRes.chipPendingVerification)
        val chipRejected = filterLayout.findViewById<Chip>(IdRes.chipRejected)
        val chipInactive = filterLayout.findViewById<Chip>(IdRes.chipInactive)

        // Mapping SortBy label to chip IDs
        val sortBy = when (activity.sortBy) {
          // Labels that match nothing, such as an empty sortBy, fall back to chipNewest.
          SortBy.NEWEST.label -> IdRes.chipNewest
          SortBy.A_TO_Z.label -> IdRes.chipNameAtoZ
          SortBy.Z_TO_A.label -> IdRes.chipNameZtoA
          SortBy.LOW_TO_HIGH.label -> IdRes.chipPriceLowtoHigh
          SortBy.HIGH_TO_LOW.label -> IdRes.chipPriceHightoLow
          SortBy.REVIEW.label -> IdRes.chipCustomerReview
          else -> IdRes.chipNewest
        }

        chipGroupSortBy.check(sortBy)

        // At most one status chip ends up checked. An unmatched status, such as the empty one left
        // by clearing, checks none, which the apply listener reads back as "".
        when (activity.filterByStatus) {
          "Active" -> {
            chipActive.isChecked = true
            chipPendingVerification.isChecked = false
            chipRejected.isChecked = false
            chipInactive.isChecked = false
          }

          "Pending Verification" -> {
            chipActive.isChecked = false
            chipPendingVerification.isChecked = true
            chipRejected.isChecked = false
            chipInactive.isChecked = false
          }

          "Rejected" -> {
            chipActive.isChecked = false
            chipPendingVerification.isChecked = false
            chipRejected.isChecked = true
            chipInactive.isChecked = false
          }

          "Inactive" -> {
            chipActive.isChecked = false
            chipPendingVerification.isChecked = false
            chipRejected.isChecked = false
            chipInactive.isChecked = true
          }
          else ->{
            chipActive.isChecked = false
            chipPendingVerification.isChecked = false
            chipRejected.isChecked = false
            chipInactive.isChecked = false
          }
        }

        activity.btnCatalogue.setOnClickListener(MyListingsClickListener(activity, 2))
        // Each status chip gets a ChipResetClickListener holding the other three chips and its own
        // number, 4 to 7.
        chipActive.setOnClickListener(ChipResetClickListener(chipPendingVerification, chipRejected, chipInactive, 4))
        chipPendingVerification.setOnClickListener(
            ChipResetClickListener(chipActive, chipRejected, chipInactive, 5))
        chipRejected.setOnClickListener(
          ChipResetClickListener(chipActive, chipPendingVerification, chipInactive, 6))
        chipInactive.setOnClickListener(
          ChipResetClickListener(chipActive, chipPendingVerification, chipRejected, 7))
        iv_cross.setOnClickListener(ActionClickListener(12, filterDialog, activity))

        btn_clear_filter.setOnClickListener(ClearFilterClickListener(activity, chipActive, chipPendingVerification, chipRejected, chipInactive, chipGroupSortBy, 0))
        // The apply listener receives the dialog so it can dismiss it after refreshing the
        // listings.
        btn_result.setOnClickListener(ApplyFilterClickListener(activity, chipActive, chipPendingVerification, chipRejected, chipInactive, chipGroupSortBy, filterDialog, 0))

        filterDialog.setCancelable(true)
        filterDialog.setContentView(filterLayout)
        // Starting in STATE_EXPANDED shows the whole sheet at once instead of its collapsed peek
        // height.
        filterDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        filterDialog.show()
      }

      1 -> {
        activity.viewModel.checkAadhaarVerification()
      }

      else -> {
        val intent = Intent(activity, CatalogueListActivity::class.java)
        // This branch serves action 2, the catalogue button inside the filter dialog, as well as
        // any other unlisted action.
        activity.activityLauncher.launch(intent)
      }
    }
  }

}
