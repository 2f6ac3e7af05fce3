package com.sybelix.qc.business.data.network.buClient;

import app.businessunit.BUAddClientRequest;
import app.result22.UiState;
import kotlinx.coroutines.flow.Flow;

/**
 * The business unit client calls that BusinessUnitClientRepository makes, each a cold flow of
 * UiState.
 */
public interface BuClientSource {
    Flow<UiState> createBusinessUnitClient(String token, BUAddClientRequest request);

    Flow<UiState> getAllClients(String token, String businessUnitId, String businessId);
}
