/*
 * Handles a click in one of two ways, chosen by the mode given at construction: 0 opens
 * AddBusinessUnitActivity, and any other value opens a bottom-sheet filter dialog. The dialog's
 * status and sort chips are pre-checked from the activity's filterStatus, pageNumber and sortBy.
 * They are then handed, together with the dialog, to separate listeners for close, clear and
 * result. Every click inflates and shows a new dialog.
 */
package com.sybelix.qc.ui.businessUnits

import android.content.Intent
import android.view.View
import com.sybelix.qc.R
import com.sybelix.common.business.domain.utils.DialogButtonClickListener
import com.sybelix.listing.ui.marketplace.FilterClickListener2
import com.sybelix.listing.ui.myQuotes.sentQuotes.ChipUncheckClickListener
import com.sybelix.listing.ui.orders.OrderActionClickListener
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView

/// mode = [0]    :  Add BusinessUnit
///        [else] :  Filter button
class BusinessUnitsClickListener(val activity: BusinessUnitsActivity,val mode : Int): View.OnClickListener{
    /**
     * The clicked view v is ignored, because the action depends only on mode.
     */
    override fun onClick(v: View?) {
        when(mode){
            0   -> {
                activity.startActivity(Intent(activity, AddBusinessUnitActivity::class.java))
            }
            else ->     {
                val dialog = BottomSheetDialog(activity)
                val contentView =
                    activity.layoutInflater.inflate(R.layout.filter_business_unit, null)
                val closeBtn = contentView.findViewById<ShapeableImageView>(R.id.dialog_Close)
                val clearFilter = contentView.findViewById<MaterialButton>(R.id.btn_clear_filter) //clear_filter
                val resultBtn = contentView.findViewById<MaterialButton>(R.id.btn_result) //result_btn
                val chipGroup = contentView.findViewById<ChipGroup>(R.id.chipGroup)
                val chipSort1 = contentView.findViewById<Chip>(R.id.chip_sort1)
                val chipSort2 = contentView.findViewById<Chip>(R.id.chip_sort2)
                val chipSort3 = contentView.findViewById<Chip>(R.id.chip_sort3)
                val chipSort4 = contentView.findViewById<Chip>(R.id.chip_sort4)
                val chipGroupSort = contentView.findViewById<ChipGroup>(R.id.chipGroupsort)
                val chipActive = contentView.findViewById<Chip>(R.id.chip_active)
                val chipInactive = contentView.findViewById<Chip>(R.id.chip_inactive)
                // The comparison is exact and case-sensitive, so any other value, including an
                // empty one, leaves both status chips unchecked.
                if (activity.filterStatus == "Active") {
                    chipActive.isChecked = true
                } else if (activity.filterStatus == "Inactive") {
                    chipInactive.isChecked = true
                } else {
                    chipActive.isChecked = false
                    chipInactive.isChecked = false
                }
                // The sort chip is picked from pageNumber and sortBy together. -1 with createdAt
                // gives chip 1, 1 with createdAt gives chip 2, 1 with name gives chip 3, and -1
                // with name gives chip 4. For example, sortBy "name" with pageNumber 1 checks
                // chipSort3. Any other pair checks none.
                if (activity.pageNumber == -1 && activity.sortBy == "createdAt") {
                    chipSort1.isChecked = true
                } else if (activity.pageNumber == 1 && activity.sortBy == "createdAt") {
                    chipSort2.isChecked = true
                } else if (activity.pageNumber == 1 && activity.sortBy == "name") {
                    chipSort3.isChecked = true
                } else if (activity.pageNumber == -1 && activity.sortBy == "name") {
                    chipSort4.isChecked = true
                }
                // Each status chip's listener receives the opposite chip, along with a different
                // number: 2 here and 3 for the inactive chip.
                chipActive.setOnClickListener(
                    ChipUncheckClickListener(
                        chipInactive,
                        2
                    )
                )
                chipInactive.setOnClickListener(ChipUncheckClickListener(chipActive, 3))
                // The close icon gets code 12 plus the dialog and the activity.
                closeBtn.setOnClickListener(
                    OrderActionClickListener(
                        12,
                        dialog,
                        activity
                    )
                )
                // Clear filter receives the first sort chip and both status chips, with code 5.
                clearFilter.setOnClickListener(
                    DialogButtonClickListener(
                        activity,
                        chipSort1,
                        chipActive,
                        chipInactive,
                        5
                    )
                )
                // The result button receives both status chips, all four sort chips and the
                // dialog, so it can read the final selection and close the sheet.
                resultBtn.setOnClickListener(
                    FilterClickListener2(
                        activity,
                        chipActive,
                        chipInactive,
                        chipSort1, chipSort2, chipSort3, chipSort4, dialog
                    )
                )
                dialog.setCancelable(true)
                dialog.setContentView(contentView)
                // The sheet is forced expanded so all chips are visible without dragging. The
                // state is set after the content, and before show.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dialog.show()
            }
        }
    }
}
