/*
 * Marker interface that inject() casts the generated component to.
 */
package com.sybelix.qc.ui.qcReportDetails;

public interface QcReportDetailsComponent {
}
