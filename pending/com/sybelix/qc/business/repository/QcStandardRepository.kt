package com.sybelix.qc.business.repository

import app.quality.CreateQualityStandardRequest
import app.validation.ValidateCommodityStandardRequest
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.qc.business.data.network.qcStandard.QcStandardSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Every call returns a cold flow that emits LoadingState first, then exactly one Success or Error;
 * exceptions from the source become Error instead of propagating.
 */
class QcStandardRepository(private val qcStandardNetworkDataSource: QcStandardSource) {

    fun createQcStandard(
        token: String,
        request: CreateQualityStandardRequest
    ): Flow<UiState<CreateQcStandardResponse>> = flow {
        emit(LoadingState())
        try {
            val response = qcStandardNetworkDataSource.createQcStandard(token, request)
            // A missing body ends the flow with an Error even when the HTTP status was successful.
            val body = response.body() ?: run {
                emit(Error(Exception(response.getErrorMessage())))
                return@flow
            }
            // Both the HTTP status and the body's own success flag must hold; a null flag counts
            // as failure.
            if (response.isSuccessful && body.success == true) {
                emit(Success(body))
                Logger.e("DATA_UPDATE", "CREATE_QC_STANDARD")
            } else {
                emit(Error(Exception(response.getErrorMessage())))
            }
        } catch (e: Exception) {
            emit(Error(e))
        }
    }

    fun validateCommodityAndStandard(
        token: String,
        request: ValidateCommodityStandardRequest
    ): Flow<UiState<ValidateCommodityStandardData>> = flow {
        emit(LoadingState())
        try {
            val response = qcStandardNetworkDataSource.validateCommodityAndStandard(
                token = token,
                commodityId = request.commodityId,
                backgroundImageId = request.backgroundImageId
            )

            Logger.d(
                "ValidateAPI",
                "validate-commodity-standard HTTP Code: ${response.code()} | Body: ${response.body()?.data}"
            )

            // Any non-2xx status is reported with a fixed message; the server's error body is only
            // logged.
            if (!response.isSuccessful) {
                Logger.e("ValidateStandard", "HTTP error: ${response.code()} — ${response.errorBody()?.string()}")
                emit(Error(Exception("Failed to validate standard. Please try again.")))
                return@flow
            }

            val body = response.body()
            if (body != null) {
                // Success is emitted whether or not a standard exists
                emit(Success(body.data))
                if (body.data.exists) {
                    Logger.d("ValidateStandard", "✅ Standard exists — status: '${body.data.status}'")
                    Logger.e("ValidateStandard", "✅ Standard exists. Status: ${body.data.status}")
                } else {
                    Logger.d("ValidateStandard", "⚠️ No standard found — button stays hidden")
                    Logger.e("ValidateStandard", "⚠️ No standard found. Button stays hidden. Message: ${body.data.message}")
                }
            } else {
                emit(Error(Exception("Empty response from validate standard API")))
            }

        } catch (e: Exception) {
            Logger.e("ValidateStandard", "❌ Exception: ${e.message}")
            emit(Error(e))
        }
    }

    fun getAllQualityParameters(
        token: String
    ): Flow<UiState<List<QualityParameter>>> = flow {
        emit(LoadingState())

        try {
            val response = qcStandardNetworkDataSource.getAllQualityParameters(token)

            val body = response.body()
            if (body == null) {
                emit(Error(
                    Exception(response.getErrorMessage())
                ))
                return@flow
            }

            // Unlike the create path, the error message here comes from the body rather than the
            // response.
            if (response.isSuccessful && body.getSafeSuccess()) {
                // A null data list becomes an empty list, so Success never carries null.
                emit(Success(body.data.orEmpty()))
            } else {
                emit(
                    Error(
                        Exception(body.getSafeMessage())
                    )
                )
            }

        } catch (e: Exception) {
            emit(Error(e))
        }
    }
    fun getQcStandardList(
        token: String,
        businessId: String,
        commodityId: String?,
        page: String,
        pageSize: String,
        isActive: Boolean
    ): Flow<UiState<QcStandardListData>> = flow {
        emit(LoadingState())
        try {
            val response = qcStandardNetworkDataSource.getQcStandardList(
                token = token,
                businessId = businessId,
                commodityId = commodityId,
                page = page,
                pageSize = pageSize,
                isActive = isActive
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                if (body.getSafeSuccess()) {
                    // A null data field becomes an empty list wrapper rather than an Error.
                    emit(Success(body.data ?: QcStandardListData(emptyList())))
                } else {
                    emit(Error(Exception("API returned success:false")))
                }
            } else {
                // Covers both a failed status and a successful status with no body; the raw error
                // body text becomes the message.
                val errorMsg = response.errorBody()?.string() ?: "Unknown error"
                emit(Error(Exception(errorMsg)))
            }
        } catch (e: Exception) {
            emit(Error(e))
        }
    }

    fun getMyQcStandards(
        token: String,
        userId: String,
        businessId: String,
        commodityId: String?,
        isActive: Boolean
    ): Flow<UiState<MyQcStandardsData>> = flow {
        emit(LoadingState())
        try {
            val response = qcStandardNetworkDataSource.getMyQcStandards(
                token = token,
                userId = userId,
                businessId = businessId,
                commodityId = commodityId,
                isActive = isActive
            )
            val body = response.body()
            // No success flag check here: any 2xx response with a body counts as Success.
            if (response.isSuccessful && body != null) {
                emit(Success(body.data ?: MyQcStandardsData(emptyList())))
            } else {
                val errorMsg = response.getErrorMessage()
                emit(Error(Exception(errorMsg)))
            }
        } catch (e: Exception) {
            emit(Error(e))
        }
    }

    fun updateQcStandard(
        token: String,
        standardId: String,
        request: CreateQualityStandardRequest
    ): Flow<UiState<CreateQcStandardResponse>> = flow {
        emit(LoadingState())
        try {
            val response = qcStandardNetworkDataSource.updateQcStandard(token, standardId, request)
            // Same rules as create: body required, and both HTTP status and success flag must
            // hold.
            val body = response.body() ?: run {
                emit(Error(Exception(response.getErrorMessage())))
                return@flow
            }
            if (response.isSuccessful && body.success == true) {
                emit(Success(body))
                Logger.e("DATA_UPDATE", "UPDATE_QC_STANDARD")
            } else {
                emit(Error(Exception(response.getErrorMessage())))
            }
        } catch (e: Exception) {
            emit(Error(e))
        }
    }

    fun deleteMyStandard(
        token: String,
        standardId: String
    ): Flow<UiState<DeleteQcStandardResponse>> = flow {
        emit(LoadingState())
        try {
            val response = qcStandardNetworkDataSource.deleteMyStandard(token, standardId)
            // A missing body gives a fixed message regardless of the HTTP status.
            val body = response.body() ?: run {
                emit(Error(Exception("Failed to delete standard. Please try again.")))
                return@flow
            }
            if (response.isSuccessful && body.success == true) {
                emit(Success(body))
                Logger.e("DATA_UPDATE", "DELETE_QC_STANDARD")
            } else {
                // Uses the server's message when present, otherwise a fixed fallback.
                emit(Error(Exception(body.message ?: "Failed to delete standard.")))
            }
        } catch (e: Exception) {
            emit(Error(e))
        }
    }

}
