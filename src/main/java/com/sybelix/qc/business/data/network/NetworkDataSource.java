package com.sybelix.qc.business.data.network;

import app.result22.UiState;
import kotlinx.coroutines.flow.Flow;

/**
 * The network dependency of the demo repository: the users list as a cold flow of states.
 */
public interface NetworkDataSource {
    Flow<UiState> getAllUsers();
}
