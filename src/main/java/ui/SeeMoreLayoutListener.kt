/*
 * Truncates a SeeMore text view after layout, either to a fixed number of characters or to its
 * line limit, then appends the ellipsis and the see-more label as a coloured clickable span. The
 * full text is saved on the first run so SeeMoreClickableSpan can restore it later. The listener
 * removes itself after one run, and the collapse action relies on this when it registers a new
 * instance.
 */
package ui

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ViewTreeObserver
import android.widget.TextView
import app.cache.schema.ListingEntity
import com.sybelix.common.utils.SeeMore

class SeeMoreLayoutListener(private val seeMore: SeeMore) :
        ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

        var text = seeMore.text.toString()
        // The text is saved only once, so later runs on already shortened text never overwrite the
        // full version.
        if (!seeMore.originalTextSaved) {
            seeMore.originalText = seeMore.text.toString()
            seeMore.originalTextSaved = true
        }

        if (seeMore.byCharacters) {
            // This logs the case and leaves the text untouched if charCount is not smaller than
            // the text length.
            if (seeMore.charCount >= text.length) {
                try {
                    throw Exception("Character count cannot be exceed total line count")
                } catch (e: Exception) {
                    e.printStackTrace()
                    seeMore.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    return
                }
            }
            // For example, with charCount 10, a 3-character ellipsis and an 8-character label, the
            // result is 21 characters long, and the spans below cover its last 11.
            text = text.substring(0, seeMore.charCount) + seeMore.ellipsis + seeMore.seeMoreText
            ListingEntity.isExpanded = true
            seeMore.text = text

        } else {

            if (seeMore.lineLimit < seeMore.lineCount) {

                var endIndexOfLineIndex = 0
                var endIndexOfLastLine = 0
                var str = ""

                // The line ranges follow one another, so str ends up equal to the text up to the
                // end of line lineLimit - 1.
                for(line in 0 until seeMore.lineLimit){
                    endIndexOfLineIndex = seeMore.getLayout().getLineEnd(line)
                    str += text.substring(endIndexOfLastLine, endIndexOfLineIndex)
                    endIndexOfLastLine = endIndexOfLineIndex
                }

                // Leave room for the ellipsis, the "see more" label and the extra offset
                val offsetLength: Int = seeMore.ellipsis.length + seeMore.seeMoreText.length + seeMore.offset
                // The tail is cut to make room for the suffix, which keeps the result inside
                // lineLimit lines. If str is shorter than offsetLength, only the suffix is kept.
                text = str.substring(0, (str.length - offsetLength).coerceAtLeast(0)) +
                        seeMore.ellipsis + seeMore.seeMoreText
                ListingEntity.isExpanded = true
                seeMore.text = text
            } else {
                try {
                    throw Exception("Line Number cannot be exceed total line count")
                } catch (e: Exception) {
                    e.printStackTrace()
                    seeMore.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    return
                }
            }
        }

        // The suffix range is counted back from the end, which is correct because both branches
        // end the text with the ellipsis followed by the label.
        val spannable = SpannableString(seeMore.text)
        spannable.setSpan(
                SeeMoreClickableSpan(seeMore, SeeMoreClickableSpan.actionSeeMore),
                seeMore.text.length - (seeMore.seeMoreText.length + seeMore.ellipsis.length),
                seeMore.text.length,
                0
        )

        spannable.setSpan(ForegroundColorSpan(seeMore.seeMoreColor),
                seeMore.text.length - (seeMore.seeMoreText.length + seeMore.ellipsis.length),
                seeMore.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan would not receive clicks.
        seeMore.movementMethod = LinkMovementMethod.getInstance()

        seeMore.setText(spannable, TextView.BufferType.SPANNABLE)

        // Removing the listener stops the layout that the setText above triggers from truncating
        // the already shortened text again.
        seeMore.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
