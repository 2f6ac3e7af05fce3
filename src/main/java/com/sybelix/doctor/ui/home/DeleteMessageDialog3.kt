/*
 * Holds a visibility flag and two callbacks and, when invoked, passes them unchanged to
 * DeleteMessageDialog.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.Composable

internal class DeleteMessageDialog3(
    private val showDialog: Boolean,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        DeleteMessageDialog(showDialog, onConfirm, onCancel)
    }
}
