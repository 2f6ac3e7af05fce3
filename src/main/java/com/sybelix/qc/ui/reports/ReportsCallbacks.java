package com.sybelix.qc.ui.reports;

/**
 * Empty interface with no declared callbacks.
 */
public interface ReportsCallbacks {
}
