/*
 * Turns Gson-parsed network replies into domain models and domain requests into network request
 * bodies, one stateless function per conversion with no shared state, so they can be called in any
 * order. The mappers nest: toCommoditiesModel calls toCommodityVariantDetailModel for every
 * variant, and toUserModel calls toAddress for every address it finds. @JvmStatic lets Java
 * callers use each function as a plain static method. List mappers keep the reply order, and an
 * empty list maps to an empty list.
 */
package com.sybelix.common.datasource.network.mappers

import address.AddressRequest
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.commodities.CommodityVariantDetailModel
import com.sybelix.common.business.domain.model.commodities.QcParamsModel
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.common.datasource.network.models.addAddress.AddNewAddressNetworkRequest
import com.sybelix.common.datasource.network.models.address.Addres
import com.sybelix.common.datasource.network.models.commodities.CommodityVariantDetail
import com.sybelix.common.datasource.network.models.commodities.Data
import com.sybelix.common.datasource.network.models.generateOtp.GenerateOtpResponse
import com.sybelix.common.datasource.network.models.users.UserNetworkResponse
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerifyNetworkRequest
import app.commodity.AllModel
import com.sybelix.common.business.domain.model.bankAccount.IfscDetailsResponse
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListNetworkResponse
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import com.sybelix.common.datasource.network.models.bankAccount.ifscDetails.AccountDetailsNetworkResponse
import com.sybelix.common.datasource.network.models.bankAccount.ifscDetails.IfscDetailsNetworkResponse
import com.sybelix.common.business.domain.model.favoritePicker.FavoriteCommodityModel
import com.sybelix.common.datasource.network.models.favoritePicker.DataFavoritePicker
import app.commodity.Commodities
import logging.Logger
import app.model.OtpResponse
import app.model.OtpVerifyRequest
import com.sybelix.common.datasource.network.models.soltaTec.SoltaTecNetworkRequest
import soltatec.SoltaTecRequest

/**
 * Common's network mappers (response entities to domain models, domain requests to network
 * requests); the DI module hands this one object to the network data sources for each mapper
 * they take.
 */
object CommonNetworkMappers {


    /**
     * Both lists go through the same per-entry mapping. A commodity listed in both all and
     * frequently becomes two separate AllModel copies; nothing is merged or removed.
     */
    @JvmStatic
    fun toCommoditiesModel(entity: Data): Commodities {
        // The lists are passed by position, all first and frequently second. Swapping the two
        // arguments would still compile and would swap the lists on the domain side.
        return Commodities(
            entity.all.map {
                // The network id becomes _id. Variants are mapped through
                // toCommodityVariantDetailModel, so variant and QC mapping is written in one place
                // only.
                AllModel(
                    commodityVariantDetailModel = it.commodityVariantDetail.map { commodityVariantDetail ->
                        toCommodityVariantDetailModel(
                            commodityVariantDetail
                        )
                    },
                    _id = it.id,
                    image = it.image,
                    name = it.name,
                    nameTranslated = it.nameTranslated
                )

            },
            entity.frequently.map {
                // This repeats the mapping for all above, so a field change has to be made in both
                // places.
                AllModel(
                    commodityVariantDetailModel = it.commodityVariantDetail.map { commodityVariantDetail ->
                        toCommodityVariantDetailModel(
                            commodityVariantDetail
                        )
                    },
                    _id = it.id,
                    image = it.image,
                    name = it.name,
                    nameTranslated = it.nameTranslated

                )
            }
        )
    }


    /**
     * Copies one variant and maps its qcParams in order into QcParamsModel (name, baseValue,
     * rejectionValue, masterId). minWeight can be null and is passed on as null.
     */
    @JvmStatic
    fun toCommodityVariantDetailModel(commodityVariantDetail: CommodityVariantDetail): CommodityVariantDetailModel {
        // Arguments are matched by position to CommodityVariantDetailModel's parameters. name and
        // nameTranslated are both strings, and marketPrice and emd are both Ints, so a swapped
        // pair would compile without warning.
        return CommodityVariantDetailModel(
            commodityVariantDetail.id,
            commodityVariantDetail.image,
            commodityVariantDetail.name,
            commodityVariantDetail.nameTranslated,
            commodityVariantDetail.minWeight,
            commodityVariantDetail.qcParams.map { qcParams ->
                QcParamsModel(
                    qcParams.name,
                    qcParams.baseValue,
                    qcParams.rejectionValue,
                    qcParams.masterId
                )

            },
            commodityVariantDetail.marketPrice,
            commodityVariantDetail.emd,
            commodityVariantDetail.emdUnit
        )
    }

    @JvmStatic
    fun toOtpModel(entity: GenerateOtpResponse): OtpResponse {
        // Only data.details is kept. Any other fields of the response are dropped.
        return OtpResponse(entity.data.Details)
    }

    /**
     * Every value is read from entity.data. Optional addresses stay null when missing instead of
     * becoming empty: a reply without address gives address = null, while "address": [] gives an
     * empty list.
     */
    @JvmStatic
    fun toUserModel(entity: UserNetworkResponse): user {
        // Named arguments make the order here irrelevant. Each address, billing and contact entry
        // goes through toAddress.
        return user(
            firstName = entity.data.firstName,
            lastName = entity.data.lastName,
            email = entity.data.email,
            image = entity.data.image,
            address = entity.data.address?.map { toAddress(it) },
            __v = entity.data.__v,
            id = entity.data.id,
            isEmailVerified = entity.data.isEmailVerified,
            mobile = entity.data.mobile,
            isMobileVerified = entity.data.isMobileVerified,
            isNewUser = entity.data.isNewUser,
            userType = entity.data.userType,
            billingAddress = entity.data.billingAddress?.let { toAddress(it) },
            contactAddress = entity.data.contactAddress?.let { toAddress(it) },
            defaultBusinessId = entity.data.defaultBusinessId,
            isAadhaarVerified = entity.data.isAadhaarVerified,
            isSLCMUser = entity.data.isSLCMUser,
            isBusinessVerified = entity.data.isBusinessVerified
        )
    }

    @JvmStatic
    fun toAddress(addres: Addres): Address {
        // This runs once per converted address, so a user with 3 addresses plus a billing and a
        // contact address triggers 5 calls.
        Logger.log()
        // The network field names differ from the domain ones: addressLine1 maps to line1 and
        // addressLine2 to area, as the address list collector maps them.
        return Address(
            label = addres.label,
            district = addres.district,
            line1 = addres.addressLine1,
            area = addres.addressLine2,
            city = addres.city,
            state = addres.state,
            pincode = addres.pincode,
            landmark = addres.landmark,
            defaultFlag = addres.defaultFlag,
            _id = addres._id
        )
    }

    /**
     * Wraps the single domain address in the add-address request body.
     */
    @JvmStatic
    fun toAddNewAddressRequest(domainModel: AddressRequest): AddNewAddressNetworkRequest {
        // Inside run the receiver is domainModel.address, so the bare names below are that
        // address's properties.
        return AddNewAddressNetworkRequest(
            domainModel.address.run {
                // The network Address is fully qualified because the imported Address is the
                // domain class. Arguments are matched by position (label, line1, district, area,
                // ...), so the order must follow the network constructor; the domain's pinCode
                // fills its pincode slot.
                com.sybelix.common.datasource.network.models.addAddress.Address(
                    label,
                    line1,
                    district,
                    area,
                    city,
                    state,
                    pinCode,
                    landmark,
                    defaultFlag,
                    _id
                )
            }
        )
    }

    /**
     * Every field is copied unchanged by name. No checks are made here on the mobile number or the
     * OTP.
     */
    @JvmStatic
    fun toOtpVerifyRequest(domainModel: OtpVerifyRequest): OtpVerifyNetworkRequest {
        // The field names change on the wire: otpInput is sent as otp_input and UUID as
        // deviceId (the network model's serialized names).
        return OtpVerifyNetworkRequest(
            mobile = domainModel.mobile,
            otpInput = domainModel.otpInput,
            sessionId = domainModel.sessionId,
            fcmToken = domainModel.fcmToken,
            language = domainModel.language,
            UUID = domainModel.UUID,
        )
    }

    /** Commodities the favourite picker offers, in reply order. */
    @JvmStatic
    fun toListModels(entities: List<DataFavoritePicker>): List<FavoriteCommodityModel> =
        entities.map { FavoriteCommodityModel(id = it.id, name = it.name, imageUrl = it.image) }

    /** Branch details of an IFSC lookup, field for field. */
    @JvmStatic
    fun mapFromEntity(entity: IfscDetailsNetworkResponse): IfscDetailsResponse =
        IfscDetailsResponse(
            address = entity.address,
            bank = entity.bank,
            branch = entity.branch,
            city = entity.city,
            contact = entity.contact,
            district = entity.district,
            ifsc = entity.ifsc,
            rtgs = entity.rtgs,
            state = entity.state
        )

    /** The business's bank accounts, in reply order. */
    @JvmStatic
    fun mapFromEntity(entity: BankAccountListNetworkResponse): BankAccountListResponse =
        BankAccountListResponse(entity.data.map {
            // One entry per account, kept in reply order. The network id goes to _id and v goes to
            // __v; every other field keeps its name.
            BankAccountListResponse.Data(
                _id = it.id,
                accountHolderName = it.accountHolderName,
                bankName = it.bankName,
                branch = it.branch,
                accountNumber = it.accountNumber,
                ifsc = it.ifsc,
                location = it.location,
                userId = it.userId,
                businessId = it.businessId,
                isVerified = it.isVerified,
                isSybeLixAccount = it.isSybeLixAccount,
                isDefault = it.isDefault,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                __v = it.v,
                contact_id = it.contact_id,
                fund_account_id = it.fund_account_id,
                isContactActive = it.isContactActive,
                isFoundAccountActive = it.isFoundAccountActive,
                status = it.status
            )
        })

    /** Outcome of adding a bank account: the server's message. */
    @JvmStatic
    fun mapFromEntity(entity: AccountDetailsNetworkResponse): String = entity.message

    /** The PAN to verify, sent as id_number. */
    @JvmStatic
    fun mapToNetwork(domainModel: SoltaTecRequest): SoltaTecNetworkRequest =
        SoltaTecNetworkRequest(IdNumber = domainModel.idNumber)
}
