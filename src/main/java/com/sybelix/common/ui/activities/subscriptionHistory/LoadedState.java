/*
 * Single shared subscription-history state, reached through its one static instance.
 */
package com.sybelix.common.ui.activities.subscriptionHistory;

public final class LoadedState extends SubscriptionHistoryState {
    public static final LoadedState instance = new LoadedState();
}
