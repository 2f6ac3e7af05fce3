/*
 * Abstract class with no members, giving subclasses one shared supertype.
 */
package com.sybelix.qc.ui.addEditQualityStandard;

public abstract class QualityStandardState {}
