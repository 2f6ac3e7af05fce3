/*
 * Receives the OpenDocument result. A null uri means nothing was chosen, so result keeps its old
 * value, yet the dialog closes either way.
 */
package com.sybelix.chatbot.ui.utils

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class PickDocumentResult(
    private val result: MutableState<Uri?>,
    private val setShowDialog: (Boolean) -> Unit
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        uri?.let {
            result.value = it
        }
        setShowDialog(false)
    }
}
