/*
 * Draws the home background and then the home content: a full-width image of the top_cornered_bg
 * drawable over the primary color, then HomeContent for the given controller and view model.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.sybelix.doctor.R
import com.google.accompanist.drawablepainter.rememberDrawablePainter

internal class HomeSurfaceContent(
    private val rootNavController: NavHostController,
    private val viewModel: DoctorHomeViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The drawable is fetched from the current context on each composition and wrapped by
        // rememberDrawablePainter; the background paints the primary color behind any transparent
        // parts of the image.
        Image(
            painter = rememberDrawablePainter(
                drawable = ContextCompat.getDrawable(
                    LocalContext.current,
                    R.drawable.top_cornered_bg
                )
            ), contentDescription = "Background",
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.primary))
        )
        // Emitted after the image, so inside the Surface's Box it is drawn on top of the
        // background.
        HomeContent(rootNavController, viewModel)
    }
}
