/*
 * Supplies a redeem-points button label as a composable RowScope extension, centring a single Text
 * inside a Row.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources2.StringResources

class RedeemPointButtonContent(
    private val milestone: Int,
    private val conversionRate: Double
) {

    @Composable
    fun RowScope.Content() {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // The format argument is a Double product, so milestone 100 at rate 0.5 gives 50.0,
            // and the resource's format specifier must accept a floating-point value or formatting
            // throws.
            Text(
                text = stringResource(StringResources.redeem_points, milestone * conversionRate)
            )
        }
    }

}
