/*
 * Abstract base for report-details states, of which EmptyQcReportDetails is one subclass.
 */
package com.sybelix.qc.ui.qcReportDetails;

public abstract class QcReportDetailsState {
}
