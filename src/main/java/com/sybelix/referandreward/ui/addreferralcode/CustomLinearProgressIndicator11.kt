/*
 * Draw callback for a rounded progress bar. It first fills the whole canvas with the background
 * colour, then draws the progress colour over it from the left edge. Both shapes use 16 dp corner
 * radii.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class CustomLinearProgressIndicator11(
    private val backgroundColor: Color,
    private val progressColor: Color,
    private val progress: Float
) : (DrawScope) -> Unit {
    public override fun invoke(drawScope: DrawScope) {
        val canvasWidth = drawScope.size.width;
        val canvasHeight = drawScope.size.height;
        with(drawScope) {
            drawRoundRect(
                color = backgroundColor,
                size = size,
                cornerRadius = CornerRadius(16.dp.toPx(), 16.dp.toPx())
            )
            drawRoundRect(
                color = progressColor,
                size = Size(progress * canvasWidth, canvasHeight),
                cornerRadius = CornerRadius(16.dp.toPx(), 16.dp.toPx())
            )
        }
    }
}
