/*
 * Converts network and cache models into the app's domain models and back, and also compares
 * version ranks and reads values for the interfaces the class implements. Companion functions are
 * field copies that need no instance. Instance members branch on kind, which is fixed at
 * construction, so one mapper instance always performs the same variant of evaluate, zza,
 * buildSubmitForm and mapEntities. mapToDomainList and toQuoteDetailsResponse both go through
 * mapEntities, so with non-empty input they need an instance built with kind 24 or kind 1
 * respectively. Kind is the only state, and it is read-only.
 */
package app.mapper

import android.content.Context

import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.BusinessListingDetails1
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.QuoteDetails1
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.QuoteDetailsData1
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.RfqDetails1
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.SellerDetailsData
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.TaxDetail1
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.ReceivedRfqData
import com.sybelix.listing.datasource.network.models.form.NameTranslation
import com.sybelix.listing.datasource.network.models.form.submit.SubmitFormComponent
import com.sybelix.listing.datasource.network.models.form.view.ViewDetail
import com.sybelix.listing.datasource.network.models.ordersList.OrderData
import com.sybelix.listing.datasource.network.models.quotes.Data1
import com.sybelix.listing.datasource.network.models.quotes.quoteDetails.QuoteDetailsData
import com.sybelix.listing.datasource.network.models.quotes.quoteDetails.QuoteDetailsResponseModel
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedNetworkData
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.NetworkSentData
import com.sybelix.qc.datasource.network.models.buGetClientList.ClientList
import com.sybelix.qc.datasource.network.models.businessUnitFilter.Data
import com.sybelix.qc.datasource.network.models.createBusinessUnit.response.CreateBusinessUnitNetworkResponse
import com.google.android.gms.common.api.Result
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.o9_2
import com.google.android.gms.internal.measurement.w7_2
import com.google.android.gms.internal.measurement.y7_2
import com.google.android.gms.measurement.internal.r_2
import com.google.android.gms.measurement.internal.y_2
import app.business.AddressBu
import app.business.CreateBusinessResponse
import app.business.LocationBu
import app.businessunit.BusinessUnit
import app.businessunit2.LocationBUL
import app.form.model.FormComponentModel
import app.form.model.NameTranslationModel
import app.media2.MediaProbe
import app.media2.MediaValidator
import app.validation.ValidationResult
import app.order.PurchasedOrderItem
import app.quote.model.QuoteDetailData
import app.quote2.SendBusinessListingDetail
import app.quote2.SendQuoteDataItem
import app.rfq.SentAboutSeller
import app.rfq.SentAddress
import app.rfq.SentBusinessListingDetails
import app.rfq.SentData
import app.rfq.SentRfqDetails
import app.user.cache.UsersCacheEntity
import app.user.model.Users
import util.CollectionUtils
import client.AddressClient
import client.ClientListModel

/**
 * Shared mapper; [kind] selects which variant the instance members perform.
 */
class EntityMapper (
    val kind:Int
        ): y_2, MediaValidator, ResultMapper {

    // Selection is 1, -1 or 0 depending on the two ranks read from the probe.
    override fun evaluate(context: Context, localInput: String, localVersions: MediaProbe): ValidationResult {
        // Every branch creates a fresh ValidationResult(2), fills localVersion, remoteVersion and
        // selection on it inside with, and returns that same object through the trailing this, so
        // nothing carries over between calls.
        return when(kind) {
            // Kind 1 calls rankOf with true first and stops if that rank is nonzero, so firstRank
            // is consulted only when it is 0; the two ranks are never compared with each other in
            // this branch.
            1-> with(ValidationResult(2)) {
               remoteVersion = localVersions.rankOf(context, localInput, true)
                if (remoteVersion != 0) {
                    selection = 1
                } else {
                    // This is reached only when the remote rank is 0. If the local rank is also 0,
                    // selection is not assigned here and keeps whatever the ValidationResult
                    // constructor gave it.
                    localVersion = localVersions.firstRank(context, localInput)
                    if (localVersion != 0) {
                        selection = -1
                    }
                }
                this
            }
            // Kind 3 reads firstRank first, then calls rankOf with false when the local rank is
            // nonzero and with true when it is 0, so the flag passed to rankOf depends on whether
            // a local rank exists.
            3 -> with(ValidationResult(2)) {
                localVersion = localVersions.firstRank(context, localInput)
                remoteVersion =  if (localVersion != 0) localVersions.rankOf(context, localInput, false)
                else localVersions.rankOf(context, localInput, true)
                selection=
                    when {
                        localVersion == 0 && remoteVersion == 0  -> {
                            0
                        }
                        // With local 0 and remote nonzero the test reduces to 0 < remote: remote 5
                        // gives 1, and a negative remote gives -1.
                        localVersion == 0 -> {
                            if (localVersion < remoteVersion) 1 else -1
                        }
                        else -> {
                            // Ties go to -1 in this branch: local 4 and remote 4 give -1, while
                            // local 3 and remote 5 give 1.
                            if (localVersion < remoteVersion) 1 else -1
                        }

                    }

                this
            }
            else -> with(ValidationResult(2)) {
                // The default branch reads both ranks exactly as kind 3 does; only the comparisons
                // below differ.
                localVersion = localVersions.firstRank(context, localInput)
                remoteVersion =  if (localVersion != 0) localVersions.rankOf(context, localInput, false)
                else localVersions.rankOf(context, localInput, true)
                selection=
                    when {
                        localVersion == 0 && remoteVersion == 0  -> {
                            0
                        }
                        localVersion == 0 -> {
                            // Local is 0 here and both-zero was caught above, so a positive remote
                            // gives 1 and a negative remote gives -1.
                            if (remoteVersion >= localVersion) 1 else -1
                        }
                        else -> {
                            // Ties go to 1 here, the reverse of kind 3: local 4 and remote 4 give
                            // 1, while local 6 and remote 2 give -1.
                            if (remoteVersion <  localVersion) -1 else 1
                        }

                    }

                this
            }
        }
    }

    /**
     * Returns null for every result and every kind.
     */
    override fun mapResult(result: Result): Any? {
        return null
    }

    // Reads the measurement flag value selected by [kind].
    override fun zza(): Any? = when (kind) {
        // In each branch only the final value() call is the block's result. The r_2.a and get()
        // expressions before it are evaluated, but their values are discarded.
        10 -> {
            r_2.a
            j8_2.d.get()
            l8_2.c.value()
        }
        11 -> {
            r_2.a
            j8_2.d.get()
            l8_2.a.value()
        }
        12 -> {
            r_2.a
            l7_2.d.get()
            // Branches 12, 22, 23, 26 and the default convert the value with toInt(); all other
            // branches return it unconverted.
            n7_2.P.value().toInt()
        }
        13 -> {
            r_2.a
            l7_2.d.get()
            n7_2.X.value()
        }
        14 -> {
            r_2.a
            l7_2.d.get()
            n7_2.I.value()
        }
        15 -> {
            r_2.a
            l7_2.d.get()
            n7_2.b.value()
        }
        16 -> {
            r_2.a
            l7_2.d.get()
            n7_2.w.value()
        }
        17 -> {
            r_2.a
            w7_2.d.get()
            y7_2.b.value()
        }
        18 -> {
            r_2.a
            l7_2.d.get()
            n7_2.s.value()
        }
        19 -> {
            r_2.a
            l7_2.d.get()
            n7_2.x.value()
        }
        20 -> {
            r_2.a
            l7_2.d.get()
            n7_2.W.value()
        }
        21 -> {
            r_2.a
            l7_2.d.get()
            n7_2.u.value()
        }
        22 -> {
            r_2.a
            l7_2.d.get()
            n7_2.k.value().toInt()
        }
        23 -> {
            r_2.a
            l7_2.d.get()
            n7_2.p.value().toInt()
        }
        24 -> {
            r_2.a
            m9_2.d.get()
            o9_2.a.value()
        }
        25 -> {
            r_2.a
            m9_2.d.get()
            o9_2.e.value()
        }
        26 -> {
            r_2.a
            m9_2.d.get()
            o9_2.d.value().toInt()
        }
        27 -> {
            r_2.a
            l7_2.d.get()
            n7_2.d.value()
        }
        28 -> {
            r_2.a
            w7_2.d.get()
            y7_2.d.value()
        }
        else -> {
            // Any kind not listed from 10 to 28 lands here, including the kinds 0, 1, 2, 3, 6 and
            // 24 that the other members of this class use.
            r_2.a
            l7_2.d.get()
            n7_2.m.value().toInt()
        }
    }

    companion object {

        /**
         * Each null field becomes false or an empty string, so the returned model carries none of
         * the network nulls.
         */
        @JvmStatic
        fun toReceivedRfqData(entity: ReceivedNetworkData): ReceivedRfqData {
            return ReceivedRfqData(
                isActive = entity.isActive ?: false,
                createdAt = entity.createdAt ?: "",
                rfqId = entity.rfqId ?: "",
                RFQUniqueId = entity.RFQUniqueId ?: "",
                productName = entity.productName ?: "",
                address = entity.address ?: "",
                name = entity.name ?: "",
                requiredQuantity = entity.requiredQuantity ?: "",
                expectedPrice = entity.expectedPrice ?: "",
                status = entity.status ?: "",
                companyName = entity.companyName ?: ""
            )
        }

        /**
         * Fields pass through toString, so a null value becomes the text "null" rather than an
         * empty string. businesslistingDetail must be non-null, or the !! throws
         * NullPointerException. quoteUniqeId is passed through unchanged.
         */
        @JvmStatic
        fun toQuoteSummary(entity: Data1): SendQuoteDataItem {
            return SendQuoteDataItem(
                unitOfMeasurement = (entity.unitOfMeasurement).toString(),
                createdAt = (entity.createdAt).toString(),
                rfqCreatorName = (entity.rfqCreatorName).toString(),
                quantity = (entity.quantity).toString(),
                deliveryTime = (entity.deliveryTime).toString(),
                Id = (entity.Id).toString(),
                quoteUniqeId = entity.quoteUniqeId,
                businesslistingDetail = with(entity.businesslistingDetail!!) {
                    SendBusinessListingDetail(
                        name = name.toString(),
                        listingLocation = listingLocation.toString(),
                        Id = Id.toString()
                    )
                },
                quotedPrice = (entity.quotedPrice).toString(),
                status = (entity.status).toString()
            )
        }

        /**
         * Copies field for field with no defaults, so nulls pass through as they are.
         * toSentRfqData reuses it for every detail list.
         */
        @JvmStatic
        fun toViewDetailsModel(detail: ViewDetail): ViewDetailsModel {
            return ViewDetailsModel(
                fieldKey = detail.fieldKey,
                fieldType = detail.fieldType,
                id = detail.id,
                name = detail.name,
                valueArray = detail.valueArray,
                valueBoolean = detail.valueBoolean,
                valueString = detail.valueString,
                fieldDependendent = detail.fieldDependendent
            )
        }

        /**
         * Builds the three nested parts first and then assembles SentData from them. Each detail
         * list keeps its order, with every element mapped through toViewDetailsModel.
         * deliveryAddress is handed over as the same object.
         */
        @JvmStatic
        fun toSentRfqData(entity: NetworkSentData): SentData {
            val businessListingDetails = entity.businessListingDetails.run {
                SentBusinessListingDetails(
                    listingPrice = listingPrice,
                    minimumOrder = minimumOrder,
                    productName = productName,
                    address = address,
                    productDescription = productDescription,
                    specificationDetails = specificationDetails.map { toViewDetailsModel(it) },
                    additionalDetails = additionalDetails.map { toViewDetailsModel(it) }
                )
            }

            val aboutSeller = entity.aboutSeller.run {
                SentAboutSeller(
                    image = image,
                    companyName = companyName,
                    address = address.run {
                        // Copies every address field one to one into SentAddress, so no address
                        // data is dropped on this path.
                        SentAddress(
                            addressLine1 = addressLine1,
                            addressLine2 = addressLine2,
                            city = city,
                            label = label,
                            landmark = landmark,
                            pincode = pincode,
                            state = state,
                            district = district
                        )
                    },
                    description = description,
                    gstFlag = gstFlag
                )
            }

            val rfqDetails = entity.rfqDetails.run {
                SentRfqDetails(
                    ID = iD,
                    RFQUniqueId = RFQUniqueId,
                    expectedPrice = expectedPrice,
                    requiredQuantity = requiredQuantity,
                    status = status,
                    createdAt = createdAt,
                    additionalDetails = additionalDetails.map { toViewDetailsModel(it) }
                )
            }

            return SentData(
                businessListingDetails = businessListingDetails,
                aboutSeller = aboutSeller,
                rfqDetails = rfqDetails,
                deliveryAddress = entity.deliveryAddress
            )
        }

        /**
         * AddressBu receives positional arguments, so each value lands in the parameter at the
         * same position: addressLine2 goes first and addressLine1 fifth. Reordering either side
         * changes which field gets which value. Location points are mapped to LocationBu in their
         * original order.
         */
        @JvmStatic
        fun toBusinessUnitModel(entity: CreateBusinessUnitNetworkResponse): CreateBusinessResponse {
            return CreateBusinessResponse(
                _id = entity.data.id,
                addressBu = with(entity.data.address) {
                    AddressBu(
                        addressLine2,
                        city,
                        label,
                        landmark,
                        addressLine1,
                        pincode,
                        state,
                        district
                    )
                },
                businessId = entity.data.businessId,
                locationBu = entity.data.location.map { LocationBu(it.lat, it.long) },
                name = entity.data.name
            )

        }

        /**
         * Keeps only addressLine2 (as area), addressLine1 (as line1) and pincode from the address.
         * The remaining address fields are dropped.
         */
        @JvmStatic
        fun toClientListModel(list: ClientList): ClientListModel {
            return ClientListModel(
                _id = list.id,
                addressClient = list.address.run {
                    AddressClient(
                        area = addressLine2,
                        line1 = addressLine1,
                        pincode = pincode
                    )
                },
                businessunitId = list.businessunitId,
                businessId = list.businessId,
                name = list.name
            )
        }
    }

    /**
     * Requires that the caller already holds a FormComponentModel with non-null translations, since
     * they are mapped directly.
     */
    fun buildSubmitForm(component: FormComponentModel): SubmitFormComponent{
        // The submitted name comes from fieldLabel. A null valueArray becomes an empty list, and
        // every element is turned into its string form. A null valueBoolean becomes false.
        return SubmitFormComponent(
            id = component.id,
            fieldType = component.fieldType,
            name = component.fieldLabel,
            fieldKey = component.fieldKey,
            valueArray = component.valueArray.orEmpty().map { it.toString() },
            valueBoolean = component.valueBoolean ?: false,
            fieldDependendent = component.fieldDependendent,
            valueString = when (kind) {
                // Only kind 6 replaces a null valueString with ""; every other kind keeps the
                // null. Each nameTranslation element is first cast to NameTranslationModel, so an
                // element of another type throws ClassCastException before any language and value
                // pair is built.
                6 -> component.valueString ?: ""
                else -> component.valueString as String?
            }  ,
            nameTranslation = component.nameTranslation.map { it as NameTranslationModel }.map { NameTranslation(it.language, it.value) }
        )
    }

    /**
     * [kind] decides the element type expected: 0 OrderData, 1 QuoteDetailsData, 2 a buy lead's
     * listing (listingsForBuyLead Data), 24 UsersCacheEntity, anything else Data. An element of another type throws ClassCastException.
     * An empty input returns an empty list.
     */
    fun mapEntities(entities: List<Any>): ArrayList<Any> {
        // Every branch starts a new ArrayList and appends one mapped item per input element, in
        // input order, so the output size and order match the input. A cast or null failure
        // partway through aborts the whole call and returns no list.
        return when (kind) {
            0 -> {
                val list = ArrayList<Any>()
                entities.forEach {
                    // PurchasedOrderItem is built positionally, so these eleven values must stay
                    // in the order of its constructor parameters.
                    with(it as OrderData) {
                        list.add(
                            PurchasedOrderItem(
                                id,
                                oId,
                                createdAt,
                                listingName,
                                orderTotalPrice,
                                price,
                                quantity,
                                sellerName,
                                status,
                                listingLocation,
                                deliveryTime
                            )
                        )
                    }
                }
                list
            }

            1 -> {
                val list = ArrayList<Any>()
                entities.forEach {
                    // businessListingDetails is dereferenced with !!, and so is
                    // rfqDetails.additionalDetails below, so a null in either throws
                    // NullPointerException. quoteDetails and rfqDetails themselves are used
                    // directly.
                    with(it as QuoteDetailsData) {
                        list.add(
                            QuoteDetailsData1(
                                businessListingDetails = with(businessListingDetails!!) {
                                    BusinessListingDetails1(
                                        address = address,
                                        listingPrice = listingPrice,
                                        minimumOrder = minimumOrder,
                                        productName = productName,
                                        businessListingId = businessListingId
                                    )
                                },
                                deliveryAddress = deliveryAddress,
                                additionalNote = additionalNote,
                                _id = id,
                                quoteDetails = with(quoteDetails) {
                                    QuoteDetails1(
                                        quoteId = iD,
                                        quoteUniqeId = quoteUniqeId,
                                        createdAt = createdAt,
                                        quotedPrice = quotedPrice,
                                        quotedQuantity = quotedQuantity,
                                        status = status,
                                        negotiatingFlag = negotiatingFlag,
                                        deliveryTime = deliveryTime,
                                        buyerBusinessId = buyerBusinessId,
                                        sellerBusinessId = sellerBusinessId
                                    )
                                },
                                rfqDetails = with(rfqDetails) {
                                    // Each additional detail's fieldDependendent is converted with
                                    // toString, so a null there becomes the text "null". The
                                    // mapped details are wrapped in a new ArrayList.
                                    RfqDetails1(
                                        additionalDetails = ArrayList(additionalDetails!!.map { detail ->
                                            ViewDetailsModel(
                                                valueArray = detail.valueArray,
                                                valueBoolean = detail.valueBoolean,
                                                valueString = detail.valueString,
                                                fieldDependendent = detail.fieldDependendent.toString(),
                                                fieldKey = detail.fieldKey,
                                                name = detail.name,
                                                id = detail.id,
                                                fieldType = detail.fieldType
                                            )
                                        }),
                                        rfqId = rfqId,
                                        rfqUniqeId = rfqUniqeId,
                                        expectedPrice = expectedPrice,
                                        name = name,
                                        requiredQuantity = requiredQuantity
                                    )
                                },
                                taxDetail = with(taxDetail) {
                                    // A missing taxDetail still yields a TaxDetail1: its four tax
                                    // values are null and slab is the text "null", because
                                    // toString is applied to a null.
                                    TaxDetail1(
                                        CGST = this?.cGST,
                                        IGST = this?.iGST,
                                        SGST = this?.sGST,
                                        UTGST = this?.uTGST,
                                        slab = (this?.slab).toString()
                                    )
                                },
                                catalogId = catalogId,
                                isQuoteRated = isQuoteRated,
                                sellerDetails = with(sellerDetails) {
                                    // A missing sellerDetails yields empty strings for all four
                                    // fields, and a single null field is filled the same way.
                                    SellerDetailsData(
                                        name = this?.name ?: "",
                                        businessName = this?.businessName ?: "",
                                        email = this?.email ?: "",
                                        mobile = this?.mobile ?: ""
                                    )
                                }
                            )
                        )
                    }
                }
                list
            }

            24 -> {
                val list = ArrayList<Any>()
                entities.forEach {
                    // Copies the five user fields into Users. mapToDomainList depends on this
                    // branch.
                    with(it as UsersCacheEntity) {
                        list.add(
                            Users(
                                id = id,
                                name = name,
                                email = email,
                                gender = gender,
                                status = status,
                            )
                        )
                    }
                }
                list
            }

            2 -> {
                val list = ArrayList<Any>()
                entities.forEach {
                    // The listing's quoteAlredySend flag is carried into the buy-lead listing
                    // model along with its id, price, minimum order, product name and address.
                    with(it as com.sybelix.listing.datasource.network.models.listingsForBuyLead.Data) {
                        list.add(
                            com.sybelix.listing.business.domain.model.rfq.receivedrfq.BusinessListingDetails(
                                _id = _id, listingPrice = listingPrice, minimumOrder = minimumOrder,
                                productName = productName, address = address, quoteAlredySend = quoteAlredySend
                            )
                        )
                    }
                }
                list
            }

            else -> {
                val list = ArrayList<Any>()
                entities.forEach {
                    // A coordinate missing lat or long becomes "0.0", but a missing location list
                    // becomes a list from CollectionUtils.listOf holding one LocationBUL with
                    // empty lat and long. The two kinds of gap are therefore filled with different
                    // defaults.
                    with(it as Data) {
                        list.add(
                            BusinessUnit(
                                businessId = businessId,
                                businessUnitCode = businessUnitCode,
                                id = _id,
                                location = location?.map { l->
                                    LocationBUL(
                                        lat = l.lat ?: "0.0",
                                        long = l.long ?: "0.0"
                                    )
                                } ?: CollectionUtils.listOf(LocationBUL("","")),
                                name = name,
                                isActive = isActive,
                            )
                        )
                    }
                }
                list
            }
        }
    }


    /** A user of the QC demo as the row the QC cache stores (the cache data source's insert). */
    fun mapToEntity(domainModel: Users): UsersCacheEntity =
        UsersCacheEntity(domainModel.id, domainModel.name, domainModel.email, domainModel.gender, domainModel.status)

    /**
     * The QC cache's user rows as domain users, in row order (the saved-users flow): the kind-24
     * branch of [mapEntities], so the QC cache's mapper is built with kind 24.
     */
    @Suppress("UNCHECKED_CAST")
    fun mapToDomainList(entities: List<UsersCacheEntity>): List<Users> =
        mapEntities(entities) as List<Users>

    /**
     * Only kind 1 maps QuoteDetailsData elements; with any other kind a non-empty data list throws
     * ClassCastException inside mapEntities. The cast to ArrayList<QuoteDetailsData1> is unchecked
     * and is not verified at runtime. A null message or status becomes the text "null".
     */
    @Suppress("UNCHECKED_CAST")
    fun toQuoteDetailsResponse(data: QuoteDetailsResponseModel): QuoteDetailData {
        return QuoteDetailData(
            items = mapEntities(data.data) as ArrayList<QuoteDetailsData1>,
            message = data.message.toString(),
            status = data.status.toString(),
            statusCode = data.statusCode
        )
    }
}
