package com.project.sybelix.ui.transaction

/**
 * One-time events the transaction screens collect from TransactionViewModel.
 */
sealed class TaskEvent {

    /** Shows or hides the no-network view. */
    data class NoNetworkViewVisibility(val isVisible: Boolean) : TaskEvent()

    object Reload : TaskEvent()
}
