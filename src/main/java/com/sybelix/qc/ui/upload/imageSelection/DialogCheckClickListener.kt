/*
 * Handles the confirm button of a hint dialog that has a "don't show again" checkbox. Type 0
 * targets the shuffle hint and any other type the high contrast background hint. When the box is
 * checked, the matching flag in the activity's view model is turned off, and the activity's
 * current dialog is dismissed either way.
 */
package com.sybelix.qc.ui.upload.imageSelection

import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox

// type 0: shuffle hint dialog, otherwise: high contrast background hint dialog
class DialogCheckClickListener(
    private val checkBox: MaterialCheckBox,
    private val activity: ImageSelectionActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                if (checkBox.isChecked) {
                    activity.imageViewModel.updateShowShuffleDialog(false)
                }
                activity.mDialog.dismiss()
            }

            else -> {
                if (checkBox.isChecked) {
                    activity.imageViewModel.updateShowHighContrastBackgroundDialog(false)
                }
                activity.mDialog.dismiss()
            }
        }
    }
}
