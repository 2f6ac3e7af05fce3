/*
 * Empty abstract class with only a public no-argument constructor and no state.
 */
package com.sybelix.trading.ui.selloffer.qualityType;

public abstract class QualityTypeHolder {
    public QualityTypeHolder() {
    }
}
