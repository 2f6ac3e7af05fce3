/*
 * Fills the wallet screen's body. Surface takes the incoming PaddingValues after fillMaxSize, then
 * draws a background image and WalletContent in that order. Surface lays its children out in a
 * Box, so WalletContent is drawn over the image.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.sybelix.referandreward.R.color as ColorRes
import app.resources2.DrawableIds
import com.google.accompanist.drawablepainter.rememberDrawablePainter

internal class WalletScreenScaffoldContent(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The drawable is looked up through the current Context and wrapped by
            // rememberDrawablePainter. The primary colour set with background() paints the image's
            // full-width area and shows through any transparent parts of the drawable.
            Image(
                painter = rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, DrawableIds.top_cornered_bg)),
                contentDescription = "Background",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = ColorRes.primary))
            )
            // It is declared after the Image so it is drawn on top, and it gets the same
            // NavHostController.
            WalletContent(navController)
        }
    }
}
