package com.sybelix.qc.business.domain.utils.dataStore;

import kotlinx.coroutines.flow.Flow;

/**
 * The QC module's stored preferences, read as flows.
 */
public interface DataStoreSource {
    Flow<String> getUserId();
}
