/*
 * Events that QualityDetailsViewModels.setStateEvent accepts; VariantId carries the repository
 * lookup string.
 */
package com.sybelix.trading.ui.torneto.qualityDetails

sealed class QualityDetailsHolder {
  data class VariantId( val data: String ): QualityDetailsHolder()
}
