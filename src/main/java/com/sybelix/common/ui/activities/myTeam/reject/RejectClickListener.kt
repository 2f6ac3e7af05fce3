/*
 * Handles two click actions on the rejected-members screen, picked by the action code. Code 0
 * builds and shows the sort bottom sheet, and any other code resets the sort to newest. Both
 * actions read and write the fragment's bottomSheet and sortOrder. A clear must therefore run
 * after the sheet has been opened, because it looks up a chip inside that view. The sheet's clear
 * button is wired to a second instance with code 1, which reloads the list through the fragment's
 * view model.
 */
package com.sybelix.common.ui.activities.myTeam.reject

import android.view.View
import android.widget.ImageView
import com.sybelix.common.R
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.sybelix.common.ui.activities.myTeam.active.DismissDialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip

class RejectClickListener(private val fragment: RejectFragment, private val action: Int) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        when(action)
        {
            0 ->  //Open BottomSheetDialog
            {
                // The view is stored on the fragment so that the clear action can later find its
                // chips.
                fragment.bottomSheet = fragment.layoutInflater.inflate(R.layout.dialog_myteam_filter, null, false)
                val dialog = BottomSheetDialog(fragment.requireContext(),R.style.BottomSheetDialogTheme)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setContentView(fragment.bottomSheet)
                dialog.show()
                val iv_remove = fragment.bottomSheet.findViewById<ImageView>(R.id.close_iv)
                val btn_filter = fragment.bottomSheet.findViewById<MaterialButton>(R.id.btn_filter)
                val btn_clear = fragment.bottomSheet.findViewById<MaterialButton>(R.id.btn_clear_filter)
                // The current sort selects the chip: "nameAsc" and "nameDsc" select their chips,
                // and any other value, null included, falls back to the newest chip.
                val checkedChipId = when(fragment.sortOrder)
                {
                    "nameAsc" -> R.id.rb_ascending
                    "nameDsc" -> R.id.rb_descending
                    else -> R.id.rb_newest
                }
                fragment.bottomSheet.findViewById<Chip>(checkedChipId).isChecked = true
                iv_remove?.setOnClickListener(DismissDialogListener(dialog, 4))
                btn_filter?.setOnClickListener(SwitchedClickListener(13, fragment, dialog))
                btn_clear.setOnClickListener(RejectClickListener(fragment, 1))
            }
            else ->  // Clear Filter
            {
                // "newest" matches the fallback branch of the chip mapping, so the stored sort and
                // the checked chip agree.
                fragment.sortOrder = "newest"
                fragment.bottomSheet.findViewById<Chip>(R.id.rb_newest).isChecked = true
                // The current search text is kept, so clearing only drops the sort.
                fragment.viewModel.getRejectedTeamMembers(fragment.searchQuery, fragment.sortOrder)
            }
        }
    }
}
