/*
 * Wraps a downstream collector of UiState and relays each state passed to emit through
 * mapResponse, which branches first on the fixed caseIndex and then on the kind of state. Success
 * payloads are cast to the network response type for that case and turned into domain models,
 * using the mappers held by the data source. Error and LoadingState are rebuilt with the same
 * exception or loading flag and forwarded. The wrapper keeps no state beyond its constructor
 * values.
 */
package com.sybelix.qc.business.data.network.qcStandard

import com.sybelix.qc.datasource.network.models.qcStandard.QcStandardNetworkEntity
import com.sybelix.qc.datasource.network.models.qualityParameter.QualityParameterNetworkResponse
import com.sybelix.qc.datasource.network.models.validateCommodityStandard.ValidateCommodityStandardNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import app.validation.ValidateCommodityStandardResponse

/**
 * Re-emits network states downstream, mapping successful payloads to domain models.
 * [caseIndex] selects the payload type: 0 quality parameters, 1 and 2 QC standards,
 * anything else the commodity/standard validation result.
 */
class QcStandardResponseMapper(
    private val downstream: FlowCollector<UiState>,
    private val source: QcStandardNetworkDataSourceImpl,
    private val caseIndex: Int,
) : FlowCollector<UiState> {

    /**
     * Each upstream state is forwarded before emit returns, because downstream.emit is awaited, so
     * downstream sees states in the upstream order.
     */
    override suspend fun emit(value: UiState) {
        mapResponse(value, caseIndex = caseIndex)
    }

    /**
     * The when on response has no branch for other UiState subtypes, so such values would be
     * dropped and nothing reaches downstream.
     */
    private suspend fun mapResponse(response: UiState, caseIndex: Int) {
        // This parameter shadows the field of the same name, but emit passes the field in, so both
        // hold the same value.
        when (caseIndex) {
            0 -> {
                when (response) {
                    is Success -> {
                        // If the payload is not a QualityParameterNetworkResponse, this cast
                        // throws ClassCastException instead of emitting an Error. Index 0
                        // therefore only suits a source whose Success carries quality parameters.
                        downstream.emit(
                            Success(
                                source.qualityParameterMapper.mapEntityList(
                                    (response.data as QualityParameterNetworkResponse).data
                                )
                            )
                        )
                    }
                    is Error -> downstream.emit(Error(response.exception))
                    is LoadingState -> downstream.emit(LoadingState(response.isLoading))
                }
            }
            1 -> {
                when (response) {
                    is Success -> {
                        downstream.emit(
                            Success(
                                source.qcStandardMapper.mapEntityList((response.data as QcStandardNetworkEntity).data)
                            )
                        )
                    }
                    is Error -> downstream.emit(Error(response.exception))
                    is LoadingState -> downstream.emit(LoadingState(response.isLoading))
                }
            }
            // This branch does the same as case 1: it casts to QcStandardNetworkEntity and maps
            // its data list with qcStandardMapper.
            2 -> {
                when (response) {
                    is Success -> {
                        downstream.emit(
                            Success(
                                source.qcStandardMapper.mapEntityList((response.data as QcStandardNetworkEntity).data)
                            )
                        )
                    }
                    is Error -> downstream.emit(Error(response.exception))
                    is LoadingState -> downstream.emit(LoadingState(response.isLoading))
                }
            }
            else -> {
                // Every index other than 0, 1 or 2, including negative ones, lands here, so its
                // payload is cast to the validation response.
                when (response) {
                    is Success -> {
                        downstream.emit(
                            Success(
                                (response.data as ValidateCommodityStandardNetworkResponse).data.run {
                                    // The three validity flags are copied by position into the
                                    // domain response, in the order commodity, variant, standard.
                                    ValidateCommodityStandardResponse(
                                        this.isValidCommodityId,
                                        this.isValidCommodityVariantId,
                                        this.isValidQcStandardId
                                    )
                                }
                            )
                        )
                    }
                    is Error -> downstream.emit(Error(response.exception))
                    is LoadingState -> downstream.emit(LoadingState(response.isLoading))
                }
            }
        }

    }
}
