/*
 * Handles clicks on the quality standard list screen, keyed by a type code fixed at construction.
 * Type ADD_BUTTON opens the add/edit standard activity. Every other type builds a new bottom-sheet
 * filter dialog each time it is clicked. The dialog shows two chips, my standards and all
 * standards, which are pre-checked from the fragment's filterType. Its chips, close icon, clear
 * button and results button are given listeners defined elsewhere, along with the dialog, the
 * fragment and fixed codes.
 */
package com.sybelix.qc.ui.myQualityStandardList

import android.content.Intent
import android.view.View
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.listing.ui.myQuotes.sentQuotes.ChipUncheckClickListener
import com.sybelix.listing.ui.orders.OrderActionClickListener
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.imageview.ShapeableImageView
import com.sybelix.qc.R.layout as LayoutIds
import com.sybelix.qc.R.id as ViewIds

/**
 * Only this type value opens the add/edit activity. Any other value, for example 1, takes the
 * dialog branch.
 */
private const val ADD_BUTTON = 0

/**
 * The my-standards chip gets this value and the all-standards chip gets OTHER + 1, which is 5.
 */
private const val OTHER = 4

class StandardFilterClickListener(
    private val fragment: MyQualityStandardListFragment, private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            ADD_BUTTON -> {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        AddEditQualityStandardActivity::class.java
                    )
                )
            }
            else -> {
                val dialog = BottomSheetDialog(fragment.requireContext())
                // The layout is inflated with no parent because the dialog becomes its parent in
                // setContentView.
                val view = fragment.layoutInflater.inflate(LayoutIds.dialog_quality_standard_filter, null)

                val chip_myStandard : Chip = view.findViewById(ViewIds.chipMyStandards)
                val chip_globalStandard : Chip = view.findViewById(ViewIds.chipGlobalStandards)
                val chip_Business : Chip = view.findViewById(ViewIds.chipBusiness)
                val chip_AllStandards : Chip = view.findViewById(ViewIds.chipAllStandards)

                // Hiding these two chips leaves only my standards and all standards to choose
                // from.
                chip_globalStandard.visibility = View.GONE
                chip_Business.visibility = View.GONE

                val clearFilterButton = view.findViewById<MaterialButton>(ViewIds.btn_clear_filter)
                val resultsButton = view.findViewById<MaterialButton>(ViewIds.btn_result)

                // When filterType is "User", my standards starts checked. Any other value, for
                // example "All", checks all standards instead. Either way, exactly one chip is
                // checked when the dialog opens.
                if (fragment.filterType == "User") {
                    chip_myStandard.isChecked = true
                    chip_AllStandards.isChecked = false
                } else {
                    chip_myStandard.isChecked = false
                    chip_AllStandards.isChecked = true
                }
                // Each chip's listener is given the opposite chip, so a change to one chip's
                // handling has to cover the pair.
                chip_myStandard.setOnClickListener(ChipUncheckClickListener(chip_AllStandards, OTHER))
                chip_AllStandards.setOnClickListener(ChipUncheckClickListener(chip_myStandard, OTHER + 1))

                // The close icon passes code 15 together with the dialog and the fragment.
                view.findViewById<ShapeableImageView>(ViewIds.dialog_Close)
                    .setOnClickListener(OrderActionClickListener(15, dialog, fragment))
                // The clear button passes the fragment, code 18 and both chips. The results button
                // below passes the my-standards chip, code 19, the fragment and the dialog, in
                // that order.
                clearFilterButton.setOnClickListener(DispatchingClickListener(fragment, 18, chip_AllStandards, chip_myStandard))
                resultsButton.setOnClickListener(
                    DispatchingClickListener(
                        chip_myStandard,
                        19,
                        fragment,
                        dialog
                    )
                )
                // The content is set before the state is changed to expanded. This makes the sheet
                // open at full height instead of its collapsed peek height, and it is shown last.
                dialog.setCancelable(true)
                dialog.setContentView(view)
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dialog.show()
            }
        }
    }
}
