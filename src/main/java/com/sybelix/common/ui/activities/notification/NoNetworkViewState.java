/*
 * Abstract base type with no members, extended by NoNetworkViewVisibility to carry visibility.
 */
package com.sybelix.common.ui.activities.notification;

public abstract class NoNetworkViewState {
}
