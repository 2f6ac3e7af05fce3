/*
 * Lookup table from each Position constant's ordinal to a case number: X gives 1, Y gives 2, and
 * any other constant stays 0.
 */
package com.sybelix.qc.ui.sampleImages.sampleImageView;

public abstract class PositionSwitchMap {
    public static final int[] $SwitchMap$com$sybelix$qc$ui$sampleImages$sampleImageView$Position;

    static {
        int[] iArr = new int[Position.values().length];
        // If the constant is absent at runtime, the NoSuchFieldError is caught, so the table still
        // builds.
        try {
            iArr[Position.X.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Position.Y.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$sybelix$qc$ui$sampleImages$sampleImageView$Position = iArr;
    }
}
