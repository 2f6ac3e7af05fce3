/*
 * Confirm-button callback that hides the success dialog by writing false to the shared showDialog
 * state.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.MutableState

class DismissSuccessDialogConfirmAction(
    private val showDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
