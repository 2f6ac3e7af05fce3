package com.sybelix.chatbot.ui.utils

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.sybelix.chatbot.ui.chat.AttachmentType

internal class PickDocumentClick(
    private val attachmentType: MutableState<AttachmentType?>,
    private val launcher: ManagedActivityResultLauncher<Array<String>, Uri?>
) : () -> Unit {
    override fun invoke() {
        // The kind is set before launch, so it stays FILE even if the user then cancels the
        // picker.
        attachmentType.value = AttachmentType.FILE
        launcher.launch(arrayOf("application/*"))
    }
}
