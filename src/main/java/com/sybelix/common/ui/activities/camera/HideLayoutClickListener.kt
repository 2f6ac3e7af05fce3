/*
 * Hides the binding's bottom view on click; the mode 0 branch and the fall-through do the same
 * thing, so every mode hides it.
 */
package com.sybelix.common.ui.activities.camera

import android.view.View
import databinding.MultiLayoutBinding

internal class HideLayoutClickListener(
    private val binding: MultiLayoutBinding,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (mode == 0) {
            binding.bottomView.visibility = View.GONE
            return
        }

        binding.bottomView.visibility = View.GONE
    }
}
