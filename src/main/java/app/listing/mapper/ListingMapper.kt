/*
 * Converts network response models for business listings, buy-lead listings, city locations and
 * listing forms into the app's own model types. It also offers two static helpers: one picks an
 * output Size from a list and one picks a storage directory. The integer variant chosen at
 * construction decides which source type mapEntities casts its input to. The form mappers nest:
 * mapListingForm calls mapFormComponent for each attribute list, and that calls mapFieldOption,
 * mapValidations and mapNameTranslation. Because variant is a public mutable field, a write
 * between calls changes how later mappings branch, while the companion functions use no instance
 * state.
 */
package app.listing.mapper

import android.content.Context
import android.util.Size
import business.BusinessListing
import com.sybelix.chatbot.ui.chat.SortComparator
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.BusinessListingDetails
import com.sybelix.listing.datasource.network.models.businessesListing.Data
import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationData
import com.sybelix.listing.datasource.network.models.form.FieldOption
import com.sybelix.listing.datasource.network.models.form.FieldValidations
import com.sybelix.listing.datasource.network.models.form.FormComponent
import com.sybelix.listing.datasource.network.models.form.NameTranslation
import listing.CreateListingFormModel
import listing.ListingFormAttributesModel
import location.LocationDataModel
import app.form.model.FieldOptionsModel
import app.form.model.FieldValidationsModel
import app.form.model.FormComponentModel
import app.form.model.NameTranslationModel
import java.io.File
import java.util.Collections

/**
 * The variant is read on every mapping call rather than at construction, so reassigning the field
 * takes effect on the next call.
 */
class ListingMapper(@JvmField var variant: Int) {

    // Variants outside 3..18 fall back to variant 2.
    constructor(variant: Int, flag: Int) : this(if (variant in 3..18) variant else 2)

    companion object {
        // Picks the smallest size with the given aspect ratio that is large enough,
        // else the largest smaller one, else the first available size.
        @JvmStatic
        fun chooseOptimalSize(sizes: Array<Size>, minWidth: Int, minHeight: Int, maxWidth: Int, maxHeight: Int, aspectRatio: Size): Size {
            val w = aspectRatio.width
            val h = aspectRatio.height
            val bigEnough = ArrayList<Size>()
            val notBigEnough = ArrayList<Size>()
            for (option in sizes) {
                // The aspect test uses integer math: for a 16:9 ratio and a 1366x768 option,
                // 1366*9/16 truncates to 768, so the option matches. The max bounds are inclusive,
                // and an aspectRatio width of zero throws ArithmeticException.
                if (option.width <= maxWidth && option.height <= maxHeight && option.height == option.width * h / w) {
                    // The min bounds are also inclusive, so a matching option within the max
                    // bounds but under either min lands in the fallback list.
                    if (option.width >= minWidth && option.height >= minHeight) {
                        bigEnough.add(option)
                    } else {
                        notBigEnough.add(option)
                    }
                }
            }

            // Which element counts as smallest or largest is decided by SortComparator(2). When
            // nothing matches, sizes[0] is returned whatever its shape, and an empty array throws
            // ArrayIndexOutOfBoundsException.
            return when {
                bigEnough.isNotEmpty() -> Collections.min(bigEnough, SortComparator(2))
                notBigEnough.isNotEmpty() -> Collections.max(notBigEnough, SortComparator(2))
                else -> sizes[0]
            }
        }

        @JvmStatic
        fun getStorageDir(context: Context): File {
            val appContext = context.applicationContext
            // Only the first external media volume is tried; that entry may be null, in which case
            // the let block is skipped and mediaDir stays null.
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
                File(it, "HarvestHub").apply { mkdirs() }
            }
            // The result of mkdirs is ignored and exists() decides instead, so if the subfolder
            // cannot be created the app's internal filesDir is returned.
            return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
        }

        // Null text fields become empty strings, while null enquiries and ratings become 0 and 0f.
        // The id and isBusinessVerified are passed through without a default.
        @JvmStatic
        fun mapBusiness(entity: Data): BusinessListing =
            BusinessListing(
                address = entity.address ?: "",
                enquiries = entity.enquiries ?: 0,
                id = entity.id,
                name = entity.name ?: "",
                price = entity.price ?: "",
                priceWithUnit = entity.priceWithUnit ?: "",
                ratings = entity.ratings ?: 0f,
                thumbnail = entity.thumbnail ?: "",
                ratingCount = entity.ratingCount ?: "",
                businessName = entity.businessName ?: "",
                businessId = entity.businessId ?: "",
                status = entity.status ?: "",
                isBusinessVerified = entity.isBusinessVerified
            )
    }

    /**
     * Every element is cast to the source type for the current variant, so a list of another type
     * throws ClassCastException at its first element. An empty list maps to an empty list for any
     * variant.
     */
    fun mapEntities(entities: List<Any>): List<Any> =
        when (variant) {
            // The values 20 and 28 lie outside 3..18, so the secondary constructor never yields
            // them. They are reached only through the primary constructor or a later write to
            // variant.
            20 -> entities.map { mapBusiness(it as Data) }

            28 -> entities.map {
                val data = it as LocationData
                // A null id or city becomes an empty string, so the model never holds null for
                // either.
                LocationDataModel(
                    _id = data.id ?: "",
                    city = data.city ?: ""
                )
            }

            else -> entities.map {
                // Unlike the other branches, this one copies fields with no null defaults. Any
                // variant other than 20 or 28 lands here, including the fallback value 2.
                val data = it as com.sybelix.listing.datasource.network.models.listingsForBuyLead.Data
                BusinessListingDetails(
                    _id = data._id,
                    listingPrice = data.listingPrice,
                    minimumOrder = data.minimumOrder,
                    productName = data.productName,
                    address = data.address,
                    quoteAlredySend = data.quoteAlredySend
                )
            }
        }

    fun mapListingForm(entity: com.sybelix.listing.datasource.network.models.createListingForm.Data): CreateListingFormModel {
        // Each attribute's basic, additional and specification lists go through mapFormComponent,
        // so the instance's variant applies to every nested component too.
        val listingFormAttributes = entity.listingFormAttributes.map { attr ->
            ListingFormAttributesModel(
                additionalDetailsModel = attr.additionalDetails.map { mapFormComponent(it) },
                basicDetailsModel = attr.basicDetails.map { mapFormComponent(it) },
                specificationDetailsModel = attr.specificationDetails.map { mapFormComponent(it) }
            )
        }
        // Only description gets a default here; the other fields are passed through exactly as
        // received.
        return CreateListingFormModel(
            description = entity.description ?: "",
            id = entity.id,
            listingFormAttributesModel = listingFormAttributes,
            name = entity.name,
            listingCatalog = entity.listingCatalog,
            contactPerson = entity.contactPerson,
            catalogName = entity.catalogName,
            businessCategory = entity.businessCategory
        )
    }

    /**
     * Both branches build the same fields. A null fieldOptions stays null, but nameTranslation is
     * mapped directly and so must not be null.
     */
    fun mapFormComponent(component: FormComponent): FormComponentModel =
        when (variant) {
            22 -> FormComponentModel(
                id = component.id,
                fieldLabel = component.fieldLabel,
                fieldOptionsModel = component.fieldOptions?.map { mapFieldOption(it) },
                fieldPlaceholder = component.fieldPlaceholder,
                fieldType = component.fieldType,
                fieldValidationsModel = mapValidations(component.fieldValidations),
                fieldKey = component.fieldKey,
                fieldDependendent = component.fieldDependendent,
                maxSeekBarLimit = component.maxSeekBarLimit,
                valueArray = component.valueArray,
                valueBoolean = component.valueBoolean,
                valueString = component.valueString,
                nameTranslation = component.nameTranslation.map { mapNameTranslation(it) }
            )

            else -> FormComponentModel(
                id = component.id,
                fieldLabel = component.fieldLabel,
                fieldOptionsModel = component.fieldOptions?.map { mapFieldOption(it) },
                fieldPlaceholder = component.fieldPlaceholder,
                fieldType = component.fieldType,
                fieldValidationsModel = mapValidations(component.fieldValidations),
                fieldKey = component.fieldKey,
                fieldDependendent = component.fieldDependendent,
                maxSeekBarLimit = component.maxSeekBarLimit,
                valueArray = component.valueArray,
                valueBoolean = component.valueBoolean,
                valueString = component.valueString,
                nameTranslation = component.nameTranslation.map { mapNameTranslation(it) }
            )
        }

    /**
     * Every branch copies the label and value unchanged, so the result is the same whatever the
     * variant.
     */
    fun mapFieldOption(option: FieldOption): FieldOptionsModel =
        when (variant) {
            22 -> FieldOptionsModel(optionLabel = option.optionLabel, optionValue = option.optionValue)
            25 -> FieldOptionsModel(optionLabel = option.optionLabel, optionValue = option.optionValue)
            else -> FieldOptionsModel(optionLabel = option.optionLabel, optionValue = option.optionValue)
        }

    /**
     * Each branch copies the same five validation flags and the file size, so the output does not
     * depend on the variant.
     */
    fun mapValidations(validations: FieldValidations): FieldValidationsModel =
        when (variant) {
            22 -> FieldValidationsModel(
                isMandatory = validations.isMandatory,
                isFloatOnly = validations.isFloatOnly,
                isNumberOnly = validations.isNumberOnly,
                fileSize = validations.fileSize,
                isEmailOnly = validations.isEmailOnly
            )

            25 -> FieldValidationsModel(
                isMandatory = validations.isMandatory,
                isFloatOnly = validations.isFloatOnly,
                isNumberOnly = validations.isNumberOnly,
                fileSize = validations.fileSize,
                isEmailOnly = validations.isEmailOnly
            )

            else -> FieldValidationsModel(
                isMandatory = validations.isMandatory,
                isFloatOnly = validations.isFloatOnly,
                isNumberOnly = validations.isNumberOnly,
                fileSize = validations.fileSize,
                isEmailOnly = validations.isEmailOnly
            )
        }

    /**
     * The language and value are copied as they are in every branch.
     */
    fun mapNameTranslation(translation: NameTranslation): NameTranslationModel =
        when (variant) {
            22 -> NameTranslationModel(language = translation.language, value = translation.value)
            25 -> NameTranslationModel(language = translation.language, value = translation.value)
            else -> NameTranslationModel(language = translation.language, value = translation.value)
        }

    // Maps a form component the same way regardless of the variant.
    fun toFormComponentModel(component: FormComponent): FormComponentModel =
        FormComponentModel(
            id = component.id,
            fieldLabel = component.fieldLabel,
            fieldOptionsModel = component.fieldOptions?.map { mapFieldOption(it) },
            fieldPlaceholder = component.fieldPlaceholder,
            fieldType = component.fieldType,
            fieldValidationsModel = mapValidations(component.fieldValidations),
            fieldKey = component.fieldKey,
            fieldDependendent = component.fieldDependendent,
            maxSeekBarLimit = component.maxSeekBarLimit,
            valueArray = component.valueArray,
            valueString = component.valueString,
            valueBoolean = component.valueBoolean,
            nameTranslation = component.nameTranslation.map { mapNameTranslation(it) }
        )
}
