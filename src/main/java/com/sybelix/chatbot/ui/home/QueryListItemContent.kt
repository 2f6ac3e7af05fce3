/*
 * Lays out one row of the query list. A left column shows the record's title and status on the
 * first line and its subtitle and formatted time on the second, and a right-pointing arrow sits at
 * the far end. Every value comes from the single QueryRecord the class holds. invoke takes a
 * column scope, so the object has the shape of column-scoped content.
 */
package com.sybelix.chatbot.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import model.QueryRecord
import com.sybelix.chatbot.R.color as ColorRes
import app.resources5.DrawableRes
import app.util.MediaUtils

internal class QueryListItemContent(
    private val record: QueryRecord,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically) {

            // Within the outer row, the text column takes 0.9 and the arrow 0.1 of the width left
            // after the 12dp padding and the 16dp gap.
            Column(modifier = Modifier.weight(0.9f)) {
                Row(
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Weight 1f lets the title take all the width the status does not need, which
                    // pushes the status to the end of the row.
                    Text(
                        modifier = Modifier
                            .weight(1f),
                        text = record.title,
                        color = colorResource(id = ColorRes.primary),
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Only the exact, case-sensitive status "Pending" gets the pending color; any
                    // other value, such as "pending" or "Invited", gets the invited color.
                    Text(
                        modifier = Modifier,
                        text = record.status,
                        color = colorResource(id = if (record.status == "Pending") ColorRes.pending else ColorRes.invited),
                        style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        modifier = Modifier
                            .weight(1f),
                        text = record.subtitle,
                        color = colorResource(id = ColorRes.black_50),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The time text is computed during composition from the record's timestamp and
                    // shown at the end of the second line, opposite the subtitle.
                    val dateTime = MediaUtils.formatTimestamp(record.timestamp)

                    Text(
                        modifier = Modifier,
                        text = dateTime,
                        color = colorResource(id = ColorRes.black_50),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // Here the weight bounds fillMaxWidth, so the image spans its tenth of the row, and
            // CenterEnd puts the arrow against the right edge of that slot.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .weight(0.1f),
                painter = painterResource(id = DrawableRes.ic_arrow_right_black),
                contentDescription = null,
                alignment = Alignment.CenterEnd
            )
        }
    }
}
