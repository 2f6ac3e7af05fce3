/*
 * Composable with a RowScope parameter that shows the submit label. The label is looked up through
 * stringResource while composing, so it follows the app's current locale.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.StringResources

internal object RedeemScreenLambda2 {
    @Composable
    fun invoke(rowScope: RowScope) {
        Text(
            stringResource(StringResources.text_submit)
        )
    }
}
