/*
 * Drives three collapsible sections of the additional-fields screen from clicks. Selectors 0, 2
 * and 4 forward the tap to a header view with performClick, so it runs whatever listener that view
 * holds. Selectors 1 and 3, and any other value, toggle a section body and rotate its arrow.
 */
package com.sybelix.qc.ui.upload

import android.view.View
import databinding.ActivityAdditionalFieldsBinding

class SectionToggleClickListener(
    val binding: ActivityAdditionalFieldsBinding,
    val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> {
                AdditionalFieldsActivity.defaultSelection
                binding.subtitleView.performClick()
            }

            1 -> {
                AdditionalFieldsActivity.defaultSelection
                // Collapses or expands the section and turns its arrow
                val v = binding.extraViewQ
                // isShown is false when the body or any ancestor is not visible, so a body inside
                // a hidden parent is set VISIBLE and its arrow turned to 180. GONE also frees the
                // space the body took in the layout.
                if (v.isShown) {
                    binding.extraViewM.rotation = 0f
                    v.visibility = View.GONE
                } else {
                    binding.extraViewM.rotation = 180f
                    v.visibility = View.VISIBLE
                }
            }

            2 -> {
                AdditionalFieldsActivity.defaultSelection
                binding.valueView.performClick()
            }

            3 -> {
                AdditionalFieldsActivity.defaultSelection
                val v = binding.layoutH
                if (v.isShown) {
                    binding.layoutC.rotation = 0f
                    v.visibility = View.GONE
                } else {
                    binding.layoutC.rotation = 180f
                    v.visibility = View.VISIBLE
                }
            }

            4 -> {
                AdditionalFieldsActivity.defaultSelection
                binding.titleView.performClick()
            }

            else -> {
                AdditionalFieldsActivity.defaultSelection
                val v = binding.layoutB
                if (v.isShown) {
                    binding.secondaryView.rotation = 0f
                    v.visibility = View.GONE
                } else {
                    binding.secondaryView.rotation = 180f
                    v.visibility = View.VISIBLE
                }
            }
        }
    }
}
