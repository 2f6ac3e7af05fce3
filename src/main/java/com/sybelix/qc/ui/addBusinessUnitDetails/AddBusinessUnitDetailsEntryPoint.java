package com.sybelix.qc.ui.addBusinessUnitDetails;

/**
 * Injector interface implemented by the generated component of AddBusinessUnitDetailsActivity.
 */
public interface AddBusinessUnitDetailsEntryPoint {
}
