/*
 * Declares the network calls for quality-check results, manual QC forms, inspections, standards,
 * business units, clients, quality parameters and commodity IDs. Each call returns a Flow, and
 * every one emits UiState except getQcResultListPagination, which emits PagingData pages of Data.
 * All calls except getAllUsers take an auth token as the first argument. Most reads are named
 * get..., creates and updates take request model objects, and deletes take a single id string.
 */
package com.sybelix.qc.datasource.network;

import kotlinx.coroutines.flow.Flow;
import app.result22.UiState;
import androidx.paging.PagingData;
import com.sybelix.qc.datasource.network.models.qcResultList.Data;
import com.sybelix.qc.datasource.network.models.buAddClient.request.BUAddClientNetworkRequest;
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.CreateBusinessUnitNetworkRequest;
import com.sybelix.qc.datasource.network.models.createQcStansard.request.CreateQcStandardNetworkRequest;
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest;
import com.sybelix.qc.datasource.network.models.manualQcForm.submit.ManualQcSubmitNetworkRequest;
import com.sybelix.qc.datasource.network.models.qcInspectionBusiness.QcInspectionBusinessRequest;
import com.sybelix.qc.datasource.network.models.qcInspectionSLCM.QcInspectionSLCMRequest;
import com.sybelix.qc.datasource.network.models.qcInspectionUser.QcInspectionUserRequest;
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.UpdateBusinessUnitNetworkRequest;
import com.sybelix.qc.datasource.network.models.validateCommodityStandard.ValidateCommodityStandardNetworkRequest;

/**
 * The QC service calls as cold flows of UiState (QcRetrofitServiceImpl runs them on QcWebServices);
 * the network sources hold this type.
 */
public interface QcRetrofitService {
    Flow<UiState> getAllUsers();
    Flow<UiState> uploadImageFile(String token, ImageUploadRequest request);
    /**
     * The form id and the submission body are separate arguments, and getManualQcForm takes the
     * same form id.
     */
    Flow<UiState> submitManualQcForm(String token, String formId, ManualQcSubmitNetworkRequest request);
    Flow<UiState> getManualQcForm(String token, String formId);
    Flow<UiState> validateCommodityAndStandard(String token, ValidateCommodityStandardNetworkRequest request);
    Flow<UiState> getQcResultList(String token, String id);
    Flow<UiState> getAllBusinessUnits(String token, String id);
    Flow<UiState> getAllClients(String token, String businessUnitId, String search);
    /**
     * The three inspection submissions differ only in request type: user, SLCM and business.
     */
    Flow<UiState> submitQcInspectionUser(String token, QcInspectionUserRequest qcInspectionRequest);
    Flow<UiState> submitQcInspectionSLCM(String token, QcInspectionSLCMRequest qcInspectionRequest);
    Flow<UiState> submitQcInspectionBusiness(String token, QcInspectionBusinessRequest qcInspectionRequest);
    Flow<UiState> deleteMyStandard(String token, String qcStandardId);
    Flow<UiState> deleteQcReport(String token, String reportId);
    Flow<UiState> deleteBusinessUnit(String token, String businessUnitId);
    Flow<UiState> createQcStandard(String token, CreateQcStandardNetworkRequest createStandard);
    /**
     * The create request type is reused as the body, so create and update share one shape;
     * updateStandardId names the standard to change.
     */
    Flow<UiState> updateQcStandard(String token, String updateStandardId, CreateQcStandardNetworkRequest request);
    Flow<UiState> getMyQcStandards(String token, String businessId, String search, String filterBy, boolean isSlcmUser);
    Flow<UiState> createBusinessUnit(String token, CreateBusinessUnitNetworkRequest request);
    Flow<UiState> createBusinessUnitClient(String token, BUAddClientNetworkRequest request);
    Flow<UiState> updateBusinessUnit(String token, String businessUnitId, UpdateBusinessUnitNetworkRequest updateBusinessUnitRequest);
    /**
     * The new status is a plain boolean rather than a request object.
     */
    Flow<UiState> updateBusinessUnitStatus(String token, String unitId, boolean status);
    /**
     * sortOrder is an int, while status, sortBy and search are strings.
     */
    Flow<UiState> businessUnitFilter(String token, String businessId, String status, String sortBy, int sortOrder, String search);
    Flow<UiState> getQcStandardList(String token, String searchName, String commodity, String commodityType, String insAgency, boolean isStandard);
    Flow<UiState> getAllQualityParameters(String token);
    /**
     * The filters are fixed when the flow is made, so changing any filter means calling again to
     * get a new flow; paging state lives in the emitted PagingData, not in UiState.
     */
    Flow<PagingData<Data>> getQcResultListPagination(String token, int sortOrder, String startDate, String endDate, String commodityId, String commodityVariantId, String search, String businessId);
    Flow<UiState> getBusinessUnitDetails(String token, String businessUnitId);
    Flow<UiState> getQcResultDetails(String token, String sampleId);
    Flow<UiState> getCIDList(String token, String keyword);
    Flow<UiState> getCIDDetails(String token, String cid);
}
