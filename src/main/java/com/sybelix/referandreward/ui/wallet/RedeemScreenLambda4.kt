package com.sybelix.referandreward.ui.wallet

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

/**
 * Draws a Button labelled by RedeemScreenLambda3, passing it the button's RowScope receiver.
 * Clicking the button runs RedeemScreenLambda4Click, whose handler is empty.
 */
internal object RedeemScreenLambda4 {
    @Composable
    fun invoke() {
        Button(
            onClick = RedeemScreenLambda4Click::invoke,
            content = { RedeemScreenLambda3.invoke(this) }
        )
    }
}
