/*
 * Exercises parts of the launch and login flow with no network: the splash data source over a
 * stubbed service, the choice of in-app update type, and the mobile number check. The data source
 * tests show that it maps each Success payload through its mapper. Loading and Error states pass
 * through in the order the service emits them.
 */
package com.project.sybelix

import com.google.android.play.core.install.model.AppUpdateType
import com.project.agrireach.business.domain.state.DataState
import com.project.agrireach.datasource.network.mappers.RefreshTokenNetworkMapper
import com.project.agrireach.datasource.network.mappers.SplashScreenNetworkMapper
import com.project.sybelix.business.data.network.splash.SplashNetworkDataSourceImpl
import com.project.sybelix.business.domain.model.refreshToken.RefreshTokenModel
import com.project.sybelix.business.domain.model.splashscreen.ResponseDataNetwork
import com.project.sybelix.business.domain.model.splashscreen.SplashScreenNetworkData
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.ui.launchpad.InAppUpdate
import com.project.sybelix.ui.login.mobile.MobileViewModel
import com.sybelix.doctor.datasource.network.models.refreshToken.Data
import com.sybelix.doctor.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ShellLaunchpadSplashTest {

    /**
     * Dynamic proxy for the Retrofit interface: every method, whatever its arguments, returns a
     * flow of the given states, so one stub serves both the splash call and the token call.
     */
    private fun service(vararg states: DataState<Any?>): AgriRetrofitService =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AgriRetrofitService::class.java)) { _, _, _ ->
            flowOf(*states)
        } as AgriRetrofitService

    /**
     * The data source gets real mappers, so the test covers mapping as well as forwarding.
     */
    private fun source(service: AgriRetrofitService) =
        SplashNetworkDataSourceImpl(service, RefreshTokenNetworkMapper(), SplashScreenNetworkMapper())

    @Test
    fun splashTextIsMappedAndErrorsAndLoadingPassThrough() = runBlocking {
        val failure = Exception("offline")
        val network = SplashScreenNetworkData("ok", "fine", 200,
            ResponseDataNetwork("id1", "img.png", "Trade farm produce", "admin", true, false, "c", "u", 3))
        // Loading, Success, Error and Loading again, to check the order and that only Success is
        // mapped.
        val out = source(service(DataState.Loading(true), DataState.Success(network), DataState.Error<Any?>(failure), DataState.Loading(false)))
            .getSplashScreenText("token").toList()
        assertEquals(4, out.size)
        assertEquals(true, (out[0] as DataState.Loading).loading)
        val splash = (out[1] as DataState.Success).data
        assertEquals("id1", splash.data._id)
        assertEquals("Trade farm produce", splash.data.description)
        assertEquals(3, splash.data.__v)
        // assertSame: the error keeps the very exception instance.
        assertSame(failure, (out[2] as DataState.Error).exception)
        assertEquals(false, (out[3] as DataState.Loading).loading)
    }

    @Test
    fun resetTokenMapsTheResponsesDataBlock() = runBlocking {
        val response = RefreshTokenNetworkResponse(Data("access", "refresh", 99L), "done", "ok", 200)
        val out = source(service(DataState.Success(response))).resetToken("old", "refresh").toList()
        // RefreshTokenModel holds the three token fields of the response's data block.
        assertEquals(RefreshTokenModel("access", "refresh", 99L), (out.single() as DataState.Success).data)
    }

    @Test
    fun updatePriorityAndStalenessPickTheUpdateType() {
        // The third argument says which update types the device allows; this one allows every
        // type.
        val all: (Int) -> Boolean = { true }
        assertEquals(AppUpdateType.IMMEDIATE, InAppUpdate.updateTypeFor(5, null, all))
        // At priority 5 an update is immediate or nothing: with immediate not allowed, even ten
        // stale days give null.
        assertNull(InAppUpdate.updateTypeFor(5, 10) { it != AppUpdateType.IMMEDIATE })
        // At priority 4, five stale days give immediate, four give flexible and two give nothing.
        assertEquals(AppUpdateType.IMMEDIATE, InAppUpdate.updateTypeFor(4, 5, all))
        assertEquals(AppUpdateType.FLEXIBLE, InAppUpdate.updateTypeFor(4, 4, all))
        assertNull(InAppUpdate.updateTypeFor(4, 2, all))
        assertEquals(AppUpdateType.FLEXIBLE, InAppUpdate.updateTypeFor(3, 29, all))
        // Priority 2 needs staleness: 90 days give immediate, while unknown staleness gives null.
        assertEquals(AppUpdateType.IMMEDIATE, InAppUpdate.updateTypeFor(2, 90, all))
        assertNull(InAppUpdate.updateTypeFor(2, null, all))
        // Immediate not allowed: a stale enough update falls back to flexible.
        assertEquals(AppUpdateType.FLEXIBLE, InAppUpdate.updateTypeFor(3, 40) { it == AppUpdateType.FLEXIBLE })
        // Priority 0 with no staleness still gets a flexible update.
        assertEquals(AppUpdateType.FLEXIBLE, InAppUpdate.updateTypeFor(0, null, all))
    }

    @Test
    fun mobileNumberIsExactlyTenDigits() {
        // Ten digits pass; nine digits, eleven digits, a hyphen or an empty string fail.
        assertTrue(MobileViewModel.isValidMobileNumber("9876543210"))
        assertFalse(MobileViewModel.isValidMobileNumber("987654321"))
        assertFalse(MobileViewModel.isValidMobileNumber("98765432101"))
        assertFalse(MobileViewModel.isValidMobileNumber("98765-4321"))
        assertFalse(MobileViewModel.isValidMobileNumber(""))
    }
}
