/*
 * Dialog dismiss callback that hides the dialog by passing false to setShowDialog.
 */
package com.sybelix.chatbot.ui.utils

internal class DismissDialogClick(
    private val setShowDialog: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        setShowDialog(false)
    }
}
