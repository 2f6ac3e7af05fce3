package ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Cuts a long text down to its first lines followed by a "see more" link; the link shows the whole
 * text followed by "see less", which cuts it down again. Built after the text is set; a text that
 * fits in the collapsed lines stays as it is.
 */
class TextExpander(
    private val textView: TextView,
    private val seeMore: String,
    private val seeLess: String,
    private val collapsedLines: Int = 3
) {
    private val fullText: CharSequence = textView.text

    init {
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Line counts are known only once the view is laid out.
        textView.post {
            if (textView.lineCount > collapsedLines) collapse()
        }
    }

    fun collapse() {
        val layout = textView.layout ?: return
        val lineEnd = layout.getLineEnd(collapsedLines - 1)
        // Room is left on the last line for the ellipsis and the link.
        val end = (lineEnd - seeMore.length - 4).coerceIn(0, fullText.length)
        textView.text = withLink("${fullText.subSequence(0, end).trimEnd()}... ", seeMore) { expand() }
    }

    fun expand() {
        textView.text = withLink("$fullText ", seeLess) { collapse() }
    }

    private fun withLink(text: CharSequence, link: String, onClick: () -> Unit) =
        SpannableStringBuilder(text).apply {
            val start = length
            append(link)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
            }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
