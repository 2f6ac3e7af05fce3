/*
 * Adapts a stream of RFQ form network responses into domain results for a downstream collector.
 * Errors and loading flags are re-wrapped unchanged. Each success is rebuilt as a CreateRfqForm,
 * and its attribute groups are converted through the rating mapper held by the data source.
 */
package com.sybelix.listing.business.data.network.rfq

import app.rfq3.CreateRfqForm
import app.rfq3.RFQFormAttributesModel
import com.sybelix.listing.datasource.network.models.rfqForm.CreateRfqFormNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Wraps the downstream collector; each value emitted into this collector yields exactly one
 * emission downstream, in arrival order.
 */
class CreateRfqFormCollector(
    val downstream: FlowCollector<Resource<CreateRfqForm?>>,
    val mapper: RfqNetworkDataSourceImpl,
) :
    FlowCollector<Resource<CreateRfqFormNetworkResponse>> {
    override suspend fun emit(value: Resource<CreateRfqFormNetworkResponse>) {
        when (value) {
            is ErrorState -> {
                // Only the exception is carried over, into a fresh ErrorState typed for the
                // downstream.
                downstream.emit(ErrorState(value.exception))

            }

            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))

            }

            is SuccessState -> {
                // Scoping to the rating mapper brings mapFormComponentPlain into reach for the
                // nested lambdas below.
                with(mapper.ratingMapper) {
                    downstream.emit(
                        SuccessState(
                            CreateRfqForm(
                                enquiries = value.data.data.enquiries,
                                catalogId = value.data.data.catalogId,
                                listingId = value.data.data.listingId,
                                name = value.data.data.name,
                                RFQFormAttributesModel = value.data.data.rFQFormAttributes.map {
                                    // Each response attribute becomes one model; in the inner
                                    // lambdas, it refers to a single form component and shadows
                                    // the outer attribute.
                                    RFQFormAttributesModel(
                                        additionalDetailsModel = it.additionalDetails.map {
                                            mapFormComponentPlain(it)
                                        },
                                        basicDetailsModel = it.basicDetails.map {
                                            mapFormComponentPlain(it)
                                        }
                                    )
                                },
                                ratings = value.data.data.ratings,
                                ratingCount = value.data.data.ratingCount,
                                thumbnail = value.data.data.thumbnail,
                                businessId = value.data.data.businessId,
                                businessName = value.data.data.businessName,
                                address = value.data.data.address,
                                price = value.data.data.price,
                            )
                        )
                    )
                }


            }

        }
    }

}
