/*
 * Handles the video-capture result by marking the attachment as a video, publishing the prepared
 * file uri only on success, and then closing the dialog.
 */
package com.sybelix.chatbot.ui.utils

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.sybelix.chatbot.ui.chat.AttachmentType

internal class CameraVideoResult(
 private val attachmentType: MutableState<AttachmentType?>,
 private val result: MutableState<Uri?>,
 private val uri: Uri,
 private val setShowDialog: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        attachmentType.value = AttachmentType.VIDEO
        // A false flag means recording did not complete, so result keeps its earlier value.
        if (it) {
            result.value = uri
        }
        setShowDialog(false)
    }
}
