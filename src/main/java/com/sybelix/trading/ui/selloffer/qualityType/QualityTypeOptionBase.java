/*
 * Empty abstract parent of QualityTypeOptionA and QualityTypeOptionB, holding no state.
 */
package com.sybelix.trading.ui.selloffer.qualityType;

public abstract class QualityTypeOptionBase {
    public QualityTypeOptionBase() {
    }
}
