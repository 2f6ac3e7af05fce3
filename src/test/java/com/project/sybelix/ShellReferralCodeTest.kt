/*
 * Checks what ReferralCodeViewModel publishes on dataStateReferralCode for each outcome of a
 * referral check. A proxy CommonDataSource answers validateReferralCode with a loading state, then
 * one of two results. The code FAIL gets a failure; any other code gets a success whose value is
 * true only for GOOD. validate collects every published state and keeps only the non-loading ones,
 * so each test sees exactly the verdict or the error.
 */
package com.project.sybelix

import android.os.Looper
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.ui.referralCode.ReferralCodeViewModel
import com.sybelix.common.business.data.network.common.CommonDataSource
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** What the referral field shows: the server's verdict on the code, or its failure. */
@RunWith(RobolectricTestRunner::class)
class ShellReferralCodeTest {

    private val source = Proxy.newProxyInstance(
        CommonDataSource::class.java.classLoader, arrayOf(CommonDataSource::class.java)
    ) { _, method, args ->
        check(method.name == "validateReferralCode")
        // The second argument is the code being checked; "BAD" therefore yields a success of
        // false.
        when (args[1]) {
            "FAIL" -> flowOf(LoadingState(true), ResultError(Exception("down")))
            else -> flowOf(LoadingState(true), ResultSuccess(args[1] == "GOOD"), LoadingState(false))
        }
    } as CommonDataSource

    /**
     * A fresh view model for each code keeps one check's states out of the next.
     */
    private fun validate(code: String): List<DataState<Boolean>> {
        val vm = ReferralCodeViewModel(CommonRepository(source), PreferencesDataStore(RuntimeEnvironment.getApplication()))
        val seen = mutableListOf<DataState<Boolean>>()
        vm.dataStateReferralCode.observeForever { seen.add(it) }
        vm.validateReferralCode(code)
        val end = System.currentTimeMillis() + 5000
        // Pumps the main looper until a non-loading state appears or five seconds pass. One more
        // idle afterwards flushes anything posted after that state.
        while (seen.none { it !is DataState.Loading } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return seen.filter { it !is DataState.Loading }
    }

    @Test
    fun theServersVerdictOnTheCodeArrivesAsSuccess() {
        assertEquals(listOf(DataState.Success(true)), validate("GOOD"))
        assertEquals(listOf(DataState.Success(false)), validate("BAD"))
    }

    @Test
    fun aFailedCheckArrivesAsErrorWithItsMessage() {
        assertEquals("down", (validate("FAIL").single() as DataState.Error).exception.message)
    }
}
