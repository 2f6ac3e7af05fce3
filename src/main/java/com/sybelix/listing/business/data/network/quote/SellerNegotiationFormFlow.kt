/*
 * Converts each network state for the seller negotiation form into a state that carries the domain
 * form model, and emits it straight to the wrapped collector. Error and loading states pass
 * through with their exception or flag. A success unpacks the response's inner data into a
 * DetailsModel, made of listing details, the quote id and RFQ details, plus one FormComponentModel
 * per network form field. The two are then emitted together as a single
 * SellerNegotiationFormModel.
 */
package com.sybelix.listing.business.data.network.quote

import app.form.model.FieldOptionsModel
import app.form.model.FieldValidationsModel
import app.form.model.FormComponentModel
import app.form.model.NameTranslationModel
import app.negotiation2.BusinessListingDetailsModel
import app.negotiation2.DetailsModel
import app.negotiation2.RfqDetailsModel
import app.negotiation2.SellerNegotiationFormModel
import com.sybelix.listing.datasource.network.models.sellerNegotiationForm.SellerNegotiationFormNetworkResponse
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Acts as the downstream collector for the network flow. Each value it receives is transformed and
 * re-emitted on collector in the same coroutine, so the order of states is kept.
 */
class SellerNegotiationFormFlow (
    private val collector: FlowCollector<Resource<SellerNegotiationFormModel?>>,
    private val dataMapper : QuoteNetworkDataSourceImpl,
): FlowCollector<Resource<SellerNegotiationFormNetworkResponse>> {
    override suspend fun emit(value: Resource<SellerNegotiationFormNetworkResponse>) =
        transform(value)

    private suspend fun transform(data: Resource<SellerNegotiationFormNetworkResponse>) {
        when (data) {
            is ErrorState -> {
                val exception = data.exception
                collector.emit(ErrorState(exception))
            }
            is LoadingState -> {
                // The loading flag is copied unchanged, so the consumer sees the same sequence of
                // true and false values as the network produced.
                val searchValue = data.isLoading
                collector.emit(LoadingState(searchValue))
            }
            is SuccessState -> {
                // The response wraps its payload in its own data field. That field and details are
                // read without null checks, so a success must carry both.
                val value = data.data
                val networkData = value.data
                val details = networkData.details
                // businessListingDetails
                val networkBusinessListingDetails = details.businessListingDetails
                val address = networkBusinessListingDetails.address
                val listingPrice = networkBusinessListingDetails.listingPrice
                val minimumOrder = networkBusinessListingDetails.minimumOrder
                val productName = networkBusinessListingDetails.productName

                // The listing fields are copied one to one as positional arguments, so any change
                // to the model's constructor order must be mirrored here.
                val businessListingDetails = BusinessListingDetailsModel(
                    address,
                    listingPrice,
                    minimumOrder,
                    productName
                )
                // details
                val quoteId = details.quoteId
                // rfqDetails
                val networkRfqDetails = details.rfqDetails
                val id = networkRfqDetails.iD
                val createdAt = networkRfqDetails.createdAt
                val deliveryTime = networkRfqDetails.deliveryTime
                val rfqId = networkRfqDetails.rfqId
                val rfqPrice = networkRfqDetails.rfqPrice
                val rfqQuantity = networkRfqDetails.rfqQuantity
                val status = networkRfqDetails.status
                // iD and rfqId are carried over as separate values. The timestamps, price,
                // quantity and status are passed through unchanged.
                val rfqDetails = RfqDetailsModel(
                    id,
                    createdAt,
                    deliveryTime,
                    rfqId,
                    rfqPrice,
                    rfqQuantity,
                    status
                )
                val detailsModel = DetailsModel(
                    businessListingDetails,
                    quoteId,
                    rfqDetails
                )

                // form
                val networkForm = networkData.form
                // Holds one entry per network field, in the network's order. An empty form yields
                // an empty list, which is still emitted as a success.
                val formHelperList: ArrayList<FormComponentModel> = arrayListOf()
                networkForm.forEach {

                    val componentId = it.id
                    val fieldLabel = it.fieldLabel
                    val networkFieldOptionsList = it.fieldOptions
                    // A missing options list stays null instead of becoming an empty list, so
                    // consumers can tell a field with no options list from one with an empty list.
                    val fieldOptions =  if (networkFieldOptionsList != null) {
                        val fieldOptionsArrayList = arrayListOf<FieldOptionsModel>()
                        // Inside this loop, it is the option and shadows the outer form component.
                        networkFieldOptionsList.forEach {
                            val optionLabel = it.optionLabel
                            val optionValue = it.optionValue
                            fieldOptionsArrayList.add(FieldOptionsModel(optionLabel,optionValue))

                        }
                        fieldOptionsArrayList
                    }else{
                        null
                    }


                    val fieldPlaceholder = it.fieldPlaceholder
                    val fieldType = it.fieldType
                    // networkIsMandatory holds the whole validation block. Its four flags and the
                    // file size are all copied into FieldValidationsModel.
                    val networkIsMandatory = it.fieldValidations

                    val isMandatory = networkIsMandatory.isMandatory
                    val isFloatOnly = networkIsMandatory.isFloatOnly
                    val isNumberOnly = networkIsMandatory.isNumberOnly
                    val fileSize = networkIsMandatory.fileSize
                    val isEmailOnly = networkIsMandatory.isEmailOnly
                    val fieldValidations =  FieldValidationsModel(
                        isMandatory,
                        isFloatOnly,
                        isNumberOnly,
                        fileSize,
                        isEmailOnly
                    )
                    val fieldKey = it.fieldKey
                    val fieldDependendent = it.fieldDependendent
                    val maxSeekBarLimit = it.maxSeekBarLimit
                    val valueArray = it.valueArray
                    val valueString = it.valueString
                    val valueBoolean = it.valueBoolean
                    val networkNameTranslation = it.nameTranslation

                    // Unlike options, translations are never null in the model. Each field gets a
                    // list, which is empty when the network list is empty.
                    val nameTranslationArray = arrayListOf<NameTranslationModel>()

                    networkNameTranslation.forEach {
                        val language = it.language
                        val value = it.value
                        nameTranslationArray.add(NameTranslationModel(language,value))
                    }

                    // The arguments are positional, so each one must line up with
                    // FormComponentModel's parameter order. Here valueBoolean comes before
                    // valueString.
                    formHelperList.add(FormComponentModel(
                        componentId,
                        fieldLabel,
                        fieldOptions,
                        fieldPlaceholder,
                        fieldType,
                        fieldValidations,
                        fieldKey,
                        fieldDependendent,
                        maxSeekBarLimit,
                        valueArray,
                        valueBoolean,
                        valueString,
                        nameTranslationArray,
                    ))


                }

                // One SuccessState is emitted only after every field is mapped. An exception while
                // mapping any field stops the emission, and the exception propagates to the
                // caller.
                val sellerNegotiationFormModel = SellerNegotiationFormModel(
                    detailsModel,
                    formHelperList,
                )

                // emit data
                collector.emit(SuccessState(sellerNegotiationFormModel))
            }
        }
    }
}
