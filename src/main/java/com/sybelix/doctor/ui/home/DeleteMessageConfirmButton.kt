/*
 * Draws a Material button labelled Delete; each click calls onConfirm directly, so the deletion
 * itself is left to the caller.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Confirm button of the delete-message dialog.
 */
@Composable
fun DeleteMessageConfirmButton(onConfirm: () -> Unit) {
    Button(
        onClick = onConfirm,
        content = { Text(text = "Delete") }
    )
}
