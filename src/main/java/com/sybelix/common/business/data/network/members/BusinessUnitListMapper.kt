/*
 * Forwards errors and loading states as rebuilt copies. A successful business-unit list response
 * is turned into the screen-side unit list by calling back into the datasource that created this
 * mapper.
 */
package com.sybelix.common.business.data.network.members

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.businessUnitList.BusinessUnitListNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * unitMapper is the datasource instance itself, passed in by getAllBusinessUnits, and is used here
 * only for mapBusinessUnits.
 */
class BusinessUnitListMapper(private val downstream: FlowCollector<ViewState>,
                             private val unitMapper: MembersNetworkDatasourceImpl
) : FlowCollector<ViewState> {

    suspend fun transform(value: ViewState) {
        return when (value) {
            is ResultError -> downstream.emit(ResultError(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is ResultSuccess -> {
                // A success carrying any other type fails this cast with ClassCastException, which
                // ends the collecting flow.
                val result = value.data as BusinessUnitListNetworkResponse
                downstream.emit(ResultSuccess(unitMapper.mapBusinessUnits(result.data)))
            }
        }
    }

    override suspend fun emit(value: ViewState) {
        transform(value)
    }
}
