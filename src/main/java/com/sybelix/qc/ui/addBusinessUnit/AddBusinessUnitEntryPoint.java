package com.sybelix.qc.ui.addBusinessUnit;

/**
 * Injector interface implemented by the generated component of AddBusinessUnitActivity.
 */
public interface AddBusinessUnitEntryPoint {
}
