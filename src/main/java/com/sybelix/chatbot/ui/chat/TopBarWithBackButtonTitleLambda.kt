/*
 * Builds the title row of a top bar from a subject and a status string given at construction. The
 * subject fills the row on one line, and a coloured status badge follows it unless the subject
 * equals the localized chatbot name, so chatbot conversations show no badge.
 */
package com.sybelix.chatbot.ui.chat

import com.sybelix.chatbot.R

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class TopBarWithBackButtonTitleLambda(
    private val subject: String,
    private val status: String
) {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) makes the Row measure the badge first and give the subject whatever width
            // remains, where a long subject is cut to one line ending in an ellipsis.
            Text(
                text = subject,
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.white),
                maxLines = 1, overflow = TextOverflow.Ellipsis
            )
            // The comparison uses the chatbot_name string resource for the current locale, so it
            // follows any translation of that name.
            if (subject != stringResource(R.string.chatbot_name)) {
                // The badge colour comes from exact, case-sensitive matches: "Pending" and
                // "Closed" get their own colours, and any other value, such as "pending" or
                // "Open", falls back to invited. The first padding sits outside the background and
                // spaces the badge from the subject, while the second pads the text inside the
                // clipped fill.
                Text(
                    text = status,
                    modifier = Modifier
                        .padding(horizontal = 5.dp, vertical = 0.dp)
                        .align(Alignment.CenterVertically)
                        .clip(RoundedCornerShape(5.dp))
                        .background(
                            colorResource(
                                id = if (status == "Pending") R.color.pending
                                else if (status == "Closed") R.color.red
                                else R.color.invited
                            )
                        )
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                    color = colorResource(id = R.color.white),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )                                                   //Status Text
            }
        }
    }
}
