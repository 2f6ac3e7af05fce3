/*
 * Checks two of EntityMapper's network-to-domain maps. OTP verification keeps all three token
 * fields. An added-address response keeps the user id, and each entry's street line and locality
 * land in line1 and area.
 */
package app.mapper2

import com.sybelix.common.datasource.network.models.addAddress.AddAddressNetworkResponse
import com.sybelix.common.datasource.network.models.addAddress.AddresDetails
import com.sybelix.common.datasource.network.models.addAddress.Data
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerificationResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import com.sybelix.common.datasource.network.models.verifyOtp.Data as TokenData

class EntityMapperTest {
    private val mapper = EntityMapper()

    @Test
    fun otpVerificationKeepsTheTokens() {
        val response = OtpVerificationResponse(TokenData("access", "refresh", 1700L), "ok", "success", 200)
        // mapOtpVerification is a member extension of the mapper, so it can only be called inside
        // with(mapper).
        val tokens = with(mapper) { response.mapOtpVerification() }
        assertEquals("access", tokens.accessToken)
        assertEquals("refresh", tokens.refreshToken)
        assertEquals(1700L, tokens.refreshTokenExpireTime)
    }

    @Test
    fun addedAddressLinesBecomeLine1AndArea() {
        // Every text value differs from the others, so each assertion shows which input field fed
        // line1, area and city.
        val entry = AddresDetails("Home", "Pune", "12 Main Rd", "Kothrud", "Pune", "MH", 411038, "Park", true, "a1")
        val response = AddAddressNetworkResponse(Data("u1", false, "999", true, false, listOf(entry)), "ok", "success", 200)

        val book = mapper.mapAddAddress(response)

        assertEquals("u1", book.data.id)
        // The response holds one entry, so single() also checks that the mapper neither drops nor
        // duplicates entries.
        val address = book.data.address.single()
        assertEquals("12 Main Rd", address.line1)
        assertEquals("Kothrud", address.area)
        assertEquals("Pune", address.city)
        assertEquals(411038, address.pinCode)
        assertEquals(true, address.defaultFlag)
        assertEquals("a1", address._id)
    }
}
