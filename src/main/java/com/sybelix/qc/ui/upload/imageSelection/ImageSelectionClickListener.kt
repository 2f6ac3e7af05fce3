/*
 * Routes clicks from the selection screen by type. Type 0 steps the sample pager back one page
 * using the index that ImagePageChangeCallback stores. Type 1 closes the current dialog and may
 * chain into the high contrast hint, and any other type just closes the dialog.
 */
package com.sybelix.qc.ui.upload.imageSelection

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ImageSelectionClickListener(
    private val activity: ImageSelectionActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                // go back to the previous page
                val position = ImageSelectionActivity.currentImageIndex
                if (position != 0) {
                    activity.binding.pagerSamples.setCurrentItem(position - 1, true)
                }
            }

            // Chaining here shows the contrast hint only after the previous dialog is gone, and
            // only while the view model still asks for it.
            1 -> {
                activity.mDialog.dismiss()
                if (activity.imageViewModel.showHighContrastDialog) {
                    activity.showContrastBackgroundDialog()
                }
            }

            else -> {
                activity.mDialog.dismiss()
            }
        }
    }
}
