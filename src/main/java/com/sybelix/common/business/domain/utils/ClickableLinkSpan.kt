/*
 * A ClickableSpan that forwards taps to an optional listener and draws its text in
 * R.color.secondary, resolved through the given text view's resources, with the underline removed.
 */
package com.sybelix.common.business.domain.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sybelix.common.R
import com.google.android.material.textview.MaterialTextView

class ClickableLinkSpan(
    private val listener: View.OnClickListener?,
    private val view: MaterialTextView
) : ClickableSpan() {
    override fun onClick(textView: View) {
        listener?.onClick(textView)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link color and underline, and both are then
        // overridden.
        super.updateDrawState(ds)
        ds.color = view.context.resources.getColor(R.color.secondary)
        ds.isUnderlineText = false
    }
}
