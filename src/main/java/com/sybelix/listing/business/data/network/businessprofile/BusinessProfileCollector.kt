/*
 * Turns a stream of network results for one business profile into a stream of app models, passing
 * each item on to a downstream collector. Error and loading states go through with only their
 * exception or flag carried over. A success payload is rebuilt field by field into
 * BusinessProfileDataModel. Because emit calls downstream.emit directly, the upstream collect
 * waits until each mapped value has been handled, so output keeps one item per input, in order.
 */
package com.sybelix.listing.business.data.network.businessprofile

import com.sybelix.listing.datasource.network.models.businessprofile.BusinessProfileDetailResponse
import app.models.business.AddressDataModel
import app.models.business.BusinessDataModelData
import app.models.business.BusinessProfileDataModel
import app.models.business.OtherProductsItemDataModel
import state.Resource
import state.SuccessState
import state.LoadingState
import state.ErrorState
import kotlinx.coroutines.flow.FlowCollector

/**
 * downstream is the collector of the enclosing flow builder, and dataSource supplies mediaUtils as
 * a scope while the mapping runs.
 */
class BusinessProfileCollector(
    private val downstream: FlowCollector<Resource<BusinessProfileDataModel>>,
    private val dataSource: BusinessProfileNetworkDataSourceImpl,
) : FlowCollector<Resource<BusinessProfileDetailResponse>> {
    override suspend fun emit(value: Resource<BusinessProfileDetailResponse>) {

        when (value) {
            is ErrorState -> {
                // A new ErrorState is built so its type matches the downstream element type, and
                // only the exception is reused.
                downstream.emit(ErrorState(value.exception))
            }

            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }

            is SuccessState -> {
                // with puts mediaUtils in scope as receiver, and the last expression of the block,
                // the BusinessProfileDataModel, becomes businessProfile.
                val businessProfile = with(dataSource.mediaUtils) {
                    // An empty otherProducts list maps to an empty list, not null.
                    val serviceGroup =
                        value.data.data.otherProducts.map {
                            OtherProductsItemDataModel(
                                thumbnail = it.thumbnail,
                                address = it.address,
                                price = it.price,
                                companyName = it.companyName,
                                name = it.name,
                                Id = it.id,
                                ratings = it.ratings,
                                ratingCount = it.ratingCount,
                                enquiries = it.enquiries
                            )
                        }
                    // Field names differ between layers: GSTIN becomes gstin.
                    val businessData = BusinessDataModelData(
                        address = value.data.data.businessData.address.run {
                            // run makes the network address the receiver, so the bare names below
                            // read that address's fields.
                            AddressDataModel(
                                city = city,
                                addressLine1 = addressLine1,
                                addressLine2 = addressLine2,
                                label = label,
                                state = state,
                                pincode = pincode,
                                landmark = landmark,
                                district = district,
                            )
                        },
                        gstin = value.data.data.businessData.gSTIN,
                        displayName = value.data.data.businessData.displayName,
                        logo = value.data.data.businessData.logo,
                        description = value.data.data.businessData.description,
                        addressShort = value.data.data.businessData.addressShort,
                        Id = value.data.data.businessData.id,
                        isActive=value.data.data.businessData.isActive
                    )
                    BusinessProfileDataModel(
                        otherProducts = serviceGroup,
                        businessData = businessData
                    )
                }
                // If any field access in the mapping throws, the exception leaves emit and reaches
                // the upstream collect instead of being sent as an ErrorState.
                downstream.emit(SuccessState(businessProfile))
            }
        }
    }
}
