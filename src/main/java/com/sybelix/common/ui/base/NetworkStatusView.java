package com.sybelix.common.ui.base;

/**
 * Extended by views to show a snack-bar to notify about network status
 */
public interface NetworkStatusView {

    /**
     * Notifies view that there's a snack bar that needs to be shown
     * with the current network status based on param {@param isConnected}
     *
     * @param isConnected network connection status
     */
    void showNetworkSnackBar(boolean isConnected);
}
