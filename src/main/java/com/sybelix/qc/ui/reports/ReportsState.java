package com.sybelix.qc.ui.reports;

/**
 * Abstract base for reports states, of which EmptyReports is one subclass.
 */
public abstract class ReportsState {
}
