/*
 * Draws one point card row: a text column with the title, an optional completed badge and the
 * description, then a gold star icon and the points text at the right. The status flag sets both
 * the row background and whether the badge appears. When status is true the background is the
 * teal_200 color at 20% alpha; when false it is plain white. All content comes from the
 * constructor fields, so the card keeps no state of its own and looks the same each time it
 * recomposes with the same values.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sybelix.referandreward.R.color as ColorRes
import app.resources2.DrawableIds
import app.resources2.StringResources

/**
 * Body of a point card: title with an optional "completed" badge, description and the points value.
 */
class PointCardContent(
    private val status: Boolean, private val points: String, private val description: String,
    private val title: String
) {
    /**
     * Callers invoke the instance like a function from inside a composition, and each
     * recomposition reads the same private fields.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Padding comes after background in the chain, so the 16dp inset sits inside the tinted
        // area and not outside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (status) colorResource(ColorRes.teal_200).copy(alpha = 0.2f) else colorResource(ColorRes.white)
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A weight of 1f gives this column all the width left once the icon, spacer and points
            // text are measured, which pushes those three to the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = title,
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Modifier order shapes the badge: the outer 5dp horizontal padding spaces it
                    // from the title, clip and background then paint a rounded pill, and the inner
                    // 5dp padding insets the text inside that pill.
                    if (status) Text(
                        text = stringResource(StringResources.completed),
                        modifier = Modifier
                            .padding(horizontal = 5.dp, vertical = 0.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(colorResource(ColorRes.received).copy(alpha = 0.8f))
                            .padding(5.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Text(
                    text = description,
                    color = Color.Black,
                    fontSize = 12.sp
                )
            }

            // With a null contentDescription, accessibility services skip the icon, and the gold
            // tint replaces the drawable's own colors.
            Icon(
                painter = painterResource(DrawableIds.ic_circle_star),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color(0xFFFFD700)
            )
            Spacer(modifier = Modifier.width(6.dp))
            // Points is shown exactly as passed, so any number formatting must happen before the
            // card is built.
            Text(
                text = points,
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
