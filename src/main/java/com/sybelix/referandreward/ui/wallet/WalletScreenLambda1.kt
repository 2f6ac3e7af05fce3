package com.sybelix.referandreward.ui.wallet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.sybelix.referandreward.R.color as ColorRes
import app.resources2.StringResources

/**
 * Composable that shows the localized menu_emd string tinted with the app's white color resource.
 * Both the text and the color are looked up from resources each time it composes.
 */
internal object WalletScreenLambda1 {
    @Composable
    fun invoke() {
        Text(
            text = stringResource(StringResources.menu_emd),
            color = colorResource(ColorRes.white)
        )
    }
}
