/*
 * Converts EMD invoice network results into EmdInvoiceModel for a downstream collector,
 * re-emitting error and loading states with their exception or flag. On success it copies the
 * inner data object's fields one to one, with id becoming _id. One upstream emission gives one
 * downstream emission.
 */
package com.sybelix.listing.business.data.network.order

import com.sybelix.listing.datasource.network.models.emdInvoiceGenerate.response.EmdInvoiceNetworkResponse
import billing.invoice.EmdInvoiceModel
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

internal class EmdInvoiceCollector(
    private val downstream: FlowCollector<Resource<EmdInvoiceModel>>,
    private val dataSource: OrderNetworkDataSourceImpl,
) : FlowCollector<Resource<EmdInvoiceNetworkResponse>> {
    override suspend fun emit(value: Resource<EmdInvoiceNetworkResponse>) = when (value) {
        is ErrorState -> downstream.emit(ErrorState(value.exception))
        is LoadingState -> downstream.emit(LoadingState(value.isLoading))
        is SuccessState -> {
            val data = value.data.data
            val model = EmdInvoiceModel(
                _id = data.id,
                businessId = data.businessId,
                cartItems = data.cartItems.map {
                    // The identity map builds a new list holding the same item objects. The items
                    // are not converted, so the model takes the network item type directly.
                    it
                },
                createdBy = data.createdBy,
                emdPercentage = data.emdPercentage,
                invoiceDate = data.invoiceDate,
                invoiceNumber = data.invoiceNumber,
                invoiceStatus = data.invoiceStatus,
                invoiceType = data.invoiceType,
                listingExecutionId = data.listingExecutionId,
                paymentStatus = data.paymentStatus,
                totalAmount = data.totalAmount,
            )
            downstream.emit(SuccessState(model))
        }
    }

}
