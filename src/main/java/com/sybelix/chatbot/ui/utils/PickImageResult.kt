/*
 * Stores the picked image uri when one is returned. A cancelled pick yields null and leaves result
 * untouched, and the dialog closes in both cases.
 */
package com.sybelix.chatbot.ui.utils

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class PickImageResult(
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
