package com.sybelix.qc.ui.qualityStandardList;

/**
 * Listener type for the standard list screen.
 */
public interface QualityStandardListListener {
}
