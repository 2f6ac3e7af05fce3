/*
 * Draws the points progress card. It parses the remaining-points text into a number and divides it
 * by the referral milestone to get a bar fraction capped at 1. It then lays out a prompt line
 * above a row holding three columns: a fixed zero endpoint, the progress bar with the current
 * points under it, and the milestone endpoint. The constructor holds the referral detail and the
 * raw points text, and each call of invoke recomputes the card from them, so nothing is kept
 * between calls.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.referral.ReferralInfoDetail
import com.sybelix.referandreward.R

/**
 * Holds the inputs for one card; remainingPoints stays a string and is only turned into a number
 * inside invoke.
 */
internal class PointsSummaryScreenCardContent(
    private val referralInfo: ReferralInfoDetail,
    private val remainingPoints: String
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        val milestone = referralInfo.milestone
        // Text that does not parse as a number counts as 0 points, which gives an empty bar rather
        // than an exception.
        val pointsEarned = remainingPoints.toFloatOrNull() ?: 0f
        // Example: "45.7" with a milestone of 100 gives 0.457, while "250" gives 2.5, which is
        // capped to 1 so the bar never overfills even though the label below still reads 250. With
        // a milestone of 0 and positive points the float division gives infinity, and the cap
        // turns that into a full bar.
        val progress = (pointsEarned / milestone).coerceAtMost(1f)
        // Taken from the float above so the label matches the bar; any fraction is dropped.
        val points = pointsEarned.toInt()
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The prompt is formatted with the milestone, the same value that labels the right
            // endpoint.
            Text(
                text = stringResource(R.string.you_need_minimum, milestone),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            // SpaceEvenly spreads the three columns so the bar sits between its two endpoint
            // labels.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(
                        painter = painterResource(R.drawable.ic_circle_star),
                        contentDescription = "Star Icon",
                        modifier = Modifier.size(40.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The left endpoint is always labelled 0, the start of the scale, whatever
                    // points have been earned.
                    Text(
                        text = stringResource(R.string.points, 0),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The bar is a fixed 150dp by 6dp; progress is the capped fraction worked out
                    // above.
                    CustomLinearProgressIndicator(
                        progress = progress,
                        modifier = Modifier.width(150.dp).height(6.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.points, points),
                        fontSize = 14.sp
                    )
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(
                        painter = painterResource(R.drawable.ic_circle_star),
                        contentDescription = "Star Icon",
                        modifier = Modifier.size(40.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The right endpoint shows the milestone, the point at which progress reaches
                    // 1.
                    Text(
                        text = stringResource(R.string.points, milestone),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
