/*
 * Row-scoped slot that shows only the localized btn_ok string, read from app.res.StringResIds,
 * unlike Lambda5 and Lambda6; the RowScope argument is unused.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object AddReferralCodeSreenTabViewLambda7 : @Composable (RowScope) ->
    Unit {

    @Composable
    override fun invoke(rowScope: androidx.compose.foundation.layout.RowScope) {
        androidx.compose.material3.Text(text = stringResource(app.res.StringResIds.btn_ok))
    }
}
