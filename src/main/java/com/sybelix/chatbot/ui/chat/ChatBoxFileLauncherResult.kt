package com.sybelix.chatbot.ui.chat

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

/**
 * ChatBoxFileLauncherResult
 *
 * A lambda companion for the [androidx.activity.result.ActivityResultLauncher]
 * created inside [ChatBoxAttachmentButton].
 *
 * On Android 11+ it checks [Settings.canDrawOverlays] and, if it returns `true`,
 * sets [showDialog] to `true`.
 *
 * ---
 * @param context    [Context] used to query [Settings.canDrawOverlays] and
 *   display a fallback toast.
 * @param showDialog [MutableState<Boolean>] that controls dialog visibility.
 */
class ChatBoxFileLauncherResult(
    private val context: Context, private val showDialog: MutableState<Boolean>
) : (ActivityResult) -> Unit {
    /**
     * Handles the activity result.
     *
     * The result code is not inspected. On SDK < 30 nothing happens; otherwise
     * the dialog is shown when `canDrawOverlays` returns `true`, and a short
     * toast is displayed when it does not.
     *
     * @param result The [ActivityResult] delivered by the system.
     */
    override fun invoke(result: ActivityResult) {
        // Below API 30 (R) the result is ignored entirely: no dialog and no toast. The result code
        // from the launched activity is never checked, only the current overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The decision rests on canDrawOverlays queried after the activity returns, not on the
            // resultCode, so backing out of settings still shows the dialog if the permission
            // already holds.
            if (Settings.canDrawOverlays(context)) {
                showDialog.value = true
            }
            else Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }
}
