/*
 * Opens the invited-team filter bottom sheet and wires its controls back to the fragment. The
 * inflated sheet is stored on the fragment, so later listeners find its chips there. The chip
 * matching the fragment's current sortBy is then checked. The close, apply and clear buttons each
 * get a listener. Clearing resets sortBy to "newest", checks that chip and reloads the list with
 * the current search text.
 */
package com.sybelix.common.ui.activities.myTeam.invited

import android.view.View
import android.widget.ImageView
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.sybelix.common.ui.activities.myTeam.active.DismissDialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutResources
import com.sybelix.common.R.style as StyleRes

class FilterClickListener(private val fragment: TeamInvitedFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Assigned before anything else so that ClearFilterClickListener, which reads
        // fragment.bottomSheet, sees this sheet; each tap inflates a fresh one.
        fragment.bottomSheet =
            fragment.layoutInflater.inflate(LayoutResources.dialog_myteam_filter, null, false)
        val dialog = BottomSheetDialog(
            fragment.requireContext(), StyleRes.BottomSheetDialogTheme
        )
        // Taps outside do not dismiss the sheet; it closes through the close icon or the apply
        // listener.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(fragment.bottomSheet)
        dialog.show()
        val ivClose = fragment.bottomSheet.findViewById<ImageView>(IdRes.close_iv)
        val btnFilter =
            fragment.bottomSheet.findViewById<MaterialButton>(IdRes.btn_filter)
        val btnClearFilter =
            fragment.bottomSheet.findViewById<MaterialButton>(IdRes.btn_clear_filter)

        //Sort Radio button selection
        val sortId: Int = when (fragment.sortBy) {
            "newest" -> IdRes.rb_newest
            "nameAsc" -> IdRes.rb_ascending
            "nameDsc" -> IdRes.rb_descending
            else -> {
                // Any value other than the three known keys, for example an empty string, shows
                // the "newest" chip.
                IdRes.rb_newest
            }
        }
        // Looked up after show(), and on the fresh sheet, so the check reflects sortBy at the
        // moment the sheet opens.
        fragment.bottomSheet.findViewById<Chip>(sortId).isChecked = true

        ivClose?.setOnClickListener(DismissDialogListener(dialog, 2))
        btnFilter?.setOnClickListener(SwitchedClickListener(11, fragment, dialog))
        btnClearFilter.setOnClickListener(ClearFilterClickListener(fragment = fragment))
    }
}

class ClearFilterClickListener(private val fragment: TeamInvitedFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The dialog stays open; the list reloads at once with the default sort and the unchanged
        // search text.
        fragment.sortBy = "newest"
        fragment.bottomSheet.findViewById<Chip>(IdRes.rb_newest).isChecked = true
        fragment.viewModel.getInvitedTeamMembers(
            name = fragment.searchQuery,
            sortBy = fragment.sortBy
        )
    }
}
