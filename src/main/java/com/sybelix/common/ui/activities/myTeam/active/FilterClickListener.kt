/*
 * Runs the active-team filter control in one of two modes chosen by the id. Mode 0 inflates the
 * filter layout into the fragment's shared bottomSheet view and shows it in a bottom sheet dialog
 * that ignores outside taps. It then checks the chip that matches the fragment's current sortBy
 * and wires the close, filter and clear buttons. Any other id resets sortBy to "newest", checks
 * that chip again and reloads members through the fragment's view model with the current search
 * text.
 */
package com.sybelix.common.ui.activities.myTeam.active

import android.view.View
import android.widget.ImageView
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.sybelix.common.R

class FilterClickListener(
    private val fragment: TeamActiveFragment,
    private val _id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (_id) {
            0 -> {

                //bottom sheet
                fragment.bottomSheet = (fragment.layoutInflater).inflate(
                    R.layout.dialog_myteam_filter,
                    null,
                    false
                )

                // The view is stored on the fragment before the dialog is built, so the clear
                // branch can later find the chips inside it.
                val bottomSheet =
                    BottomSheetDialog(
                        fragment.requireContext(),
                        R.style.BottomSheetDialogTheme
                    )
                bottomSheet.setCanceledOnTouchOutside(false)
                bottomSheet.setContentView(fragment.bottomSheet)
                bottomSheet.show()
                val closeButton = fragment.bottomSheet.findViewById<ImageView>(R.id.close_iv)
                val filterButton = fragment.bottomSheet.findViewById<MaterialButton>(R.id.btn_filter)
                val clearButton =
                    fragment.bottomSheet.findViewById<MaterialButton>(R.id.btn_clear_filter)

                // Any sortBy other than "nameAsc" or "nameDsc", including the default "newest",
                // checks the newest chip.
                when (fragment.sortBy) {
                    "nameAsc" ->
                        fragment.bottomSheet
                            .findViewById<Chip>(R.id.rb_ascending)
                            .isChecked = true

                    "nameDsc" ->
                        fragment.bottomSheet
                            .findViewById<Chip>(R.id.rb_descending)
                            .isChecked = true

                    else -> fragment.bottomSheet.findViewById<Chip>(R.id.rb_newest).isChecked =
                        true
                }

                closeButton?.setOnClickListener(
                    DismissDialogListener(
                        bottomSheet,
                        0
                    )
                )
                filterButton?.setOnClickListener(
                    SwitchedClickListener(9, fragment, bottomSheet)
                )
                // The clear button reuses this class with id 1, so a clear runs the else branch
                // against the same inflated view.
                clearButton
                    .setOnClickListener(FilterClickListener(fragment, 1))

            }

            else -> {
                // The id 0 branch must have run first, because reading the lateinit bottomSheet
                // before it is set throws.
                fragment.sortBy = "newest"
                fragment.bottomSheet.findViewById<Chip>(R.id.rb_newest).isChecked = true
                fragment.viewModel.getActiveTeamMembers(fragment.searchName, fragment.sortBy)
            }
        }
    }
}
