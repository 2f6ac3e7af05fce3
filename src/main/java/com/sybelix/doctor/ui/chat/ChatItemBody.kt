/*
 * Lays out one chat message: a header row with the sender's picture, name and date plus an
 * optional delete button, then a divider, the message text and any attachment. Null fields of the
 * message fall back to empty strings so no composable receives null text.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sybelix.doctor.ui.home.ProfilePictureUrl
import app.support.MessageDataModel
import com.sybelix.common.business.domain.utils.CommonUtils

internal class ChatItemBody(private val post: MessageDataModel, private val myChat: Boolean, private val onDeleteClicked:
() -> Unit) {

    @Composable
    operator fun invoke() {
        Column(Modifier.padding(8.dp), Arrangement.Top, androidx.compose.ui.Alignment.Start) {
            Row(Modifier, Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically) {
                // A missing profile URL is passed as an empty string rather than null.
                ProfilePictureUrl(post.userProfile ?: "", null, 30.dp)
                Column(Modifier, Arrangement.Top, androidx.compose.ui.Alignment.Start) {
                    // Any sendBy value other than exactly "user", including null, gets the fixed
                    // moderator label; the elvis binds only to the else branch, so a user without
                    // a name shows an empty name.
                    Text(if (post.sendBy != "user") "Greenfield (Moderator)" else post.userName
                        ?: "", Modifier.padding(8.dp, 0.dp, 10.dp, 0.dp), MaterialTheme.colorScheme.onBackground,
                        maxLines = 1, style = MaterialTheme.typography.bodyLarge.copy(fontSize = 12.sp))
                    Spacer(Modifier.weight(1F))
                    // The update time is shown rather than any creation time, formatted by
                    // CommonUtils and dimmed to half opacity.
                    Text(CommonUtils.formatDate(post.updatedAt), Modifier.alpha(0.5F)
                        .padding(8.dp, 0.dp, 10.dp, 0.dp),
                        style = MaterialTheme.typography.bodyLarge.copy(fontSize = 12.sp))
                }
                // This weighted spacer takes the row's free width, pushing the delete button to
                // the right edge.
                Spacer(Modifier.weight(1F))
                // Only messages the caller marks as its own show the delete button, which calls
                // onDeleteClicked directly with no confirmation step here.
                if(myChat) IconButton(onDeleteClicked, Modifier.size(25.dp).align(Alignment.CenterVertically)) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
            Divider(Modifier.padding(0.dp, 8.dp, 0.dp, 8.dp))
            Text(post.content ?: "", Modifier.padding(0.dp, 0.dp, 0.dp, 8.dp), MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp))
            // Null, empty and whitespace-only attachments are skipped; the elvis only gives
            // ImageOrVideo a non-null String.
            if(!post.attachment.isNullOrBlank()) ImageOrVideo(post.attachment ?: "")
        }
    }
}
