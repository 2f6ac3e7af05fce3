/*
 * Empty abstract FlowCollector; any subclass must implement emit itself.
 */
package com.sybelix.listing.business.domain.utils.dataStore;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class FlowCollectorBase implements FlowCollector {
}
