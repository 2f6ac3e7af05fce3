/*
 * Relays the country list call's states to a downstream collector. Loading and error states are
 * rebuilt and passed on unchanged in meaning. A success is run through the data source's mapper
 * and then copied into a CountryListResponse, with each country's five fields carried over.
 */
package com.sybelix.common.business.data.network.countryList

import app.model.country.CountryData
import app.model.country.CountryListResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.generateOtp.GetCountryListResponse
import kotlinx.coroutines.flow.FlowCollector

class CountryListResultMapper(
    private val downstream: FlowCollector<ViewState>,
    private val dataSource: CountryListNetworkDataSourceImpl
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        handleResult(value)
    }


    suspend fun handleResult(result: ViewState) =
        when (result) {
            is ResultError -> downstream.emit(ResultError(result.exception))
            is LoadingState -> downstream.emit(LoadingState(result.isLoading))
            is ResultSuccess -> {

                val responseCode = (result.data as GetCountryListResponse).status

                // The fields read below come from this mapped result, not from the raw reply.
                val response = dataSource.mapper.mapFromEntity(result.data)


                // Order is kept, and an empty country list yields an empty data list.
                val countryList: List<CountryData> = response.data.map {
                    CountryData(
                        name = it.name, dial_code = it.dial_code, code = it.code,
                        image_path = it.image_path, rel_image_path = it.rel_image_path
                    )
                }

                val model = CountryListResponse(
                    status = response.status, message = response.message, statusCode = response.statusCode,
                    data = countryList
                )

                // Each success received produces exactly one success emitted downstream.
                downstream.emit(
                    ResultSuccess(model)
                )

            }
        }

}
