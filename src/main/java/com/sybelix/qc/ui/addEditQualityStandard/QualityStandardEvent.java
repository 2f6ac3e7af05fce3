/*
 * Abstract supertype with no members; IsSlcmUser and SelectCommodity extend it.
 */
package com.sybelix.qc.ui.addEditQualityStandard;

public abstract class QualityStandardEvent {}
