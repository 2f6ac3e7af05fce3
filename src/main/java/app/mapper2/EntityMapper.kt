package app.mapper2

import address.AddressResponse
import address.Address as AddressEntry
import address.Data as AddressData
import app.model.OtpVerifyResponse
import com.sybelix.common.datasource.network.models.addAddress.AddAddressNetworkResponse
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
}
