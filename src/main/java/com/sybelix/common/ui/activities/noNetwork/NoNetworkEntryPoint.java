/*
 * Empty interface that Hilt_NoNetworkActivity casts its component to once context is available.
 */
package com.sybelix.common.ui.activities.noNetwork;

public interface NoNetworkEntryPoint {
}
