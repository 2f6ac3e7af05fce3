/*
 * Abstract base for list events; ResetFilters and SetAddButtonVisibility extend it.
 */
package com.sybelix.qc.ui.myQualityStandardList;

public abstract class MyQualityStandardListEvent {}
