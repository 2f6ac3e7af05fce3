package com.sybelix.qc.business.data.network.qcStandard;

/**
 * Marker type with no members for the QC standard source.
 */
public interface QcStandardSource {
}
