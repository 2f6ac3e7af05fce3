package com.sybelix.doctor.ui.home

import androidx.compose.runtime.MutableState

internal class ConfirmDeleteAction(
    private val showDialog: MutableState<Boolean>,
    private val viewModel: DoctorHomeViewModel,
    private val messageId: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Close first so the dialog is gone before the delete runs; the view model reloads the
        // list once the delete has succeeded.
        showDialog.value = false
        // A null id becomes the text "null" and is sent as is.
        viewModel.setStateEvent(DeleteQueryByQueryIdEvent(messageId.value.toString()))
    }
}
