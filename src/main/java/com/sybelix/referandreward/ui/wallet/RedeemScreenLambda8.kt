/*
 * Composable that shows the localized redeem string tinted with the app's white color resource.
 * Both the text and the color are looked up from resources each time it composes.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.sybelix.referandreward.R.color as ColorRes
import app.resources2.StringResources

internal object RedeemScreenLambda8 {
    @Composable
    fun invoke() {
        Text(
            text = stringResource(StringResources.redeem),
            color = colorResource(ColorRes.white)
        )
    }
}
