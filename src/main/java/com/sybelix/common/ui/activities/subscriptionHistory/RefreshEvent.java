/*
 * Subscription-history event with no data, shared through one static instance.
 */
package com.sybelix.common.ui.activities.subscriptionHistory;

public final class RefreshEvent extends SubscriptionHistoryEvent {
    public static final RefreshEvent instance = new RefreshEvent();
}
