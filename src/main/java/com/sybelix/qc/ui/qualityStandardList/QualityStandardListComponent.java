/*
 * Marker interface that inject() casts the generated component to.
 */
package com.sybelix.qc.ui.qualityStandardList;

public interface QualityStandardListComponent {
}
