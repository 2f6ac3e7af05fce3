/*
 * An empty abstract FlowCollector; subclasses must supply emit to receive values.
 */
package com.sybelix.qc.business.domain.utils.dataStore;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class SettingsDataStore implements FlowCollector {

}
