/*
 * Checks three CommonNetworkMappers conversions field by field: the OTP verify request into its
 * network form, the generate-OTP response reduced to its session, and an address wrapped in the
 * add-address request body.
 */
package com.sybelix.common.datasource.network.mappers

import address.Address
import address.AddressRequest
import app.model.OtpVerifyRequest
import com.sybelix.common.datasource.network.models.generateOtp.GenerateOtpResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import com.sybelix.common.datasource.network.models.generateOtp.Data as OtpData

class CommonNetworkMappersTest {

    @Test
    fun otpVerifyRequestCarriesEveryField() {
        // Every field is distinct, so a mix-up between any two fields fails the matching
        // assertion.
        val request = OtpVerifyRequest("9990001112", "4321", "s-1", "fcm", "en", "device-7")
        val sent = CommonNetworkMappers.toOtpVerifyRequest(request)
        assertEquals("9990001112", sent.mobile)
        assertEquals("4321", sent.otpInput)
        assertEquals("s-1", sent.sessionId)
        assertEquals("fcm", sent.fcmToken)
        assertEquals("en", sent.language)
        assertEquals("device-7", sent.UUID)
    }

    @Test
    fun otpModelKeepsOnlyTheSessionDetails() {
        val response = GenerateOtpResponse(OtpData("session-9", "Success"), "sent", "success", 200)
        // Details carries the data's session value, "session-9"; none of the other response values
        // are checked.
        assertEquals("session-9", CommonNetworkMappers.toOtpModel(response).Details)
    }

    @Test
    fun newAddressRequestSendsAreaAsSecondLineAndIdAsIs() {
        // The arguments are positional: the third is sent as addressLine1, the fourth as
        // addressLine2, and the last as _id. The null second value is not checked.
        val address = Address("Farm", null, "Plot 4", "Village Rd", "Nashik", "MH", 422001, "Temple", false, "id-3")
        val sent = CommonNetworkMappers.toAddNewAddressRequest(AddressRequest(address)).addressDetails
        assertEquals("Plot 4", sent.addressLine1)
        assertEquals("Village Rd", sent.addressLine2)
        assertEquals("Nashik", sent.city)
        assertEquals(422001, sent.pinCode)
        assertEquals(false, sent.defaultFlag)
        assertEquals("id-3", sent._id)
    }
}
