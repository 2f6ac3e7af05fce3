/*
 * Callbacks for opening a standard's details and toggling the search empty view.
 */
package com.sybelix.qc.ui.qualityStandardList;

public interface QualityStandardListListener {
    void openStandardDetails(com.sybelix.qc.business.domain.model.qcStandard.QcStandard standard);

    void searchEmptyViewVisibility(boolean isVisible);
}
