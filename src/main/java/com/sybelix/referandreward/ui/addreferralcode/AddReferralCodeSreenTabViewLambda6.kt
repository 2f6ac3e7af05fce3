/*
 * Column-scoped composable that shows a full-width light-gray banner with the localized
 * not_eligible_for_redeem_earn_more_points message centered in it. It does not use the passed
 * ColumnScope and builds its own Column.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object AddReferralCodeSreenTabViewLambda6 : @Composable (ColumnScope) ->
    Unit {

    @Composable
    override fun invoke(columnScope: androidx.compose.foundation.layout.ColumnScope) {
        // The order of the modifiers matters. Because background comes before padding, the gray
        // also fills the 8 dp padding area; reversing them would leave an uncolored 8 dp border
        // around the text.
        androidx.compose.foundation.layout.Column(
            modifier =
                Modifier.fillMaxWidth()
                    .background(Color.LightGray)
                    .padding(8.dp),
            horizontalAlignment =
                androidx.compose.ui.Alignment.CenterHorizontally,
        ) {
            // White 14 sp text on a light-gray background; both colors are hard-coded rather than
            // read from the theme.
            androidx.compose.material3.Text(
                text =
                    androidx.compose.ui.res.stringResource(
                        app.resources2.StringResources.not_eligible_for_redeem_earn_more_points
                    ),
                color = Color.White,
                fontSize = 14.sp,
            )
        }
    }
}
