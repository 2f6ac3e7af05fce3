/*
 * Single shared instance that stands for the report-details state with no data.
 */
package com.sybelix.qc.ui.qcReportDetails;

public final class EmptyQcReportDetails extends QcReportDetailsState {
  public static final EmptyQcReportDetails INSTANCE = new EmptyQcReportDetails();
}
