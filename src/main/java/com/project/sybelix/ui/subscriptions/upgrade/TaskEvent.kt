package com.project.sybelix.ui.subscriptions.upgrade

/**
 * One-shot events of the upgrade plans screen: Reload asks it to fetch the plans again once the
 * connection is back.
 */
sealed class TaskEvent {
    object Reload : TaskEvent()
}
