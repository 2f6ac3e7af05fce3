/*
 * Click action for the image tile. It marks the attachment as IMAGE, then opens the visual media
 * picker with the ImageOnly filter, so only images can be chosen.
 */
package com.sybelix.chatbot.ui.utils

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import com.sybelix.chatbot.ui.chat.AttachmentType

internal class PickImageClick(
    private val attachmentType: MutableState<AttachmentType?>,
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : () -> Unit {
    override fun invoke() {
        // Set before launch, so a cancelled pick still leaves attachmentType as IMAGE.
        attachmentType.value = AttachmentType.IMAGE
        launcher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }
}
