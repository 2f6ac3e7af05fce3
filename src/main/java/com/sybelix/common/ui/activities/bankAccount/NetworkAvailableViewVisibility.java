package com.sybelix.common.ui.activities.bankAccount;

/**
 * Carries no data, so one shared instance is enough.
 */
public final class NetworkAvailableViewVisibility extends ViewVisibility {
    public static final NetworkAvailableViewVisibility instance = new NetworkAvailableViewVisibility();
}
