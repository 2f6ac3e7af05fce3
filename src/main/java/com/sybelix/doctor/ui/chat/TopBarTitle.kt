/*
 * Lays out the top bar title as a row. The subject text takes the remaining width and is followed
 * by a status badge whose background colour depends on the exact status string.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sybelix.doctor.R.color as AppColors

class TopBarTitle(
    private val subject: String,
    private val status: String,
) {
    @Composable
    operator fun invoke() {
        // In the badge, the first padding sits outside the clipped background as spacing, while
        // the last padding lies inside the coloured shape around the text.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1.0f) gives the subject all the width left after the badge, so a long subject
            // wraps to two lines and then ends in an ellipsis instead of pushing the badge out.
            Text(
                text = subject,
                modifier = Modifier.weight(1.0f),
                color = Color.White,
                fontSize = 18.sp,
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Status badge, coloured by the query status
            Text(
                text = status,
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .align(Alignment.CenterVertically)
                    .clip(RoundedCornerShape(5.dp))
                    .background(
                        color = colorResource(
                            id = if (status == "Pending") {
                                // Matching is exact and case-sensitive: "Pending" picks the
                                // pending colour and "Closed" picks red.
                                AppColors.pending
                            } else if (status == "Closed") {
                                AppColors.red
                            } else {
                                // Any other value, such as "pending" or "Open", falls back to the
                                // invited colour.
                                AppColors.invited
                            }
                        )
                    )
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                color = Color.White,
                fontSize = 16.sp
            )
        }
    }
}
