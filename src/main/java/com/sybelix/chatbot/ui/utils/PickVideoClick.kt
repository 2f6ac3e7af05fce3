/*
 * Click action for the video tile. It marks the attachment as VIDEO, then opens the visual media
 * picker with the VideoOnly filter, so only videos can be chosen.
 */
package com.sybelix.chatbot.ui.utils

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import com.sybelix.chatbot.ui.chat.AttachmentType

internal class PickVideoClick(
    private val attachmentType: MutableState<AttachmentType?>,
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : () -> Unit {
    override fun invoke() {
        // Set before launch, so a cancelled pick still leaves attachmentType as VIDEO.
        attachmentType.value = AttachmentType.VIDEO
        launcher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
        )
    }
}
