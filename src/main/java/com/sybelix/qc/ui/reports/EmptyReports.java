/*
 * Single shared instance that stands for the reports state with no data.
 */
package com.sybelix.qc.ui.reports;

public final class EmptyReports extends ReportsState {
  public static final EmptyReports INSTANCE = new EmptyReports();
}
