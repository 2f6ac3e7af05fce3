package com.sybelix.common.utils

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows its text cut to [lineLimit] lines (or [charCount] characters when
 * [byCharacters]) followed by [ellipsis] and a tappable [seeMoreText]; ui.SeeMoreLayoutListener
 * does the cutting and ui.SeeMoreClickableSpan the expanding. [originalText] keeps the full text.
 */
class SeeMore @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var originalText: CharSequence = ""
    var originalTextSaved = false
    var byCharacters = false
    var charCount = 0
    var lineLimit = 3
    var offset = 0
    var ellipsis = "..."
    var seeMoreText = "See more"
    var seeMoreColor = Color.BLUE

    /** Lays the text out again after it was expanded or cut. */
    fun refresh() {
        requestLayout()
        invalidate()
    }
}
