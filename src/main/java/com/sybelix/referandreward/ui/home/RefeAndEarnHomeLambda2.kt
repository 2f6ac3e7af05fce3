/*
 * Draws the home screen's body as a full-width image from a drawable resource, with the primary
 * colour painted behind it, and lambda3 passes it as the Surface content.
 */
package com.sybelix.referandreward.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import com.sybelix.referandreward.R.color as ColorRes
import app.resources2.DrawableIds
import com.google.accompanist.drawablepainter.rememberDrawablePainter

internal val lambda2 = @Composable {
    // ContextCompat.getDrawable resolves this id with the current context's theme, and
    // rememberDrawablePainter turns the resulting Drawable into a Painter that Image can draw.
    val bgRes = DrawableIds.top_cornered_bg
    val context = LocalContext.current
    Image(
        painter = rememberDrawablePainter(ContextCompat.getDrawable(context, bgRes)),
        contentDescription = "Background",
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = ColorRes.primary))

    )
}
