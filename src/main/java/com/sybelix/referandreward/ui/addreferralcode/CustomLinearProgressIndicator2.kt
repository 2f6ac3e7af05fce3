/*
 * Composable wrapper that keeps the progress, a modifier and two colours, and passes them in that
 * order to CustomLinearProgressIndicator each time it is invoked.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class CustomLinearProgressIndicator2(
    private val progress: Float,
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val progressColor: Color
) {
    @Composable
    operator fun invoke() {
        CustomLinearProgressIndicator(progress, modifier, backgroundColor, progressColor)
    }
}
