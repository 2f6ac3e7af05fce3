package com.sybelix.qc.ui.addEditQualityStandard;

/**
 * Component contract for AddEditQualityStandardActivity; it declares no injection methods.
 */
public interface AddEditQualityStandardEntryPoint {
}
