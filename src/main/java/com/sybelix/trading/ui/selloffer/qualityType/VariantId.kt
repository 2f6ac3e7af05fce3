/*
 * Event asking the view model to load the variant with this id.
 */
package com.sybelix.trading.ui.selloffer.qualityType

data class VariantId(val data: String) : QualityTypeHolder()
