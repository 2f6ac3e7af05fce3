/*
 * Every call takes the auth token first, then the ids that pick the business or the unit. The
 * filtered list adds free-text search, a sort key, a sort order and an int page; create and update
 * share CreateBusinessUnitRequest, and update names its target unit by id.
 */
package com.sybelix.qc.business.data.network.businessUnit;

import app.model.request.CreateBusinessUnitRequest;
import app.result22.UiState;
import kotlinx.coroutines.flow.Flow;

/**
 * The business unit calls that BusinessUnitRepository makes, each a cold flow of UiState.
 */
public interface BusinessUnitSource {
    Flow<UiState> getAllBusinessUnits(String token, String businessId);

    Flow<UiState> getAllBusinessUnitsWithFilter(String token, String businessId, String search, String sortBy, int page, String sortOrder);

    Flow<UiState> createBusinessUnit(String token, CreateBusinessUnitRequest request);

    Flow<UiState> getBusinessUnitDetails(String token, String businessUnitId);

    Flow<UiState> updateBusinessUnit(String token, String businessUnitId, CreateBusinessUnitRequest request);

    Flow<UiState> updateBusinessUnitStatus(String token, String businessUnitId, boolean status);

    Flow<UiState> deleteBusinessUnit(String token, String businessUnitId);
}
