/*
 * Builds the video tile. A PickVisualMedia launcher hands the chosen uri to PickVideoResult, and
 * PickVideoClick applies the video-only filter when the tile is tapped. The contract is the same
 * one PickImage uses, since the filter comes from the request.
 */
package com.sybelix.chatbot.ui.utils

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import com.sybelix.chatbot.ui.chat.AttachmentType

@Composable
internal fun PickVideo(
    icon: ImageVector,
    type: String,
    setShowDialog: (Boolean) -> Unit,
    result: MutableState<Uri?>,
    attachmentType: MutableState<AttachmentType?>
) {
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        PickVideoResult(result, setShowDialog)
    )
    fileListItem(icon, type, PickVideoClick(attachmentType, launcher))
}
