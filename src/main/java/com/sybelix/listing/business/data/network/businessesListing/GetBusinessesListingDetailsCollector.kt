/*
 * Reshapes a single-listing details stream for the flow collector it wraps, rebuilding each
 * success as a view model. Each ErrorState, LoadingState or SuccessState event leads to one
 * downstream emission, in arrival order. Loading and error events are rebuilt from their fields
 * rather than forwarded as the same object. On success, the first response entry is copied field
 * by field, and its attribute groups and seller are converted into view-side models.
 */
package com.sybelix.listing.business.data.network.businessesListing

import com.sybelix.listing.datasource.network.models.businessListingDetails.BusinessListingDetailsNetworkResponse
import app.listing2.AttributesModel
import app.listing2.BusinessListingDetails
import app.listing2.SellerModel
import app.mapper.EntityMapper
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Maps a successful details response into BusinessListingDetails, passing loading and error
 * states through with their original values.
 */
class GetBusinessesListingDetailsCollector(
    private val downstream: FlowCollector<Resource<*>>,
    private val repository: BusinessListingNetworkDataSourceImpl
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        mapBusinessesListingDetailsResult(value)
    }

    /**
     * Only the SuccessState branch transforms data. The seller is copied into SellerModel with
     * named arguments, so its fields cannot be assigned to the wrong slots, unlike the positional
     * arguments around it.
     */
    private suspend fun mapBusinessesListingDetailsResult(value: Resource<*>) {

        // The payload cast throws ClassCastException if a success carries another type, and
        // reading element 0 throws when the data list is empty. Either exception escapes from
        // emit, because this collector does not turn it into an ErrorState.
        when (value) {
            is ErrorState -> downstream.emit(ErrorState(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is SuccessState -> {
                // Attribute groups in the loop below are converted with this mapper.
                val detailsMapper = EntityMapper
                // Only the first entry of the response is mapped to the details model
                val businessListingDetailsNetworkResponse =
                    (value.data as BusinessListingDetailsNetworkResponse).data[0]

                // Arguments are positional, so their order must match the BusinessListingDetails
                // constructor exactly; swapping two fields of the same type would compile but
                // mislabel data.
                downstream.emit(
                    SuccessState(
                        BusinessListingDetails(
                            businessListingDetailsNetworkResponse.id,
                            businessListingDetailsNetworkResponse.attributes.map {
                                // One AttributesModel is built for each attribute entry, so the
                                // mapped list has the same length as the response's list. Each of
                                // the three groups is converted element by element: an entry with
                                // 2 additional, 0 basic and 3 specification details yields lists
                                // of sizes 2, 0 and 3. The groups are passed by position as
                                // additional, basic, then specification, so that order must match
                                // the AttributesModel constructor.
                                AttributesModel(
                                    it.additionalDetails.map { additionalAttribute ->
                                        detailsMapper.toViewDetailsModel(additionalAttribute)
                                    },
                                    it.basicDetails.map { basicAttribute ->
                                        detailsMapper.toViewDetailsModel(basicAttribute)
                                    },
                                    it.specificationDetails.map { specificationAttribute ->
                                        detailsMapper.toViewDetailsModel(specificationAttribute)
                                    }
                                )
                            },
                            businessListingDetailsNetworkResponse.business,
                            businessListingDetailsNetworkResponse.createdBy,
                            businessListingDetailsNetworkResponse.enquiries,
                            businessListingDetailsNetworkResponse.listingCatalog,
                            businessListingDetailsNetworkResponse.name,
                            businessListingDetailsNetworkResponse.ratings,
                            businessListingDetailsNetworkResponse.ratingCount,
                            SellerModel(
                                address = businessListingDetailsNetworkResponse.seller.address,
                                description = businessListingDetailsNetworkResponse.seller.description,
                                displayName = businessListingDetailsNetworkResponse.seller.displayName,
                                gstFlag = businessListingDetailsNetworkResponse.seller.gstFlag,
                                id = businessListingDetailsNetworkResponse.seller.id,
                                logo = businessListingDetailsNetworkResponse.seller.logo,
                            ),
                            businessListingDetailsNetworkResponse.thumbnail,
                            businessListingDetailsNetworkResponse.status,
                            businessListingDetailsNetworkResponse.rejectReason,
                        )
                    )
                )
            }
        }
    }
}
