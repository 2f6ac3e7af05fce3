/*
 * Empty interface with no members, so implementing it requires no methods.
 */
package com.sybelix.common.ui.activities.notification;

public interface NotificationEntryPoint {
}
