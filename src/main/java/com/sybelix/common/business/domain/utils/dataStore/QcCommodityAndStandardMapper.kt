/*
 * Collects Preferences snapshots and emits one QcCommodityAndStandardPreference for each,
 * combining the commodity, variant, minimum weight and quality-standard fields read from that
 * single snapshot. Any unset String key falls back to an empty string.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class QcCommodityAndStandardMapper constructor(
    @JvmField val collector: FlowCollector<QcCommodityAndStandardPreference>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val commodityVariantId = value[PreferenceKeys.QC_COMMODITY_VARIANT_ID] ?: ""
        val commodityId = value[PreferenceKeys.QC_COMMODITY_ID] ?: ""
        val commodityName = value[PreferenceKeys.QC_COMMODITY_NAME] ?: ""
        val commodityNameTranslated = value[PreferenceKeys.QC_COMMODITY_NAME_TRANSLATED] ?: ""
        val variant = value[PreferenceKeys.QC_VARIANT] ?: ""
        val variantTranslated = value[PreferenceKeys.QC_VARIANT_TRANSLATED] ?: ""
        // Unlike the other fields, an absent minimum weight defaults to 100f rather than to zero
        // or an empty value.
        val minWeight = value[PreferenceKeys.QC_MIN_WEIGHT] ?: 100f
        val qualityStandardId = value[PreferenceKeys.QC_QUALITY_STANDARD_ID] ?: ""
        val qualityStandardText = value[PreferenceKeys.QC_QUALITY_STANDARD_TEXT] ?: ""

        // Arguments are positional, and commodityId goes before commodityVariantId here, the
        // reverse of the read order above, so the constructor's parameter order decides which
        // value lands where.
        val commodityDetailPreference = QcCommodityAndStandardPreference(
            commodityId,
            commodityVariantId,
            commodityName,
            commodityNameTranslated,
            variant,
            variantTranslated,
            minWeight,
            qualityStandardId,
            qualityStandardText
        )

        collector.emit(commodityDetailPreference)
    }
}
