package com.sybelix.qc.datasource.network

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.sybelix.qc.datasource.network.models.buAddClient.request.BUAddClientNetworkRequest
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.CreateBusinessUnitNetworkRequest
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.UpdateBusinessUnitNetworkRequest
import com.sybelix.qc.datasource.network.models.createQcStansard.request.CreateQcStandardNetworkRequest
import com.sybelix.qc.datasource.network.models.manualQcForm.submit.ManualQcSubmitNetworkRequest
import com.sybelix.qc.datasource.network.models.qcInspectionBusiness.QcInspectionBusinessRequest
import com.sybelix.qc.datasource.network.models.qcInspectionSLCM.QcInspectionSLCMRequest
import com.sybelix.qc.datasource.network.models.qcInspectionUser.QcInspectionUserRequest
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.qc.datasource.network.models.validateCommodityStandard.ValidateCommodityStandardNetworkRequest
import com.sybelix.qc.datasource.network.retrofit.QcWebServices
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result.ErrorParser
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState

/**
 * Turns each QcWebServices call into a cold Flow of UiState values. Nothing runs until a collector
 * starts the flow, and each new collection sends a fresh request.
 */
class QcRetrofitServiceImpl(
    val qcWebServices: QcWebServices,
    val errorUtils: ErrorParser,
) : QcRetrofitService {

    /**
     * The call's result is thrown away and nothing is emitted, so collectors see the flow finish
     * with no values. The same shape is used by the other one-line flow builders in this class.
     */
    override fun getAllUsers(): Flow<UiState<*>> = flow {
        qcWebServices.getAllUsers()
    }

    /**
     * A call whose body is null but whose response is successful ends without emitting anything.
     * Callers waiting for Success or Error should also handle the flow completing on its own.
     */
    override fun uploadImageFile(
        token: String,
        request: ImageUploadRequest,
    ): Flow<UiState<ImageUploadResponse>> = flow {
        try {
            // The JSON string is built and then discarded, so the only visible effect is that Gson
            // walks the request. If the request cannot be serialised, the exception is caught
            // below rather than the request being sent.
            Gson().toJson(request)
            val response = qcWebServices.uploadImageFile(token, request)
            if (response.isSuccessful) {
                response.body()?.let { data ->
                    emit(Success(data))
                }
            } else {
                // The first server message is used when one exists, otherwise a generic text.
                // Later entries in the list are dropped.
                val errorResponse = errorUtils.parseError(response)

                if (errorResponse.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
                // LoadingState(false) is emitted only on the HTTP error path. The success path and
                // the catch path do not send it, so collectors must clear loading on Success or
                // Error themselves.
                emit(LoadingState(false))
            }
        } catch (ast: Exception) {
            // A thrown exception can produce two error emissions: the helper's result first, then
            // a second Error when CommonUtils finds a non-empty message. Collectors that react to
            // every Error will react twice.
            emit(BuyLeadsHelper.createErrorResult(ast, false))
            // getErrorMessage is called twice with the same exception, once for the check and once
            // for the message.
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {

                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))

            }
        }

    }

    override fun submitManualQcForm(
        token: String,
        formId: String,
        request: ManualQcSubmitNetworkRequest,
    ): Flow<UiState<ManualQcFormNetworkResponse>> = flow {
        try {
            Gson().toJson(request)
            val response = qcWebServices.submitManualQcForm(token, formId, request)
            if (response.isSuccessful) {
                response.body()?.let { data ->
                    emit(Success(data))
                }
            } else {
                val errorResponse = errorUtils.parseError(response)

                if (errorResponse.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (ast: Exception) {
            emit(BuyLeadsHelper.createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))

            }
        }

    }

    /**
     * This is the only form call that does not serialise its input first. It sends formId alone as
     * the lookup key.
     */
    override fun getManualQcForm(
        token: String,
        formId: String,
    ): Flow<UiState<ManualQcFormNetworkResponse>> = flow {

        try {
            val response = qcWebServices.getManualQcForm(token, formId)
            if (response.isSuccessful) {
                response.body()?.let { data ->
                    emit(Success(data))
                }
            } else {
                val errorResponse = errorUtils.parseError(response)

                if (errorResponse.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (ast: Exception) {
            emit(BuyLeadsHelper.createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {

                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))

            }
        }

    }

    override fun validateCommodityAndStandard(
        token: String,
        request: ValidateCommodityStandardNetworkRequest,
    ): Flow<UiState<ValidateCommodityStandardNetworkResponse>> = flow {
        try {
            Gson().toJson(request)
            val response = qcWebServices.validateCommodityAndStandard(token, request)
            if (response.isSuccessful) {
                // Unlike the other calls, a null body here throws a NullPointerException inside
                // the try. That exception is then reported through the catch path instead of the
                // flow ending silently.
                emit(Success(response.body()!!))
            } else {
                val errorResponse = errorUtils.parseError(response)

                if (errorResponse.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (ast: Exception) {
            emit(BuyLeadsHelper.createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))
            }
        }

    }

    /**
     * The response is discarded and nothing is emitted, even though the declared type promises
     * UiState values.
     */
    override fun getQcResultList(
        token: String,
        id: String,
    ): Flow<UiState<ProductionPagingListResponse>> = flow {
        qcWebServices.getQcResultList(token, id)
    }

    override fun getAllBusinessUnits(
        token: String,
        id: String,
    ): Flow<UiState<List<AllBusinessResponseItem>>> = flow {
        qcWebServices.getAllBusinessUnits(token, id)
    }

    override fun getAllClients(
        token: String,
        businessUnitId: String,
        search: String,
    ): Flow<UiState<List<GetAllClientResponse>>> = flow {
        qcWebServices.getAllClients(token, businessUnitId, search)
    }

    override fun submitQcInspectionUser(
        token: String,
        qcInspectionRequest: QcInspectionUserRequest,
    ): Flow<UiState<QcSubmitResultFullResponse>> = flow {
        try {
            Gson().toJson(qcInspectionRequest)
            val response = qcWebServices.submitQcInspectionUser(token, qcInspectionRequest)
            if (response.isSuccessful) {
                response.body()?.let { data ->
                    emit(Success(data))
                }
            } else {
                val errorResponse = errorUtils.parseError(response)

                if (errorResponse.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (ast: Exception) {
            emit(BuyLeadsHelper.createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {

                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))

            }
        }

    }

    /**
     * This has the same error and emission order as submitQcInspectionUser; only the request type
     * and endpoint differ.
     */
    override fun submitQcInspectionSLCM(
        token: String,
        qcInspectionRequest: QcInspectionSLCMRequest,
    ): Flow<UiState<QcSubmitResultFullResponse>> = flow {
        try {
            Gson().toJson(qcInspectionRequest)
            val response = qcWebServices.submitQcInspectionSLCM(token, qcInspectionRequest)
            if (response.isSuccessful) {
                response.body()?.let { data ->
                    emit(Success(data))
                }
            } else {
                val errorResponse = errorUtils.parseError(response)

                if (errorResponse.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (ast: Exception) {
            emit(BuyLeadsHelper.createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {

                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))

            }
        }

    }

    override fun submitQcInspectionBusiness(
        token: String,
        qcInspectionRequest: QcInspectionBusinessRequest,
    ): Flow<UiState<QcSubmitResultFullResponse>> = flow {
        try {
            Gson().toJson(qcInspectionRequest)
            val response = qcWebServices.submitQcInspectionBusiness(token, qcInspectionRequest)
            if (response.isSuccessful) {
                response.body()?.let { data ->
                    emit(Success(data))
                }
            } else {
                val errorResponse = errorUtils.parseError(response)

                if (errorResponse.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (ast: Exception) {
            emit(BuyLeadsHelper.createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {

                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))

            }
        }

    }

    override fun deleteMyStandard(
        token: String,
        qcStandardId: String,
    ): Flow<UiState<MessageResponse>> = flow {
        qcWebServices.deleteMyStandard(token, qcStandardId)
    }

    override fun deleteQcReport(token: String, reportId: String): Flow<UiState<MessageResponse>> = flow {
        qcWebServices.deleteQcReport(token, reportId)
    }

    override fun deleteBusinessUnit(token: String, businessUnitId: String): Flow<UiState<BusinessUnitResponse>> = flow {
        qcWebServices.deleteBusinessUnit(token, businessUnitId)
    }

    /**
     * Failures here take a shorter path: a single Error built from the exception message, followed
     * by LoadingState(false), with no helper result. ast.message may be null, so the Error can
     * carry no text.
     */
    override fun createQcStandard(
        token: String,
        createStandard: CreateQcStandardNetworkRequest,
    ): Flow<UiState<CreateQcStandardResponse>> = flow {
        try {
            val response = qcWebServices.createQcStandard(token, createStandard)
            if (response.isSuccessful) {
                response.body()?.let { data ->
                    emit(Success(data))
                }
            } else {
                val errorResponse = errorUtils.parseError(response)

                if (errorResponse.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (ast: Exception) {
            // This emits one Error per exception, unlike the double emission in the other catch
            // blocks.
            emit(Error(CancellationException(ast.message)))
            emit(LoadingState(false))
        }

    }

    override fun updateQcStandard(
        token: String,
        qcStandardId: String,
        createStandard: CreateQcStandardNetworkRequest,
    ): Flow<UiState<CreateQcStandardResponse>> = flow {
        qcWebServices.updateQcStandard(token, qcStandardId, createStandard)
    }

    override fun getMyQcStandards(
        token: String,
        searchName: String,
        commodity: String,
        commodityType: String,
        isStandard: Boolean,
    ): Flow<UiState<QcStandardListResponse>> = flow {
        qcWebServices.getMyQcStandards(
            token,
            searchName,
            commodity,
            commodityType,
            isStandard
        )
    }

    override fun createBusinessUnit(
        token: String,
        createBusinessUnitRequest: CreateBusinessUnitNetworkRequest,
    ): Flow<UiState<BusinessUnitResponse>> = flow {
        try {
            Gson().toJson(createBusinessUnitRequest)
            val response = qcWebServices.createBusinessUnit(token, createBusinessUnitRequest)
            if (response.isSuccessful) {
                response.body()?.let { data ->
                    emit(Success(data))
                }
            } else {
                val errorResponse = errorUtils.parseError(response)

                if (errorResponse.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorResponse.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (ast: Exception) {
            emit(BuyLeadsHelper.createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {

                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))

            }
        }
    }

    override fun createBusinessUnitClient(
        token: String,
        businessUnitClientRequest: BUAddClientNetworkRequest,
    ): Flow<UiState<BUAddClientResponse>> = flow {
        qcWebServices.createBusinessUnitClient(token, businessUnitClientRequest)
    }

    override fun updateBusinessUnit(
        token: String,
        businessUnitId: String,
        updateBusinessUnitRequest: UpdateBusinessUnitNetworkRequest,
    ): Flow<UiState<BusinessUnitResponse>> = flow {
        qcWebServices.updateBusinessUnit(token, businessUnitId, updateBusinessUnitRequest)
    }

    override fun updateBusinessUnitStatus(
        token: String,
        businessUnitId: String,
        status: Boolean,
    ): Flow<UiState<BusinessUnitResponse>> = flow {
        qcWebServices.updateBusinessUnitStatus(token, businessUnitId, status)
    }

    /**
     * pageNumber is listed first in this signature but passed last to the web service. When
     * editing, match arguments by name, not by position.
     */
    override fun businessUnitFilter(
        token: String,
        pageNumber: Int,
        businessUnitId: String,
        clientId: String,
        name: String,
        status: String,
    ): Flow<UiState<BusinessUnitFilterNetworkResponse>> = flow {
        qcWebServices.businessUnitFilter(token, businessUnitId, clientId, name, status, pageNumber)
    }

    override fun getQcStandardList(
        token: String,
        searchName: String,
        commodity: String,
        commodityType: String,
        insAgency: String,
        isStandard: Boolean,
    ): Flow<UiState<QcStandardListNetworkResponse>> = flow {
        qcWebServices.getQcStandardList(token, searchName, commodity, commodityType, insAgency, isStandard)
    }

    override fun getAllQualityParameters(token: String): Flow<UiState<QualityParameterNetworkResponse>> = flow {
        qcWebServices.getAllQualityParameters(token)
    }

    /**
     * Each PagingSource created by the factory gets the same fixed page and filter values, so
     * changing a filter means calling this again for a new Pager. The config loads 30 items per
     * page, including the first load, with no placeholders. It keeps at most 2000 items in memory
     * before older pages are dropped, which must stay at least pageSize plus twice the prefetch
     * distance (30 + 2 × 30 = 90 with the default prefetch) or PagingConfig throws.
     */
    override fun getQcResultListPagination(
        token: String,
        page: Int,
        farmerName: String,
        farmerId: String,
        cropName: String,
        sampleId: String,
        toDate: String,
        fromDate: String,
    ) = Pager(
        config = PagingConfig(
            pageSize = 30,
            enablePlaceholders = false,
            initialLoadSize = 30,
            maxSize = 2000
        ),
        pagingSourceFactory = {
            getQcResultListPaginationPagingSource(
                token,
                page,
                farmerName,
                farmerId,
                cropName,
                sampleId,
                toDate,
                fromDate
            )
        }
    ).flow


    override fun getBusinessUnitDetails(
        token: String,
        businessUnitId: String,
    ): Flow<UiState<BusinessUnitDetailsNetworkResponse>> = flow {
        qcWebServices.getBusinessUnitDetails(token, businessUnitId)
    }



    override fun getQcResultDetails(
        token: String,
        sampleId: String,
    ): Flow<UiState<QcResultDetailsQcInfo>> = flow {
        qcWebServices.getQcResultDetails(token, sampleId)
    }

    /**
     * This returns the flow built in the block body. Like the other one-line wrappers, it emits
     * nothing.
     */
    override fun getCIDList(token: String, keyword: String): Flow<UiState<List<GetCIDList>>> {
        return flow {
            qcWebServices.getCIDList(token, keyword)
        }
    }

    override fun getCIDDetails(token: String, cid: String): Flow<UiState<QcResultDetailsQcInfo?>> {
        return flow {
            qcWebServices.getCIDDetails(token, cid)
        }
    }
}
