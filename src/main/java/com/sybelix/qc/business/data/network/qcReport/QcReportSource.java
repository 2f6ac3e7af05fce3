package com.sybelix.qc.business.data.network.qcReport;

/**
 * Marker type with no members, implemented by the report network source.
 */
public interface QcReportSource {
}
