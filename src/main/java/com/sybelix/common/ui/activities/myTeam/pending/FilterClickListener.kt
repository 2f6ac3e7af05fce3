/*
 * Handles the two sort filter taps on the pending team screen. With action 0 it opens a bottom
 * sheet, and any other action resets the sort. The class shares state with `TeamPendingFragment`
 * by reading and writing its `bottomSheet`, `sortBy`, `searchQuery` and `viewModel`. The reset
 * branch depends on `bottomSheet`, which only action 0 assigns. That order holds because the reset
 * listener is only attached to a button inside the sheet.
 */
package com.sybelix.common.ui.activities.myTeam.pending

import android.view.View
import android.widget.ImageView
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.sybelix.common.ui.activities.myTeam.active.DismissDialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import com.sybelix.common.R.style as StyleRes

class FilterClickListener(private val fragment: TeamPendingFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Any action other than 0 falls into the reset branch below.
        when (action) {
            0 -> fragment.run {
                // The inflated view is stored on the fragment so the reset branch can check its
                // chips later. Each tap inflates a fresh sheet.
                bottomSheet = layoutInflater.inflate(LayoutRes.dialog_myteam_filter, null, false)
                val sheetDialog =
                    BottomSheetDialog(requireContext(), StyleRes.BottomSheetDialogTheme)
                // Outside touches do not cancel the sheet, so it closes only through its own
                // buttons.
                sheetDialog.setCanceledOnTouchOutside(false)
                sheetDialog.setContentView(bottomSheet)
                sheetDialog.show()

                bottomSheet.run {
                    val closeDialogBtn = findViewById<ImageView>(IdRes.close_iv)
                    val filterBtn = findViewById<MaterialButton>(IdRes.btn_filter)
                    val clearFilterBtn = findViewById<MaterialButton>(IdRes.btn_clear_filter)

                    // Preselect the chip for the current sort order
                    val checkId = when (sortBy) {
                        "nameAsc" -> IdRes.rb_ascending
                        "nameDsc" -> IdRes.rb_descending
                        else -> IdRes.rb_newest
                    }
                    // For example, `sortBy` "nameDsc" checks `rb_descending`, and any unrecognised
                    // value falls back to `rb_newest`.
                    findViewById<Chip>(checkId).isChecked = true
                    closeDialogBtn?.run {
                        setOnClickListener(DismissDialogListener(sheetDialog, 3))
                    }

                    filterBtn?.run {
                        // The filter button's listener is given both the fragment and the open
                        // dialog.
                        setOnClickListener(SwitchedClickListener(12, fragment, sheetDialog))
                    }

                    clearFilterBtn.run {
                        // This reuses this class with action 1, which takes the reset branch and
                        // leaves the sheet open.
                        setOnClickListener(FilterClickListener(fragment,1))
                    }

                }
            }

            else -> fragment.run {
                // The sort is reset to the default while `searchQuery` is kept, so the reload
                // below still applies the current search.
                sortBy = "newest"
                bottomSheet.run {
                    // This reads the lateinit `bottomSheet`, so it would throw if action 0 had
                    // never run.
                    findViewById<Chip>(IdRes.rb_newest).isChecked = true
                }
                viewModel.getPendingTeamMembers(searchQuery, sortBy)
            }
        }
    }
}
