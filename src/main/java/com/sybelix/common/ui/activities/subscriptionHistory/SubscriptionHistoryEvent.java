/*
 * Empty base type that the subscription-history events extend.
 */
package com.sybelix.common.ui.activities.subscriptionHistory;

public abstract class SubscriptionHistoryEvent {
}
