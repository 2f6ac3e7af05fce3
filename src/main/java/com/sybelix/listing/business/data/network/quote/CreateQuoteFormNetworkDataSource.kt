/*
 * Converts the create-quote form response carried by a successful Resource into a
 * CreateQuoteFormModel for a downstream collector, and forwards error and loading states as newly
 * built copies. Each form component, with its options, validations and name translations, is
 * rebuilt inline here, and the optional tax slab list is mapped slab by slab. Emission is
 * one-to-one: each incoming Resource of the three handled types produces exactly one downstream
 * value, in the order received.
 */
package com.sybelix.listing.business.data.network.quote

import com.sybelix.listing.datasource.network.models.createQuoteForm.CreateQuoteFormNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import app.form.model.FieldOptionsModel
import app.form.model.FieldValidationsModel
import app.form.model.FormComponentModel
import app.form.model.NameTranslationModel
import app.quote.CreateQuoteFormModel
import app.quote.TaxSlabModel
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class CreateQuoteFormNetworkDataSource(
    private val downstream: FlowCollector<Resource<*>>,
    private val quoteMappers: QuoteNetworkDataSourceImpl,
) : FlowCollector<Resource<*>> {
    /**
     * Mapping and forwarding run in the coroutine that calls emit, so a slow downstream collector
     * also suspends the upstream producer until it returns.
     */
    override suspend fun emit(value: Resource<*>) {
        // A value that is none of the three handled types emits nothing downstream.
        when (value) {
            is ErrorState ->
                downstream.emit(ErrorState(value.exception))
            is LoadingState ->
                downstream.emit(LoadingState(value.isLoading))
            is SuccessState -> {
                // Only the inner data object is kept, and the unchecked cast throws
                // ClassCastException if the payload is another type, in which case nothing is
                // emitted. The form list, each component's fieldValidations and its
                // nameTranslation are used without a safe call, so the response types declare them
                // non-null.
                val data = (value.data as CreateQuoteFormNetworkResponse).data
                // A null fieldOptions stays null rather than becoming an empty list, and a null
                // taxSlab likewise stays null. The arguments are positional, so their order must
                // match the constructors of FormComponentModel, FieldValidationsModel and
                // TaxSlabModel. For TaxSlabModel, id sits fifth, after the four tax rates.
                downstream.emit(
                    SuccessState(
                        CreateQuoteFormModel(
                            data.form.map { component ->
                                FormComponentModel(
                                    component.id,
                                    component.fieldLabel,
                                    component.fieldOptions?.map { option ->
                                        FieldOptionsModel(option.optionLabel, option.optionValue)
                                    },
                                    component.fieldPlaceholder,
                                    component.fieldType,
                                    component.fieldValidations.let { validations ->
                                        FieldValidationsModel(
                                            validations.isMandatory,
                                            validations.isFloatOnly,
                                            validations.isNumberOnly,
                                            validations.fileSize,
                                            validations.isEmailOnly
                                        )
                                    },
                                    component.fieldKey,
                                    component.fieldDependendent,
                                    component.maxSeekBarLimit,
                                    component.valueArray,
                                    component.valueBoolean,
                                    component.valueString,
                                    component.nameTranslation.map { translation ->
                                        NameTranslationModel(translation.language, translation.value)
                                    }
                                )
                            },
                            data.taxSlab?.map { slab ->
                                TaxSlabModel(
                                    slab.cGST,
                                    slab.iGST,
                                    slab.sGST,
                                    slab.uTGST,
                                    slab.id,
                                    slab.slab
                                )
                            }
                        )
                    )
                )
            }
        }
    }
}
