/*
 * Shows the exception view in a FrameLayout through EmptyStateHelper's three entry points and
 * reads its exception_text. An empty message leaves the label's default string from resources, and
 * a non-empty one replaces it. Showing a second state in the same container still leaves one
 * child, so views do not stack.
 */
package emptystate

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.sybelix.common.R
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmptyStateHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    /**
     * Reads only the container's first child, which is why the tests also check the child count.
     */
    private fun text(container: FrameLayout) =
        container.getChildAt(0).findViewById<TextView>(R.id.exception_text).text.toString()

    @Test
    fun emptyMessageShowsTheStateDefault_andAMessageReplacesIt() {
        val container = FrameLayout(context)
        // With an empty message, the NO_NETWORK label's own default text is expected.
        EmptyStateHelper.showExceptionView(ExceptionItems.NO_NETWORK.label, inflater, container, "")
        assertEquals(context.getString(R.string.text_exception_no_network), text(container))

        EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label, inflater, container, "No reviews")
        // After a second call the container still holds a single view.
        assertEquals(1, container.childCount)
        assertEquals("No reviews", text(container))
    }

    @Test
    fun eachLabelPicksItsOwnDefault() {
        val container = FrameLayout(context)
        // inflateExceptionView and setupExceptionView are each checked to show the default string
        // that belongs to the label they are given.
        EmptyStateHelper.inflateExceptionView(ExceptionItems.EMPTY_CART.label, inflater, container, "")
        assertEquals(context.getString(R.string.text_exception_empty_cart), text(container))
        EmptyStateHelper.setupExceptionView(ExceptionItems.SOMETHING_WENT_WRONG.label, inflater, container, "")
        assertEquals(context.getString(R.string.text_exception_something_went_wrong), text(container))
    }
}
