/*
 * Turns each Preferences snapshot into a Boolean by reading the commodity favorites tutorial key.
 * It then passes that value to the wrapped collector.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CommodityFavoritesTutorialFlow(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key gives false, so the downstream collector never gets null.
        val item = value[PreferencesDataStore.commodityFavoritesTutorialKey] ?: false
        collector.emit(item)
    }
}
