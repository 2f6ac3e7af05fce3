/*
 * Empty abstract base class with no members or behavior of its own.
 */
package com.sybelix.qc.ui.qcReportDetails;

public abstract class QcReportDetailsBase {
}
