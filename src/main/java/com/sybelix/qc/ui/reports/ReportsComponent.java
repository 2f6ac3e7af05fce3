package com.sybelix.qc.ui.reports;

/**
 * Marker interface that both onAttach overloads cast the generated component to.
 */
public interface ReportsComponent {
}
