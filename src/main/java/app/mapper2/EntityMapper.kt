package app.mapper2

import address.AddressResponse
import address.Address
import address.Data as AddressData
import app.business2.Address2
import app.business2.MyBusinesses
import app.coupon.CouponDataModel
import app.model.country.CountryData
import app.model.country.CountryListResponse
import app.model.OtpVerifyResponse
import com.sybelix.common.datasource.network.models.addAddress.AddAddressNetworkResponse
import com.sybelix.common.datasource.network.models.generateOtp.GetCountryListResponse
import com.sybelix.common.datasource.network.models.companyDetailsGstIn.GSTInVerifyNetworkRequest
import com.sybelix.common.datasource.network.models.coupon.CouponRespose
import com.sybelix.common.datasource.network.models.notification.NotificationListResponse
import gstinverify.GstInVerifyRequestModel
import notification.NotificationDataModel
import notification.NotificationDataXModel
import notification.NotificationModel
import com.sybelix.common.datasource.network.models.myBusinesses.Data as BusinessData
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerificationResponse
import javax.inject.Inject

/**
 * Maps common's network responses to the models the screens read: the OTP verification (tokens)
 * and the address book an add/update of an address returns.
 */
class EntityMapper @Inject constructor() {

    /** Keeps the three token fields of the response's data; message and status are dropped. */
    fun OtpVerificationResponse.mapOtpVerification(): OtpVerifyResponse =
        OtpVerifyResponse(
            accessToken = data.accessToken,
            refreshToken = data.refreshToken,
            refreshTokenExpireTime = data.refreshTokenExpireTime
        )

    /**
     * The user's addresses after an add or update. Network addressLine1/addressLine2 become
     * line1/area, as the request mapper (CommonNetworkMappers.toAddNewAddressRequest) sends them.
     */
    fun mapAddAddress(entity: AddAddressNetworkResponse): AddressResponse =
        AddressResponse(
            message = entity.message,
            status = entity.status,
            statusCode = entity.statusCode,
            data = entity.data.run {
                AddressData(
                    id = id,
                    isEmailVerified = isEmailVerified,
                    mobile = mobile,
                    isMobileVerified = isMobileVerified,
                    isNewUser = isNewUser,
                    address = address.map {
                        Address(
                            label = it.label,
                            district = it.district,
                            line1 = it.addressLine1,
                            area = it.addressLine2,
                            city = it.city,
                            state = it.state,
                            pinCode = it.pinCode,
                            landmark = it.landmark,
                            defaultFlag = it.defaultFlag,
                            _id = it._id
                        )
                    }
                )
            }
        )

    /**
     * The user's businesses as the business switcher lists them, in reply order (read by
     * MappingFlowCollector mode 0). addressLine1/addressLine2 become line1/area as for addresses.
     */
    fun mapBusinessEntities(entities: List<BusinessData>): List<MyBusinesses> =
        entities.map {
            MyBusinesses(
                address = it.address.run {
                    Address2(area = addressLine2, city = city, label = label, landmark = landmark,
                        line1 = addressLine1, pincode = pincode, state = state, district = district)
                },
                businessType = it.businessType,
                createdAt = it.createdAt,
                createdBy = it.createdBy,
                dateOfIncorporation = it.dateOfIncorporation,
                description = it.description,
                gSTIN = it.gSTIN,
                id = it.id,
                isActive = it.isActive,
                isDeleted = it.isDeleted,
                leagalName = it.leagalName,
                displayName = it.displayName,
                logo = it.logo
            )
        }

    /** The login screen's country dialling codes, field for field, in reply order. */
    fun mapFromEntity(entity: GetCountryListResponse): CountryListResponse =
        CountryListResponse(
            status = entity.status,
            message = entity.message,
            statusCode = entity.statusCode,
            data = entity.data.map {
                CountryData(name = it.name, dial_code = it.dial_code, code = it.code,
                    image_path = it.image_path, rel_image_path = it.rel_image_path)
            }
        )

    /** The GST number whose company details are fetched, sent as id_number. */
    fun mapToNetwork(domainModel: GstInVerifyRequestModel): GSTInVerifyNetworkRequest =
        GSTInVerifyNetworkRequest(idNumber = domainModel.gstNumber)

    /** The coupons a payment can use, field for field, in reply order (id becomes _id). */
    fun mapCouponsOrNotifications(entity: CouponRespose): List<CouponDataModel> =
        entity.data.map {
            CouponDataModel(
                _id = it.id, couponCode = it.couponCode, couponType = it.couponType,
                createdAt = it.createdAt, discount = it.discount, description = it.description,
                discountType = it.discountType, expireAt = it.expireAt, isDeleted = it.isDeleted,
                minimumTransactionAmount = it.minimumTransactionAmount, name = it.name,
                status = it.status, updatedAt = it.updatedAt
            )
        }

    /** The user's notifications, field for field, in reply order (id becomes _id). */
    fun mapCouponsOrNotifications(entity: NotificationListResponse): List<NotificationDataModel> =
        entity.data.map {
            NotificationDataModel(
                _id = it.id,
                createdAt = it.createdAt,
                data = it.data?.run {
                    NotificationDataXModel(
                        businessListId = businessListId, module = module, redirectPath = redirectPath,
                        uniqueId = uniqueId, quoteId = quoteId, rfqid = rfqid, reportId = reportId,
                        location = location, headingName = headingName, memberId = memberId,
                        businessId = businessId, businessName = businessName, tradeLeadId = tradeLeadId,
                        tradeRequestId = tradeRequestId, tradeId = tradeId
                    )
                },
                isDeleted = it.isDeleted,
                isRead = it.isRead,
                notification = it.notification?.let { n -> NotificationModel(body = n.body, title = n.title) },
                updatedAt = it.updatedAt,
                userId = it.userId
            )
        }
}
