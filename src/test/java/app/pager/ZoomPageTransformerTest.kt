package app.pager

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Pager zoom: the centered page stays full size and opaque, a page beyond its neighbours is hidden. */
@RunWith(RobolectricTestRunner::class)
class ZoomPageTransformerTest {
    @Test
    fun centeredPageKeepsFullSizeAndFarPageIsHidden() {
        val transformer = ZoomPageTransformer()
        val centered = View(RuntimeEnvironment.getApplication())
        transformer.transformPage(centered, 0f)
        assertEquals(1f, centered.scaleX, 0f)
        assertEquals(1f, centered.alpha, 0f)
        val far = View(RuntimeEnvironment.getApplication())
        transformer.transformPage(far, 2f)
        assertEquals(0f, far.alpha, 0f)
    }
}
