/*
 * Shows one centred line stating what the referral milestone is worth. It multiplies the milestone
 * by the referral detail's conversion rate and formats both numbers into a string resource.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.referral.ReferralInfoDetail
import com.sybelix.referandreward.R

internal class PointsSummaryScreenConversionContent(
    private val referralInfo: ReferralInfoDetail
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            val milestone = referralInfo.milestone

            // Example: a milestone of 100 at a conversionRate of 2 gives 200. The product is
            // recomputed on each recomposition and goes straight into the text.
            val rupees = milestone * referralInfo.conversionRate
            Text(
                text = stringResource(R.string.point_conversion, milestone, rupees),
                fontSize = 14.sp
            )
        }
    }
}
