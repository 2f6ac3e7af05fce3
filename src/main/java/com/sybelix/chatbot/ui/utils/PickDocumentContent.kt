/*
 * Builds the file tile by pairing an OpenDocument launcher with a click action. The launcher's
 * callback stores the picked uri and closes the dialog. The click action sets the attachment kind
 * and opens the picker.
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
internal fun PickDocument(
    icon: ImageVector,
    type: String,
    setShowDialog: (Boolean) -> Unit,
    result: MutableState<Uri?>,
    attachmentType: MutableState<AttachmentType?>
) {
    // The remembered launcher must exist before PickDocumentClick is built, because the click
    // action only calls launch on it.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        // Update the state with the Uri
        PickDocumentResult(result, setShowDialog)
    )
    fileListItem(icon, type, PickDocumentClick(attachmentType, launcher))
}
