/*
 * Passes its three arguments unchanged to DeleteMessageDialog, adding no state or behavior of its
 * own.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.Composable

@Composable
fun DeleteMessageDialogUpdate(
    showDialog: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    DeleteMessageDialog(
        showDialog = showDialog,
        onConfirm = onConfirm,
        onCancel = onCancel
    )
}
