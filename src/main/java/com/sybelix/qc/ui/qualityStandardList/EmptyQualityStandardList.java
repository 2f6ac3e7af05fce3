/*
 * Single shared instance that stands for the quality-standard list state with no data.
 */
package com.sybelix.qc.ui.qualityStandardList;

public final class EmptyQualityStandardList extends QualityStandardListState {
  public static final EmptyQualityStandardList INSTANCE = new EmptyQualityStandardList();
}
