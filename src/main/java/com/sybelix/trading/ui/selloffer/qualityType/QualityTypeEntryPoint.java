/*
 * Empty interface that QualityTypeFragmentBase casts its generated component to.
 */
package com.sybelix.trading.ui.selloffer.qualityType;

public interface QualityTypeEntryPoint {
}
