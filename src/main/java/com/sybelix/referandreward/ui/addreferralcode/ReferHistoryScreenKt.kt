/*
 * Composables that lay out the refer history screen: a top bar, and a body that fills the space
 * left by the caller's padding. The body draws a full-width background drawable over the primary
 * color and then the history content. A back button pops the navigation stack or, when nothing is
 * left to pop, closes the hosting activity.
 */
package com.sybelix.referandreward.ui.addreferralcode

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.sybelix.referandreward.R.color as ColorRes
import app.resources2.DrawableIds
import com.google.accompanist.drawablepainter.rememberDrawablePainter

@Composable
private fun ReferHistoryScreenTopBar(navController: NavHostController) {
    TopBarWithBackButtonReferHistory(navController)
}

@Composable
private fun ReferHistoryScreenBody(
    navController: NavHostController,
    paddingValues: PaddingValues
) {
    // The caller's paddingValues inset this Surface, so its content avoids the space that padding
    // reserves.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        ReferHistoryBackgroundContent(navController)
    }
}

@Composable
private fun ReferHistoryBackgroundContent(navController: NavHostController) {
    // Background Image
    Image(
        painter = rememberDrawablePainter(
            ContextCompat.getDrawable(LocalContext.current, DrawableIds.top_cornered_bg)
        ),
        contentDescription = "Background",
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(ColorRes.primary)),
    )

    // Surface lays its children out in a Box, so this content is drawn over the background image.
    ReferHistoryContent(
        navController,
    )
}

/**
 * If activity is null, pressing back with an empty back stack does nothing.
 */
@Composable
private fun TopBarBackButton(navController: NavHostController, activity: Activity?) {
    IconButton(
        onClick = {
            // Close the activity when there is no previous destination to go back to
            if (!navController.navigateUp()) {
                activity?.finish()
            }
        }
    ) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "", tint = Color.White)
    }
}
