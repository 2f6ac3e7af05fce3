/*
 * Empty QualityTypeOptionBase subtype whose shared instance is reached through INSTANCE.
 */
package com.sybelix.trading.ui.selloffer.qualityType;

public final class QualityTypeOptionA extends QualityTypeOptionBase {
    public static final QualityTypeOptionA INSTANCE = new QualityTypeOptionA();
}
