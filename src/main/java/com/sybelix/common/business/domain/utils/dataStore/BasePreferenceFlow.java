/*
 * Empty abstract FlowCollector base; subclasses must supply emit themselves.
 */
package com.sybelix.common.business.domain.utils.dataStore;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class BasePreferenceFlow implements FlowCollector {
}
