/*
 * Empty interface that Hilt_NotificationActivity's inject() casts its component to.
 */
package com.sybelix.common.ui.activities.notification;

public interface NotificationActivityEntryPoint {
}
