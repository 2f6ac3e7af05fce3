/*
 * Handles taps on the see-more label that SeeMoreLayoutListener attaches. Expanding shows the
 * saved full text with no line cap. Collapsing puts the line limit back and leaves the
 * re-truncation to a new layout listener.
 */
package ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.cache.schema.ListingEntity
import com.sybelix.common.utils.SeeMore

class SeeMoreClickableSpan(private val seeMore: SeeMore, private val action: Int) : ClickableSpan() {

    companion object {
        const val actionSeeMore = 0
        const val actionSeeLess = 1
    }

    override fun onClick(widget: View) {
        when (action) {
            actionSeeMore -> {
                // An unlimited maxLines together with originalText shows the whole text.
                // originalText must already have been saved by SeeMoreLayoutListener.
                seeMore.maxLines = Integer.MAX_VALUE
                seeMore.text = seeMore.originalText
                ListingEntity.isExpanded = false
                seeMore.refresh()
            }
            else -> {
                // Truncation happens on the next layout pass, not here, so it uses the line count
                // of the restored limit.
                seeMore.maxLines = seeMore.lineLimit
                seeMore.viewTreeObserver.addOnGlobalLayoutListener(SeeMoreLayoutListener(seeMore))
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (action) {
            // Both actions turn off the underline, so the label is styled only by its colour span.
            actionSeeMore -> ds.isUnderlineText = false
            else -> ds.isUnderlineText = false
        }
    }

}
