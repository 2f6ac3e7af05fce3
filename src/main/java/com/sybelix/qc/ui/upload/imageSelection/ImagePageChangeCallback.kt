/*
 * Keeps the sample pager's navigation controls in step with the page being shown. Each scroll
 * callback stores the position in the activity's static currentImageIndex, which the back click
 * handler later reads. It then relabels and resizes the next button, toggles the back button and
 * sets the sample title.
 */
package com.sybelix.qc.ui.upload.imageSelection

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import databinding.ActivityImageSelectionBinding
import com.sybelix.qc.R

class ImagePageChangeCallback(
    private val binding: ActivityImageSelectionBinding,
    private val activity: ImageSelectionActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // Stored statically so ImageSelectionClickListener can step back from it without querying
        // the pager.
        ImageSelectionActivity.currentImageIndex = position
        // On the last required page the button reads as submit; for example, with
        // requiredImageCount 3, position 2 qualifies.
        if (position == ImageSelectionActivity.requiredImageCount - 1) {
            binding.btnNext.text = activity.getString(R.string.text_submit)
            // With a single required image the back button never shows, so submit stretches to
            // full width; with more pages the wrap width set by the else branch stays in place.
            if (ImageSelectionActivity.requiredImageCount == 1) {
                binding.btnNext.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        } else {
            binding.btnNext.text = activity.getString(R.string.next)
            binding.btnNext.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Back is hidden on the first page, which matches the position guard in the back click
        // handler.
        binding.btnBack.isVisible = position > 0
        // Numbered titles appear only when the view model holds more than one slot, and position 0
        // shows as sample 1; getImageSlots must not be null here or the !! throws.
        activity.binding.textSampleTitle.text = if (activity.imageViewModel.getImageSlots()!!.size > 1) {
            activity.getString(R.string.sample_count, position + 1)
        } else {
            activity.getString(R.string.upload_sample)
        }
    }
}
