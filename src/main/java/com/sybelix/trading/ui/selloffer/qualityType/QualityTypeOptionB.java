/*
 * Empty QualityTypeOptionBase subtype whose shared instance is reached through INSTANCE.
 */
package com.sybelix.trading.ui.selloffer.qualityType;

public final class QualityTypeOptionB extends QualityTypeOptionBase {
    public static final QualityTypeOptionB INSTANCE = new QualityTypeOptionB();
}
