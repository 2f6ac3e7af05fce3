/*
 * Adapts the ViewState stream of the PAN verification endpoint for soltaTecFlow. Errors and
 * loading states are emitted again with the same exception or flag. A success is rebuilt from
 * SoltaTecNetworkResponse into SoltaTecResponse, including its GSTIN list. There is one downstream
 * emit for each upstream state, in order.
 */
package com.sybelix.common.business.data.network.soltaTec

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.soltaTec.SoltaTecNetworkResponse
import soltatec.Data
import soltatec.DataModel
import soltatec.GstinDetails
import soltatec.SoltaTecResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards PAN verification results downstream, mapping a successful
 * network response to its domain model.
 */
class SoltaTecCollector(
    private val downstream: FlowCollector<ViewState>,
    private val dataSource: DocumentVerifyNetworkDataSourceImpl
) : FlowCollector<ViewState> {

    /**
     * Each upstream state goes through mapPanResult before anything reaches downstream.
     */
    override suspend fun emit(value: ViewState) {
        mapPanResult(value)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun mapPanResult(result: ViewState) {
        // This when has no else branch, so other ViewState types are dropped instead of being
        // forwarded.
        when (result) {
            is ResultError -> {
                downstream.emit(ResultError(result.exception))
            }

            is LoadingState -> {
                downstream.emit(LoadingState(result.isLoading))
            }

            is ResultSuccess -> {
                // A payload of another type throws ClassCastException out of emit.
                val response = result.data as SoltaTecNetworkResponse
                val mapped: SoltaTecResponse = run {
                    val s = response.status
                    val m = response.message
                    val sc = response.statusCode
                    // Only the PAN and the client id are pulled into locals, and the GSTIN list is
                    // read inline below.
                    val pan = response.data.data.panNumber
                    val cId = response.data.data.clientId
                    // Named arguments keep this mapping correct even if DataModel's parameters
                    // are reordered.
                    val inner = DataModel(
                        panNumber = pan,
                        clientId = cId,
                        gstinList = response.data.data.gstinList.map {
                            // Creates one GstinDetails for each network entry, in the same order,
                            // so an empty list yields an empty gstinList.
                            GstinDetails(
                                gstin = it.gstin,
                                state = it.state,
                                stateCode = it.stateCode,
                                activeStatus = it.activeStatus
                            )
                        }
                    )
                    // The outer status fields come from the response root, and the nested ones
                    // come from response.data.
                    SoltaTecResponse(
                        status = s,
                        message = m,
                        statusCode = sc,
                        data = Data(
                            data = inner,
                            statusCode = response.data.statusCode,
                            success = response.data.success,
                            message = response.data.message,
                            messageCode = response.data.messageCode
                        )
                    )
                }
                // Downstream receives only the domain SoltaTecResponse, never the network model.
                downstream.emit(ResultSuccess(mapped))
            }
        }
    }
}
