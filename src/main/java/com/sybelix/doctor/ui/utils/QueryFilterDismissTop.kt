/*
 * Turns setShowDialog into a no-argument callback that hides the dialog.
 */
package com.sybelix.doctor.ui.utils

internal class QueryFilterDismissTop(private val setShowDialog: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        setShowDialog(false)
    }
}
