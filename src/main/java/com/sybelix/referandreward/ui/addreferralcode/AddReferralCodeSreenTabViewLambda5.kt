/*
 * Row-scoped composable slot that lays out the localized refer_now string, taken from
 * app.resources2.StringResources, inside its own nested Row.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object AddReferralCodeSreenTabViewLambda5 : @Composable (RowScope) ->
    Unit {

    @Composable
    override fun invoke(
        rowScope: androidx.compose.foundation.layout.RowScope
    ) {
        // The passed RowScope is not used. This nested Row supplies the center arrangement and the
        // vertical centering for the text.
        androidx.compose.foundation.layout.Row(
            horizontalArrangement =
                androidx.compose.foundation.layout.Arrangement.Center,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.material3.Text(text = stringResource(app.resources2.StringResources.refer_now))
        }
    }
}
