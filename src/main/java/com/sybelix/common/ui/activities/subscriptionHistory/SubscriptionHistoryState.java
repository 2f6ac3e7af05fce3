/*
 * Empty base type that the subscription-history states extend.
 */
package com.sybelix.common.ui.activities.subscriptionHistory;

public abstract class SubscriptionHistoryState {
}
