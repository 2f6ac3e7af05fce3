package com.sybelix.qc.ui.addEditQualityStandard;

/**
 * Interface with no members, declared only to give a named type.
 */
public interface QualityStandardCallback {}
