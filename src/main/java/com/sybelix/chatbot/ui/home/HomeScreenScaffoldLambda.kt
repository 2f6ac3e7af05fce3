/*
 * Draws the home screen body for a slot that hands in padding values: a full-width background
 * image with the primary color behind it, then a surface holding the home content and the loading
 * overlay. The padding is applied only to the surface, so the image is not inset by it. The view
 * model is shared by HomeContent and ShowLoader, and the latter reads its loading flag on each
 * composition.
 */
package com.sybelix.chatbot.ui.home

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
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.sybelix.chatbot.R.color as ColorRes
import app.resources5.DrawableRes

internal class HomeScreenScaffoldLambda(
    private val navController: NavHostController,
    private val viewModel: ChatBotHomeViewModel,
) : @Composable() (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(paddingValues: PaddingValues) {
        // The drawable is loaded through ContextCompat and wrapped into a painter instead of
        // using painterResource.
        Image(painter = rememberDrawablePainter(
            ContextCompat.getDrawable(
                LocalContext.current,
                DrawableRes.top_cornered_bg
            )
        ),
            contentDescription = "Background",
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = ColorRes.primary))
        )
        Surface(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)) {
            com.sybelix.chatbot.ui.home.HomeContent(
                navController = navController,
                viewModel = viewModel
            )
            // The loader is emitted after HomeContent inside the same surface, so it is drawn on
            // top of the content rather than beside it.
            com.sybelix.chatbot.ui.home.ShowLoader(viewModel.isLoadingState.value)
        }
    }
}
