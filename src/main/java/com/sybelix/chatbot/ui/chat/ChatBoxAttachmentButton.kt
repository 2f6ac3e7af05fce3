package com.sybelix.chatbot.ui.chat

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * ChatBoxAttachmentButton
 *
 * A [@Composable] lambda companion that renders an [IconButton] in the chat box.
 *
 * Responsibilities:
 * - Sets up two [rememberLauncherForActivityResult] launchers:
 *   one for an activity result and one for multi-permission storage requests.
 *   Neither launcher is launched from here.
 * - Remembers the all-files-access settings [Intent] and the current
 *   READ/WRITE external storage permission state.
 * - Tapping the button sets [showDialog] to `true`.
 *
 * ---
 * @param showDialog Backing [MutableState<Boolean>] forwarded to
 *   [ChatBoxFileLauncherResult], [ChatBoxPermissionsResult] and
 *   [ChatBoxShowDialogTrue] to control dialog visibility.
 */
class ChatBoxAttachmentButton(
    private val showDialog: MutableState<Boolean>
) : @Composable () -> Unit {

    /**
     * Composes the [IconButton] and its permission-launcher wiring.
     *
     * Steps performed on each recomposition:
     * 1. Retrieves the current [Context] via [LocalContext].
     * 2. Creates the activity-result launcher via
     *    [rememberLauncherForActivityResult] + [ChatBoxFileLauncherResult].
     * 3. Creates the multi-permission storage launcher via
     *    [rememberLauncherForActivityResult] + [ChatBoxPermissionsResult].
     * 4. Builds the all-files-access [Intent] and evaluates current READ/WRITE
     *    permission states (cached with [remember]).
     * 5. Declares the [IconButton] whose `onClick` shows the dialog.
     */
    @Composable
    override fun invoke() {
        // Read inside composition because LocalContext is a composition local; the same context
        // feeds both result callbacks and the intent below.
        val context = LocalContext.current
        //OS aware permission manager for chatbot screen
        /** to get permission for external storage */
        val fileLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ChatBoxFileLauncherResult(context, showDialog)
        )
        /** permission launcher for storage read/write permissions */
        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ChatBoxPermissionsResult(showDialog, context)
        )
        /** intent for ALL_FILES_ACCESS permission card */
        val intent = remember {
            // Built once per composition lifetime through remember, so the package URI is fixed to
            // the context seen on first composition. The intent is only constructed here and is
            // never sent to a launcher.
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply {
                data = Uri.parse("package:${context.packageName}")
            }
        }
        // Cached with remember and no keys, so this reflects the grant state at first composition
        // only and is not refreshed after a permission dialog. Despite its name, it checks READ.
        val havePermission = remember {
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
        // Despite its name, this checks WRITE_EXTERNAL_STORAGE. Like the value above it is
        // computed once and neither result is read in this method.
        val haveReadPermission = remember {
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
        // The click handler is remembered with showDialog as its key, so a new handler is created
        // only when the state holder changes. The tap opens the dialog directly and bypasses both
        // launchers.
        IconButton(
            onClick = remember(showDialog) { ChatBoxShowDialogTrue(showDialog) },
            content = { Icon(imageVector = Icons.Default.Add, contentDescription = null) }
        )
    }
}
