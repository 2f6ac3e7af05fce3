package com.sybelix.doctor.ui.home

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Cancel button of the delete-message dialog; dismisses it without deleting.
 */
@Composable
fun DeleteMessageCancelButton(onCancel: () -> Unit) {
    // Cancelling calls only onCancel, so dismissal is left to the caller's callback.
    Button(
        onClick = onCancel,
        content = { Text(text = "Cancel") }
    )
}
