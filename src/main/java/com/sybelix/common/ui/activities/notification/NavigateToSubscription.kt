/*
 * A NoNetworkViewState variant carrying the notification model, redirect path and business-user
 * flag.
 */
package com.sybelix.common.ui.activities.notification

import notification.NotificationDataXModel

data class NavigateToSubscription(val dataXModel: NotificationDataXModel, val redirectPath: String, val isBusinessUser: Boolean): NoNetworkViewState()
