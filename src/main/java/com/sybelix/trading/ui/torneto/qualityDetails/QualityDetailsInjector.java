package com.sybelix.trading.ui.torneto.qualityDetails;

/**
 * Type that the generated component of {@link QualityDetailsHiltFragment} is cast to on attach.
 */
public interface QualityDetailsInjector {

}
