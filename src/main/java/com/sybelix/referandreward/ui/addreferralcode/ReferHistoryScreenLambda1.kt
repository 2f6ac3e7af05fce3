/*
 * No-argument composable slot that renders the localized refer_history title in the white color
 * resource.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

internal object ReferHistoryScreenLambda1 : @Composable() () -> Unit {

    @Composable
    override fun invoke() {
        // The string is resolved during composition, so it follows the current locale
        // configuration.
        Text(
            stringResource(app.res.StringResIds.refer_history),
            color = colorResource(id = com.sybelix.referandreward.R.color.white),
        )
    }
}
