/*
 * Builds the image tile. A PickVisualMedia launcher hands the chosen uri to PickImageResult, and
 * PickImageClick applies the image-only filter when the tile is tapped. The media filter travels
 * in the request rather than the contract, which lets PickVideo reuse the same contract.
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
internal fun PickImage(
    icon: ImageVector,
    type: String,
    setShowDialog: (Boolean) -> Unit,
    result: MutableState<Uri?>,
    attachmentType: MutableState<AttachmentType?>
) {
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        PickImageResult(result, setShowDialog)
    )
    fileListItem(icon, type, PickImageClick(attachmentType, launcher))
}
