/*
 * Turns the Retrofit calls of QcWebServices into cold Flow<UiState> streams. Each method either
 * runs its request inline, hands the FlowCollector to a helper in this package, or, for paged QC
 * results, builds a Paging 3 Pager. Most inline methods follow one shape: an optional
 * LoadingState(true), the web-service call, then Success with the body on a 2xx response.
 * Otherwise they emit an Error whose CancellationException carries the first ErrorParser message
 * or a fixed fallback, usually followed by LoadingState(false). Thrown exceptions go through
 * createErrorResult and CommonUtils.getErrorMessage. A flow { } builder does nothing until it is
 * collected, and each collection sends the request again.
 */
package com.sybelix.qc.datasource.network

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.createErrorResult
import logging.Logger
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
import com.sybelix.qc.datasource.network.models.businessUnitDetails.request.UpdateUnitStatusNetworkRequest
import okhttp3.Response

/**
 * Holds no state of its own beyond the injected QcWebServices and ErrorParser, so one instance can
 * serve every screen; helpers that receive this@QcRetrofitServiceImpl reach the same two
 * dependencies through it.
 */
class QcRetrofitServiceImpl(
    val qcWebServices: QcWebServices,
    val errorUtils: ErrorParser,
) : QcRetrofitService {


    /**
     * The one-line calls below run their bodies from this package's flow files
     * (QcRetrofitServiceImplGetAllUsers.kt, GetCIDListFlow.kt, ...).
     */
    override fun getAllUsers(): Flow<UiState> = getAllUsersFlow()


    /**
     * On a 2xx response the collector sees LoadingState(true), Success, LoadingState(false). On a
     * non-2xx response the Success is replaced by an Error; for example, a parsed message list
     * ["Not found"] gives Error("Not found"), and an empty list gives "Something went wrong".
     */
    override fun uploadImageFile(token: String, request: ImageUploadRequest): Flow<UiState> = flow {
        try {
            emit(LoadingState(true))

            val response = qcWebServices.uploadImage(
                authorization = token,
                request = request
            )

            // raw() is the underlying OkHttp Response; its isSuccessful is true only for codes 200
            // to 299, the same test Retrofit's own isSuccessful makes.
            val responseString = response.raw()

            if (responseString.isSuccessful) {
                Logger.log()
                emit(
                    Success(
                        data = response.body()!!

                    )
                )

            } else {
                Logger.log()

                // Only the first entry of the parsed message list reaches the UI; any further
                // server messages are dropped.
                val erroResponse = errorUtils.parseError(response)
                if (erroResponse.message.isNotEmpty()) {
                    val message = erroResponse.message[0]
                    // The CancellationException is wrapped in Error and emitted, not thrown, so it
                    // carries the message without cancelling the collecting coroutine.
                    emit(Error(CancellationException(message)))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            // The value built by createErrorResult is emitted as it is. A second Error with
            // CommonUtils' text follows when that text is non-empty, so one failure can reach the
            // collector as two error states.
            val result = createErrorResult(e, false)
            emit(result)
            val errorMessage = CommonUtils.getErrorMessage(e)

            if (errorMessage.isNotEmpty()) {
                val message = CommonUtils.getErrorMessage(e)
                emit(Error(CancellationException(message)))
            }
        }
    }

    /**
     * Emits no LoadingState(true) first. On success it emits Success only when the body is
     * non-null, so a 2xx response with an empty body completes the flow with no emission at all.
     */
    override fun submitManualQcForm(
        token: String,
        formId: String,
        request: ManualQcSubmitNetworkRequest,
    ): Flow<UiState> = flow {
        try {
            Gson().toJson(request)
            val response = qcWebServices.submitManualQcForm(token, formId, request)
            // Retrofit's Response.isSuccessful reads the same 200 to 299 range as
            // raw().isSuccessful in the methods that use it.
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
                // LoadingState(false) is emitted here only on the error path, after the Error.
                emit(LoadingState(false))
            }
        } catch (ast: Exception) {
            emit(createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))

            }
        }

    }

    /**
     * Follows the same response handling as submitManualQcForm, but as a read of the form for
     * formId rather than a submission.
     */
    override fun getManualQcForm(
        token: String,
        formId: String,
    ): Flow<UiState> = flow {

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
            emit(createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {

                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))

            }
        }

    }

    override fun validateCommodityAndStandard(
        token: String,
        request: ValidateCommodityStandardNetworkRequest,
    ): Flow<UiState> = flow {
        try {
            Gson().toJson(request)
            val response = qcWebServices.validateCommodityAndStandard(token, request)
            if (response.isSuccessful) {
                // Unlike the ?.let bodies nearby, a null body here throws, and the catch branch
                // then reports it as an error.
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
            emit(createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))
            }
        }

    }

    /**
     * The first page of the business's results, in GetQcResultListBlock's order.
     */
    override fun getQcResultList(
        token: String,
        id: String,
    ): Flow<UiState> = flow {
        // Inside flow { }, plain this is the FlowCollector, so the service is passed with a label
        // and the collector separately. The block then emits into this same flow and stays in the
        // collector's coroutine, as flow { } requires.
        GetQcResultListBlock(this@QcRetrofitServiceImpl, token, id).invoke(this)
    }


    override fun getAllBusinessUnits(
        token: String,
        id: String,
    ): Flow<UiState> = flow {
        // Passing the collector lets the helper emit every state of this flow directly.
        getAllBusinessUnitsFlow(token, id, this)
    }


    override fun getAllClients(
        token: String,
        businessUnitId: String,
        search: String,
    ): Flow<UiState> = flow {
        // The search text is forwarded unchanged with the business unit id.
        getAllClientsFlow(token, businessUnitId, search, this)
    }


    /**
     * This and the next two submit methods differ only in the request type and the endpoint they
     * call.
     */
    override fun submitQcInspectionUser(
        token: String,
        qcInspectionRequest: QcInspectionUserRequest,
    ): Flow<UiState> = flow {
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
            emit(createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {

                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))

            }
        }

    }

    override fun submitQcInspectionSLCM(
        token: String,
        qcInspectionRequest: QcInspectionSLCMRequest,
    ): Flow<UiState> = flow {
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
            emit(createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {

                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))

            }
        }

    }

    override fun submitQcInspectionBusiness(
        token: String,
        qcInspectionRequest: QcInspectionBusinessRequest,
    ): Flow<UiState> = flow {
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
            emit(createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {

                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))

            }
        }

    }

    /**
     * Deletion logic lives in DeleteMyStandardFlow; this wrapper only supplies the service, the
     * arguments and the collector.
     */
    override fun deleteMyStandard(
        token: String,
        qcStandardId: String,
    ): Flow<UiState> = flow {
        DeleteMyStandardFlow(this@QcRetrofitServiceImpl, token, qcStandardId).invoke(this)
    }


    override fun deleteQcReport(token: String, reportId: String): Flow<UiState> = flow {
        deleteQcReportFlow(token, reportId, this)
    }


    /**
     * The argument order differs from DeleteMyStandardFlow, with the service passed last.
     */
    override fun deleteBusinessUnit(token: String, businessUnitId: String): Flow<UiState> = flow {
        DeleteBusinessUnitFlow(token, businessUnitId, this@QcRetrofitServiceImpl).invoke(this)
    }


    /**
     * Unlike its neighbours, the catch emits Error built from the exception's own message, which
     * may be null, and then LoadingState(false); createErrorResult is not used here.
     */
    override fun createQcStandard(
        token: String,
        createStandard: CreateQcStandardNetworkRequest,
    ): Flow<UiState> = flow {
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
            emit(Error(CancellationException(ast.message)))
            emit(LoadingState(false))
        }

    }


    override fun updateQcStandard(
        token: String,
        updateStandardId: String,
        request: CreateQcStandardNetworkRequest
    ): Flow<UiState> = flow {
        // Emitted before the try, so LoadingState(true) reaches the collector even when building
        // the request throws.
        emit(LoadingState(true))
        try {

            // Named arguments tie token, id and body to the interface's authorization, id and
            // request parameters regardless of their order there.
            val response = qcWebServices.updateQcStandard(
                authorization = token,
                id = updateStandardId,
                request = request
            )
            val responseString = response.raw()

            if (responseString.isSuccessful) {
                emit(
                    Success(
                        data = response.body()!!

                    )
                )

            } else {
                val erroResponse = errorUtils.parseError(response)
                if (erroResponse.message.isNotEmpty()) {
                    val message = erroResponse.message[0]
                    emit(Error(CancellationException(message)))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }

            }

            // Reached after both the Success and the Error branch, so the loading state closes
            // either way unless an exception skips to the catch.
            emit(LoadingState(false))
        } catch (e: Exception) {
            val result = createErrorResult(e, false)
            emit(result)
            val errorMessage = CommonUtils.getErrorMessage(e)

            if (errorMessage.isNotEmpty()) {
                val message = CommonUtils.getErrorMessage(e)
                emit(Error(CancellationException(message)))
            }

        }
    }

    override fun getMyQcStandards(
        token: String,
        businessId: String,
        search: String,
        filterBy: String,
        isSlcmUser: Boolean,
    ): Flow<UiState> = flow {
        // All five filters, including isSlcmUser, go to GetMyQcStandardsBlock, which emits into
        // this flow.
        GetMyQcStandardsBlock(this@QcRetrofitServiceImpl, token, businessId, search, filterBy, isSlcmUser).invoke(this)
    }

    override fun createBusinessUnit(
        token: String,
        request: CreateBusinessUnitNetworkRequest,
    ): Flow<UiState> = flow {
        emit(LoadingState(true))
        // Declared as Any? so it can hold any body type returned by the endpoint.
        var body: Any? = null
        try {
            val result = qcWebServices.createBusinessUnit(
                token,request
            )
            val httpResponse: Response = result.raw()
            body = result.body()
            if (httpResponse.isSuccessful) {
                // A successful status with no body makes !! throw; that NullPointerException is
                // caught below and reported as an error.
                emit(Success(body!!))
            } else {
                val errorBody = errorUtils.parseError(result)
                if (errorBody.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorBody.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }

            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            emit(createErrorResult(e, false))

            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
        }
    }


    /**
     * Follows the same steps as createBusinessUnit, with a BUAddClientNetworkRequest and its own
     * endpoint.
     */
    override fun createBusinessUnitClient(
        token: String,
        request: BUAddClientNetworkRequest,
    ): Flow<UiState> = flow {
        emit(LoadingState(true))
        var body: Any? = null
        try {
            val result = qcWebServices.createBusinessUnitClient(
                token,request
            )
            val httpResponse: Response = result.raw()
            body = result.body()
            if (httpResponse.isSuccessful) {
                emit(Success(body!!))
            } else {
                val errorBody = errorUtils.parseError(result)
                if (errorBody.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorBody.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }

            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            emit(createErrorResult(e, false))

            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
        }
    }

    override fun updateBusinessUnit(
        token: String,
        businessUnitId: String,
        updateBusinessUnitRequest: UpdateBusinessUnitNetworkRequest,
    ): Flow<UiState> = flow {
        // Receives the service instance and the request arguments for the business unit update.
        updateBusinessUnitFlow(this@QcRetrofitServiceImpl, token, businessUnitId, updateBusinessUnitRequest)
    }


    override fun updateBusinessUnitStatus(
        token: String,
        unitId: String,
        status: Boolean
    ): Flow<UiState> = flow {
        emit(LoadingState(true))
        try {

            // The Boolean maps straight to isActive, so false sends isActive = false for unitId.
            val networkRequest = UpdateUnitStatusNetworkRequest(
                isActive = status
            )

            val response = qcWebServices.updateBusinessUnitStatus(
                authorization = token,
                id = unitId,
                request = networkRequest
            )

            if (response.isSuccessful) {
                emit(
                    Success(
                        data = response.body()!!

                    )
                )

            } else {
                val erroResponse = errorUtils.parseError(response)
                if (erroResponse.message.isNotEmpty()) {
                    val message = erroResponse.message[0]
                    emit(Error(CancellationException(message)))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            val result = createErrorResult(e, false)
            emit(result)
            val errorMessage = CommonUtils.getErrorMessage(e)

            if (errorMessage.isNotEmpty()) {
                val message = CommonUtils.getErrorMessage(e)
                emit(Error(CancellationException(message)))
            }
        }
    }



    /**
     * sortOrder is passed through as an Int and status as text; this method neither checks nor
     * maps their values before they reach businessFilter.
     */
    override fun businessUnitFilter(
        token: String,
         businessId : String,
        status: String,
        sortBy: String,
        sortOrder: Int,
       search : String
    ): Flow<UiState> = flow {
        emit(LoadingState(true))
        var body: Any? = null
        try {
            val result = qcWebServices.businessFilter(
                token,businessId, status, sortBy, sortOrder,search
            )
            val httpResponse: Response = result.raw()
            body = result.body()
            if (httpResponse.isSuccessful) {
                emit(Success(body!!))
            } else {
                val errorBody = errorUtils.parseError(result)
                if (errorBody.message.isNotEmpty()) {
                    emit(Error(CancellationException(errorBody.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }

            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            emit(createErrorResult(e, false))

            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
        }
    }

    override fun getQcStandardList(
        token: String,
        searchName: String,
        commodity: String,
        commodityType: String,
        insAgency: String,
        isStandard: Boolean,
    ): Flow<UiState> = flow {
        emit(LoadingState(true))
        try {
            // The Boolean is sent as the string "true" or "false" because the endpoint takes it in
            // text form.
            val response = qcWebServices.getQcStandard(token, searchName, commodity, commodityType, insAgency, isStandard.toString())
            if (response.isSuccessful) {
                emit(Success(response.body()!!))
            } else {
                val errorResponse = errorUtils.parseError(response)
                // firstOrNull with ?: gives the same result as the isNotEmpty / [0] branches
                // elsewhere: the first message, or the fallback when the list is empty.
                emit(Error(CancellationException(errorResponse.message.firstOrNull() ?: "Something went wrong")))
            }
            emit(LoadingState(false))
        } catch (ast: Exception) {
            emit(createErrorResult(ast, false))
            if (CommonUtils.getErrorMessage(ast).isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(ast))))
            }
        }
    }


    /**
     * Returns the helper's flow directly instead of wrapping it, so its emission order is the
     * helper's own.
     */
    override fun getAllQualityParameters(token: String): Flow<UiState> = getAllQualityParametersFlow(token)


    /**
     * Returns the Pager's flow of PagingData rather than Flow<UiState>, so screens get paged items
     * with no LoadingState or Error wrapper from this class.
     */
    override fun getQcResultListPagination(
        token: String,
        sortOrder: Int,
        startDate: String,
        endDate: String,
        commodityId: String,
        commodityVariantId: String,
        search: String,
        businessId: String,
    ) = Pager(
        config = PagingConfig(
            pageSize = 30,
            enablePlaceholders = false,
            initialLoadSize = 30,
            maxSize = 2000
        ),
        pagingSourceFactory = GetQcResultListPaginationBlock(
            this, token, sortOrder, startDate, endDate, commodityId, commodityVariantId, search, businessId
        )
    ).flow


    override fun getBusinessUnitDetails(
        token: String,
        businessUnitId: String,
    ): Flow<UiState> = getBusinessUnitDetailsFlow(token, businessUnitId)




    override fun getQcResultDetails(
        token: String,
        sampleId: String,
    ): Flow<UiState> = flow {
        // The sample id comes first here, ahead of the service and the token, unlike the other
        // Block classes.
        GetQcResultDetailsBlock(sampleId, this@QcRetrofitServiceImpl, token).invoke(this)
    }


    /**
     * This returns the flow built in the block body.
     */
    override fun getCIDList(token: String, keyword: String): Flow<UiState> {
        return flow {
            // The helper takes the collector first and then keyword before token, which is the
            // reverse of this method's parameter order.
            getCIDListFlow(this, keyword, token)
        }
    }

    override fun getCIDDetails(token: String, cid: String): Flow<UiState> {
        return flow {
            // Same pattern as getCIDList; cid is passed before token to match the helper's
            // parameter order.
            getCIDDetailsFlow(this, cid, token)
        }
    }
}
