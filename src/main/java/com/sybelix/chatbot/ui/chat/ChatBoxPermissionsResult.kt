package com.sybelix.chatbot.ui.chat

import android.Manifest
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

/**
 * ChatBoxPermissionsResult
 *
 * A lambda companion for the [androidx.activity.result.ActivityResultLauncher]
 * that requests `READ_EXTERNAL_STORAGE` and `WRITE_EXTERNAL_STORAGE` permissions.
 *
 * When both storage permissions are granted, sets [showDialog] to `true`.
 *
 * ---
 * @param showDialog [MutableState<Boolean>] that controls dialog visibility.
 * @param context    [Context] used to display a fallback toast on denial.
 */
class ChatBoxPermissionsResult(
    private val showDialog: MutableState<Boolean>,
    private val context: Context
) : (Map<String, Boolean>) -> Unit {
    /**
     * Evaluates the permission grant map.
     *
     * Shows the dialog only when both `READ_EXTERNAL_STORAGE`
     * and `WRITE_EXTERNAL_STORAGE` are `true`.  Displays a short toast when
     * either permission is denied.
     *
     * @param permissions Immutable map of permission strings to their grant status.
     */
    override fun invoke(permissions: Map<String, Boolean>) {
        // A missing key yields null, and null == true is false, so a permission absent from the
        // map counts as denied, the same as an explicit refusal.
        val read = permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true
        val write = permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
        // Both permissions must be granted; a single denial shows the toast and leaves showDialog
        // untouched rather than setting it false.
        if (read && write) {
            showDialog.value = true
        }
        else Toast.makeText(context, "Permissions denied", Toast.LENGTH_SHORT).show()
    }
}
