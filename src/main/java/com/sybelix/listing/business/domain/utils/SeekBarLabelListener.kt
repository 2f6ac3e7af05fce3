/*
 * Seek bar listener that shows the current progress as a day count in a label, so progress 7 reads
 * "7 Days"; user and programmatic changes are treated alike.
 */
package com.sybelix.listing.business.domain.utils

import android.widget.SeekBar
import com.google.android.material.textview.MaterialTextView

class SeekBarLabelListener(
    private val label: MaterialTextView
) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seek: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        label.text = "$progress Days"
    }
    
    override fun onStartTrackingTouch(seek: SeekBar) {
    
    }
    
    override fun onStopTrackingTouch(seek: SeekBar) {
    
    }
}
