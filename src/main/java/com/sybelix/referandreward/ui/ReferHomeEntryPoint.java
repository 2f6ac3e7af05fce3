package com.sybelix.referandreward.ui;

/**
 * Component contract for ReferHomeActivity; it declares no injection methods.
 */
public interface ReferHomeEntryPoint {
}
