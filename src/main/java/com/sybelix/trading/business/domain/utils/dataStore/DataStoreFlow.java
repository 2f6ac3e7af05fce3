/*
 * Abstract flow collector with no members of its own.
 */
package com.sybelix.trading.business.domain.utils.dataStore;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class DataStoreFlow implements FlowCollector{
}
