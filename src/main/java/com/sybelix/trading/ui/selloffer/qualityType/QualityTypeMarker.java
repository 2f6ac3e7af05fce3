/*
 * Empty interface that declares no methods or constants.
 */
package com.sybelix.trading.ui.selloffer.qualityType;

public interface QualityTypeMarker {
}
