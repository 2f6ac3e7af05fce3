/*
 * Abstract class with no fields or methods; it cannot be instantiated directly.
 */
package com.sybelix.common.ui.activities.notification;

public abstract class NotificationActivityBuilder {
}
