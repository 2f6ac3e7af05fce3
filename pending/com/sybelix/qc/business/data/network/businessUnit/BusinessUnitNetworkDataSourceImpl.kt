package com.sybelix.qc.business.data.network.businessUnit

import mapper.EntityMapper
import app.model.request.CreateBusinessUnitRequest
import mapping.EntityMapper as PrimaryEntityMapper
import com.sybelix.qc.datasource.network.QcRetrofitService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient as j_2
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState

    /**
     * Exposes each business unit endpoint as a cold Flow of UiState; nothing is sent until the
     * returned flow is collected, and each collection makes a fresh request.
     */
    class BusinessUnitNetworkDataSourceImpl(
        val detailMapper: EntityMapper,
        val responseMapper: EntityMapper,
        val primaryMapper: PrimaryEntityMapper,
        val secondaryMapper: PrimaryEntityMapper,
        val tertiaryMapper: PrimaryEntityMapper,
        val qcRetrofitService: QcRetrofitService,
        val httpClient: j_2,
    ) : BusinessUnitSource {
        override fun createBusinessUnit(
            token: String,
            request: CreateBusinessUnitRequest,
        ): Flow<UiState>
    {
        return flow {
            // Loading is emitted before the call so collectors can show progress; it is never
            // followed by LoadingState(false), so the Success or Error that comes next ends the
            // loading state.
            emit(LoadingState(true))
            // Any Exception from the service, network or parsing, becomes an Error value instead
            // of failing the flow, so collectors always get exactly two emissions.
            val result = try {
                Success(qcRetrofitService.createBusinessUnit(token, request))
            } catch (e: Exception) {
                Error(e)
            }
            // Emitting outside the try keeps a failure thrown by the downstream collector from
            // being caught and re-emitted as an Error.
            emit(result)
        }
    }
        override fun deleteBusinessUnit(
            token: String,
            businessUnitId: String,
        ): Flow<UiState>
    {
        return flow {
            emit(LoadingState(true))
            val result = try {
                Success(qcRetrofitService.deleteBusinessUnit(token, businessUnitId))
            } catch (e: Exception) {
                Error(e)
            }
            emit(result)
        }
    }
        override fun getAllBusinessUnits(
            token: String,
            businessId: String,
        ): Flow<UiState>
    {
        return flow {
            emit(LoadingState(true))
            val result = try {
                Success(qcRetrofitService.getAllBusinessUnits(token, businessId))
            } catch (e: Exception) {
                Error(e)
            }
            emit(result)
        }
    }
        override fun getAllBusinessUnitsWithFilter(
            token: String,
            page: Int,
            businessId: String,
            search: String,
            status: String,
            type: String,
            limit: String,
        ): Flow<UiState>
    {
        return flow {
            emit(LoadingState(true))
            val result = try {
                // The service takes page after status, not in this method's parameter order, so
                // the arguments are reordered here.
                Success(qcRetrofitService.getAllBusinessUnitsWithFilter(token, businessId, search, status, page, type, limit))
            } catch (e: Exception) {
                Error(e)
            }
            emit(result)
        }
    }
        override fun getBusinessUnitDetails(
            token: String,
            businessUnitId: String,
        ): Flow<UiState>
    {
        return flow {
            emit(LoadingState(true))
            val result = try {
                Success(qcRetrofitService.getBusinessUnitDetails(token, businessUnitId))
            } catch (e: Exception) {
                Error(e)
            }
            emit(result)
        }
    }
        override fun updateBusinessUnit(
            token: String,
            businessUnitId: String,
            request: CreateBusinessUnitRequest,
        ): Flow<UiState>
    {
        return flow {
            emit(LoadingState(true))
            val result = try {
                Success(qcRetrofitService.updateBusinessUnit(token, businessUnitId, request))
            } catch (e: Exception) {
                Error(e)
            }
            emit(result)
        }
    }
        override fun updateBusinessUnitStatus(
            token: String,
            businessUnitId: String,
            status: Boolean,
        ): Flow<UiState>
    {
        return flow {
            emit(LoadingState(true))
            val result = try {
                Success(qcRetrofitService.updateBusinessUnitStatus(token, businessUnitId, status))
            } catch (e: Exception) {
                Error(e)
            }
            emit(result)
        }
    }
}
