/*
 * Passes each Resource on to a downstream collector as a new Error, LoadingState or Success built
 * from the incoming value; ShipmentsRepository.uploadInvoiceBill collects its upload results
 * through it.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state besides the downstream collector.
 */
class InvoiceUploadStateCollector(
    private val downstream: FlowCollector<Resource<Any?>>
) : FlowCollector<Resource<Any?>> {
    override suspend fun emit(value: Resource<Any?>) {
        return when (value) {
            is Error -> {
                downstream.emit(Error(value.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
            is Success -> {
                downstream.emit(Success(value.data))
            }
        }
    }
}
