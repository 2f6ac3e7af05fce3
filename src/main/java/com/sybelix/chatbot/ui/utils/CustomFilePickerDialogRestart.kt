/*
 * Shows the attachment picker as a dialog whose content is DialogSurface. Dismissing the dialog
 * calls setShowDialog(false), the same path each picker takes after returning a result.
 */
package com.sybelix.chatbot.ui.utils

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Dialog
import com.sybelix.chatbot.ui.chat.AttachmentType

@Composable
internal fun CustomFilePickerDialog(
    result: MutableState<Uri?>, attachmentType: MutableState<AttachmentType?>, setShowDialog: (Boolean) -> Unit
) {
    Dialog(onDismissRequest = DismissDialogClick(setShowDialog)) {
        // A DialogSurface is built on each composition and invoked at once to emit its content.
        DialogSurface(setShowDialog, result, attachmentType)()
    }
}
