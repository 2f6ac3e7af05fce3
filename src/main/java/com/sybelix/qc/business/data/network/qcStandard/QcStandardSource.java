package com.sybelix.qc.business.data.network.qcStandard;

import app.quality.CreateQualityStandardRequest;
import app.result22.UiState;
import app.validation.ValidateCommodityStandardRequest;
import kotlinx.coroutines.flow.Flow;

/**
 * The QC standard source: the calls QcStandardNetworkDataSourceImpl serves, each a cold flow of
 * UiState. The first argument goes to the service as its auth token.
 */
public interface QcStandardSource {
    Flow<UiState> getQcStandardList(String userId, String commodityId, String commodityVariantId, String businessId, String searchString, boolean activeStatus);
    Flow<UiState> createQcStandard(String businessId, CreateQualityStandardRequest request);
    Flow<UiState> getMyQcStandards(String userId, String commodityId, String commodityVariantId, String businessId, boolean activeStatus);
    Flow<UiState> updateQcStandard(String businessId, String qcStandardId, CreateQualityStandardRequest request);
    Flow<UiState> validateCommodityAndStandard(String businessId, ValidateCommodityStandardRequest request);
    Flow<UiState> getAllQualityParameters(String userId);
    Flow<UiState> deleteMyStandard(String userId, String qcStandardId);
}
