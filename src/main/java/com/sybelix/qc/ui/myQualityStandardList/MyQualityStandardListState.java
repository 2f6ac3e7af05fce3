/*
 * Abstract base type with no members and no state of its own.
 */
package com.sybelix.qc.ui.myQualityStandardList;

public abstract class MyQualityStandardListState {}
