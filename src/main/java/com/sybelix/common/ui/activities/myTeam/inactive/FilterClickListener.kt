/*
 * Opens the sort bottom sheet for the inactive-members screen and handles its clear button by
 * reading and writing the fragment's sortOrder, searchQuery and bottomSheet directly. The
 * ACTION_OPEN_FILTER path inflates the sheet, checks the chip for the current sort order and wires
 * the sheet's controls. The clear button gets a second instance of this class with
 * ACTION_OPEN_CLEAR.
 */
package com.sybelix.common.ui.activities.myTeam.inactive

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

class FilterClickListener(private val fragment: TeamInactiveFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_OPEN_CLEAR -> {
                // Clearing resets sorting to newest and reloads at once with the current search
                // text; the sheet stays open.
                fragment.sortOrder = "newest"

                fragment.bottomSheet.findViewById<Chip>(IdRes.rb_newest).setChecked(true)
                fragment.viewModel.getInactiveTeamMembers(
                    name = fragment.searchQuery,
                    sortBy = fragment.sortOrder,
                )
            }
            ACTION_OPEN_FILTER -> {
                // Each open inflates a fresh view and replaces the fragment's bottomSheet, so the
                // clear path finds the chip in the latest sheet.
                fragment.bottomSheet =
                    fragment.layoutInflater.inflate(LayoutRes.dialog_myteam_filter, null, false)
                BottomSheetDialog(
                    fragment.requireContext(),
                    StyleRes.BottomSheetDialogTheme,
                ).run {
                    // Taps outside the sheet do not dismiss it.
                    setCanceledOnTouchOutside(false)
                    setContentView(fragment.bottomSheet)

                    show()
                    val closeIv: ImageView? =
                        fragment.bottomSheet.findViewById(IdRes.close_iv)
                    val filterBtn: MaterialButton? =
                        fragment.bottomSheet.findViewById(IdRes.btn_filter)
                    // Unlike the close icon and the filter button, this lookup is typed non-null,
                    // so the layout must contain the clear button.
                    val btnClear: MaterialButton =
                        fragment.bottomSheet.findViewById(IdRes.btn_clear_filter)

                    // Unknown sort values fall back to newest; for example, sortOrder "nameDsc"
                    // checks rb_descending.
                    val radioId = when (fragment.sortOrder) {
                        "newest" -> IdRes.rb_newest
                        "nameAsc" -> IdRes.rb_ascending
                        "nameDsc" -> IdRes.rb_descending
                        else -> IdRes.rb_newest
                    }

                    fragment.bottomSheet.findViewById<Chip>(radioId).setChecked(true)

                    closeIv?.setOnClickListener(DismissDialogListener(this, 1))
                    filterBtn?.setOnClickListener(SwitchedClickListener(10, fragment, this))
                    btnClear.setOnClickListener(FilterClickListener(fragment,ACTION_OPEN_CLEAR))
                }
            }
        }
    }

    companion object {
        private const val ACTION_OPEN_FILTER = 0
        private const val ACTION_OPEN_CLEAR = 1
    }
}
