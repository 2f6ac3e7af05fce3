/*
 * Checks where OtpViewModel and PersonalInfoViewModel send a user once a profile arrives, and what
 * they write to the data store on the way. Both view models get network sources that answer null
 * to every call. They also get a DataStoreTag proxy that reports a fixed role and records every
 * call into calls, so a test can read back the arguments of setBusinessLoggedIn, saveUserDetails
 * and saveAddress. Each route is read through firstEvent. It starts collecting the view model's
 * taskEvent before triggering it, then pumps the Robolectric main looper until an event arrives.
 */
package com.project.sybelix

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.project.sybelix.ui.login.otp.OtpViewModel
import com.project.sybelix.ui.login.otp.TaskEvent
import com.project.sybelix.ui.personalInfo.PersonalInfoViewModel
import com.sybelix.common.business.data.network.common.CommonDataSource
import com.sybelix.common.business.data.network.otp.OtpNetworkDataSource
import com.sybelix.common.business.data.network.user.UserNetworkDataSource
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.business.repository.OtpRepository
import com.sybelix.common.business.repository.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation

/** Where the OTP and personal-info screens send the user once the profile is known, and what they store first. */
@RunWith(RobolectricTestRunner::class)
class ShellOtpPersonalInfoRoutingTest {

    /**
     * Holds every call made through any proxy, as method name and arguments, in call order. JUnit
     * builds a fresh test instance for each test method, so the list only grows within one test.
     * Tests clear it where an earlier call with the same name would otherwise be found first.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * Implements interface T with a dynamic proxy whose every method returns answer(methodName). A
     * suspend method receives a Continuation as its last argument, and that argument is dropped so
     * the recorded list matches the declared parameters.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            calls += m.name to (args ?: emptyArray()).filter { it !is Continuation<*> }
            answer(m.name)
        } as T

    /**
     * Both the role flow and the user id flow emit the given role. Every other call, including the
     * setters the tests check, is recorded and returns Unit.
     */
    private fun store(role: String): DataStoreTag = proxy { name ->
        when (name) { "userRoleFlow", "getUserId" -> flowOf(role); else -> Unit }
    }

    private val home = Address("Home", null, "l1", null, "Pune", null, 411001, null, false, "a1")
    /**
     * Farm is second in the list but is the only address with the default flag set, so a test can
     * tell a pick by flag from a pick of the first address.
     */
    private val farm = home.copy(label = "Farm", defaultFlag = true, _id = "a2")

    /**
     * Only isNew and type vary, and every profile carries both addresses with home first.
     */
    private fun person(isNew: Boolean, type: String) = user("Asha", null, null, null, listOf(home, farm), 0, "u1",
        true, "9876543210", true, isNew, type, null, null, null, false, false, true)

    /**
     * Returns null if no event arrives within five seconds, so a missing event fails the assertion
     * instead of hanging the test.
     */
    private fun <E> firstEvent(scope: kotlinx.coroutines.CoroutineScope, events: kotlinx.coroutines.flow.Flow<E>, start: () -> Unit): E? {
        var got: E? = null
        // Launched before start() runs, so the collector is already waiting when start emits.
        scope.launch { got = events.first() }
        start()
        val end = System.currentTimeMillis() + 5000
        // View model coroutines run on the main looper, which Robolectric advances only when
        // idled. Each pass runs whatever is queued, then sleeps 5 ms.
        while (got == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return got
    }

    private fun otp(role: String) = OtpViewModel(OtpRepository(proxy<OtpNetworkDataSource> { null }),
        UserRepository(proxy<UserNetworkDataSource> { null }), store(role), LanguagePreferences(RuntimeEnvironment.getApplication()))

    private fun otpRoute(role: String, isNew: Boolean = false, type: String = "Normal User"): TaskEvent? {
        val vm = otp(role)
        return firstEvent(vm.viewModelScope, vm.taskEvent) { vm.updatePersonalInfo(person(isNew, type)) }
    }

    @Test
    fun otpSendsReturningUsersByRolePrefixAndNewUsersToPersonalInfo() {
        // The role is matched after trimming and ignoring case, and only as a prefix. A padded
        // "Trader" routes to trading, while "my trader" falls through to the launchpad.
        assertEquals(TaskEvent.NavigateToTradingModule, otpRoute("  Trader "))
        assertEquals(TaskEvent.NavigateToListingModule, otpRoute("AGENT-1"))
        assertEquals(TaskEvent.NavigateToQCModule, otpRoute("qc_admin"))
        assertEquals(TaskEvent.NavigateToLaunchpad, otpRoute("my trader"))
        // A new user goes to personal info even with a trading role.
        assertEquals(TaskEvent.NavigateToPersonalInfo, otpRoute("trader", isNew = true))
    }

    @Test
    fun otpMarksBusinessUsersAndKeepsTheFlaggedAddressAsTheDefault() {
        // An empty role keeps routing out of the way, and only the flag written for a Business
        // user is checked.
        otpRoute("", type = "Business")
        // The first recorded setBusinessLoggedIn call carries a single true argument.
        assertEquals(listOf<Any?>(true), calls.first { it.first == "setBusinessLoggedIn" }.second)
        // Cleared so the next lookup finds the second run's call, not the first run's.
        calls.clear()
        otpRoute("")
        assertEquals(listOf<Any?>(false), calls.first { it.first == "setBusinessLoggedIn" }.second)
        // In the app's own store the flagged address is still the default once sign-in has cleared the addresses.
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // Same view model but with the real PreferencesDataStore, so the saved default address can
        // be read back.
        val vm = OtpViewModel(OtpRepository(proxy<OtpNetworkDataSource> { null }), UserRepository(proxy<UserNetworkDataSource> { null }),
            prefs, LanguagePreferences(RuntimeEnvironment.getApplication()))
        firstEvent(vm.viewModelScope, vm.taskEvent) { vm.updatePersonalInfo(person(false, "Normal User")) }
        // Expects a2, the flagged farm address, rather than home, which comes first in the list.
        assertEquals("a2", runBlocking { prefs.getDefaultAddress().first() }._id)
    }

    /**
     * Uses the same recording store as the OTP tests, passed last in this constructor.
     */
    private fun personal(role: String) = PersonalInfoViewModel(UserRepository(proxy<UserNetworkDataSource> { null }),
        CommonRepository(proxy<CommonDataSource> { null }), LanguagePreferences(RuntimeEnvironment.getApplication()), store(role))

    @Test
    fun personalInfoRoutesByRoleAnywhereInTheNameAndSavesTheProfileAsNoLongerNew() {
        // openActivity(true) triggers the routing, and the true comes back inside each event.
        fun route(role: String): Any? = personal(role).let { vm -> firstEvent(vm.viewModelScope, vm.taskEvent) { vm.openActivity(true) } }
        // Unlike the OTP screen, this screen matches the role anywhere in the name, so "my trader"
        // goes to trading here but to the launchpad from the OTP screen.
        assertEquals(PersonalInfoViewModel.TaskEvent.NavigateToTradingModule(true), route("my trader"))
        assertEquals(PersonalInfoViewModel.TaskEvent.NavigateToListingModule(true), route("Field Agent"))
        assertEquals(PersonalInfoViewModel.TaskEvent.NavigateToQCModule(true), route(" QC "))
        // A role naming none of the three modules goes to the launchpad activity.
        assertEquals(PersonalInfoViewModel.TaskEvent.NavigateToLaunchpadActivity(true), route("buyer"))

        val vm = personal("")
        // Cleared after construction, so only calls made by navigateToLaunchpad are searched.
        calls.clear()
        assertEquals(PersonalInfoViewModel.TaskEvent.NavigateToLaunchpad,
            firstEvent(vm.viewModelScope, vm.taskEvent) { vm.navigateToLaunchpad(person(isNew = true, type = "x")) })
        val details = calls.first { it.first == "saveUserDetails" }.second
        // The seventh saveUserDetails argument is expected to be false, although the profile
        // passed in is new.
        assertEquals(false, details[6])
        // Only the flagged farm address is saved, as the single argument.
        assertEquals(listOf<Any?>(farm), calls.first { it.first == "saveAddress" }.second)
    }
}
