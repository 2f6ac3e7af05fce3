/*
 * Declares one shared NoNetworkViewState instance that adds no fields of its own.
 */
package com.sybelix.common.ui.activities.notification

object NoNetworkViewNone : NoNetworkViewState()
