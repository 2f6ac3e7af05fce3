/*
 * Pairs a report-details state with its activity so that a tapped image can open the sample images
 * for that state.
 */
package com.sybelix.qc.ui.qcReportDetails;

public final class QcReportDetailsHelper {
  /**
   * The state handed to the sample-images call on each image tap.
   */
  public final QcReportDetailsState state;

  public final QcReportDetailsActivity activity;

  public QcReportDetailsHelper(final QcReportDetailsState state,
      final QcReportDetailsActivity activity) {
    this.state = state;
    this.activity = activity;
  }

  /** A tapped report image opens the report's sample images. */
  public void onImageClicked(final int position) {
    QcReportDetailsSubscribers.openSampleImages(state, activity, null);
  }
}
