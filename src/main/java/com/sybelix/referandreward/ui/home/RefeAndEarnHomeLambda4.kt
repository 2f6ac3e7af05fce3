/*
 * Renders the top bar title from the refer_and_earn string resource in the white colour resource,
 * and TopBarWithBackButton places it as its title slot.
 */
package com.sybelix.referandreward.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.sybelix.referandreward.R.color as ColorRes
import app.resources2.StringResources

internal val lambda4 = @Composable {
    Text(
        text = stringResource(id = StringResources.refer_and_earn),
        color = colorResource(id = ColorRes.white)
    )
}
