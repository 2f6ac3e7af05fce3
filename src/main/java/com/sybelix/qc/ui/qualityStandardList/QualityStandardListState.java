/*
 * Abstract base for quality-standard list states, of which EmptyQualityStandardList is one.
 */
package com.sybelix.qc.ui.qualityStandardList;

public abstract class QualityStandardListState {
}
