/*
 * Starts the refer-and-reward home screen with a Route extra and checks that the screen puts
 * Compose content into its content view.
 */
package com.sybelix.referandreward

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.sybelix.referandreward.ui.ReferHomeActivity
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The module's home screen starts through the graph and composes its navigation host. */
@RunWith(RobolectricTestRunner::class)
class ReferHomeActivityTest {

    @Test
    fun homeStartsAndComposesItsContent() {
        // The route name travels as the Route string extra.
        val screen = startScreen(ReferHomeActivity::class.java) { putExtra("Route", "Wallet") }
        val content = screen.findViewById<ViewGroup>(android.R.id.content)
        // Compose content set on an activity is hosted in a ComposeView, which becomes the first
        // child of android.R.id.content.
        assertTrue(content.getChildAt(0) is ComposeView)
    }
}
