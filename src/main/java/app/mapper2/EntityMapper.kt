package app.mapper2

import address.AddressResponse
import address.Address as AddressEntry
import address.Data as AddressData
import app.business2.Address2
import app.business2.MyBusinesses
import app.model.OtpVerifyResponse
import com.sybelix.common.datasource.network.models.addAddress.AddAddressNetworkResponse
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
                        AddressEntry(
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
}
