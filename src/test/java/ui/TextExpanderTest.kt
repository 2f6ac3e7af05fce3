/*
 * Expands a TextView's text through TextExpander under Robolectric, which supplies a working
 * TextView and span classes on the JVM, then checks the shown text and its link.
 */
package ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextExpanderTest {

    @Test
    fun expandingShowsTheWholeTextAndASeeLessLink() {
        val view = TextView(RuntimeEnvironment.getApplication()).apply { text = "A long note about the lot" }
        TextExpander(view, "See more", "See less").expand()

        val shown = view.text as Spanned
        assertEquals("A long note about the lot See less", shown.toString())
        // single() fails the test unless exactly one clickable span is present, so a second link,
        // such as one left on "See more", also fails it.
        val link = shown.getSpans(0, shown.length, ClickableSpan::class.java).single()
        assertEquals("See less", shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString())
    }
}
