/*
 * Drives the add-member view model against a MembersDataSource made by a dynamic proxy. The proxy
 * records every inviteMember request and answers every call with an empty flow, so each test reads
 * exactly what the view model would send. User and business details are first written to a real
 * PreferencesDataStore, and the view model reads them back asynchronously. Each test therefore
 * polls with await until a request appears, then compares it field by field.
 */
package com.sybelix.common.ui.activities.addMember

import android.os.Looper
import app.businessunit3.BusinessUnitListResponse
import com.sybelix.common.business.data.network.members.MembersDataSource
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.MemberRepository
import com.sybelix.common.datasource.network.models.getManagers.Data
import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** An invite carries the picked role's enum name, the screen's category, the units and the manager rule. */
@RunWith(RobolectricTestRunner::class)
class AddNewMemberActivityViewModelTest {

    private val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
    private val sent = mutableListOf<InviteMemberRequest>()
    /**
     * The proxy takes args[1] as the request. If InviteMemberRequest stops being the data source's
     * second parameter, the cast throws.
     */
    private val vm = AddNewMemberActivityViewModel(prefs, MemberRepository(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MembersDataSource::class.java)) { _, m, args ->
            if (m.name == "inviteMember") sent.add(args[1] as InviteMemberRequest)
            emptyFlow<Any>()
        } as MembersDataSource))

    /**
     * Drains the main looper between 10 ms sleeps for up to five seconds. It returns quietly on
     * timeout, so a missing request shows up as a failed assertion rather than a hang.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Only the id reaches the request: bu1 and bu2 become its unit id list.
     */
    private fun unit(id: String) = BusinessUnitListResponse("b1", null, id, null, "Unit $id")

    @Test
    fun managerInvitesUnderItsOwnId() {
        runBlocking {
            prefs.saveUserDetails("u1", "Asha", "Rao", "a@x.in", null, "98", false, true, "b1", false, false, true)
            prefs.setBusinessPreferences("b1", "Farm Co", null, true)
            prefs.setUserType("QcManager")
        }
        // isManager must already be true before inviting. The role label with a space is expected
        // to arrive as the enum name QcAnalyst, and u1 fills both the inviter and manager slots.
        vm.getIsManager()
        await { vm.isManager }
        vm.businessUnits.value = "Qc Analyst"

        vm.inviteMember(arrayListOf(unit("bu1"), unit("bu2")), "9876543210", "QC")
        await { sent.isNotEmpty() }

        assertEquals(
            InviteMemberRequest("b1", "9876543210", "QcAnalyst", arrayListOf("bu1", "bu2"), "u1", "QC", "", "u1"),
            sent.first()
        )
    }

    @Test
    fun ownerSendsThePickedManagerAndAnUnmatchedRoleStaysEmpty() {
        runBlocking {
            prefs.saveUserDetails("u2", "Ravi", "K", "r@x.in", null, "97", false, true, "b2", false, false, true)
            prefs.setBusinessPreferences("b2", "Mill", null, true)
        }
        // Setting isOwner directly skips the stored user type. The picked manager m1 fills the
        // last field, and "Chief" matches no role, so the role field stays empty.
        vm.isOwner = true
        vm.businessUnits.value = "Chief"
        vm.managers.value = Data("m1", "Mo", "Li")

        vm.inviteMember(arrayListOf(), "9000000000", "Trading")
        await { sent.isNotEmpty() }

        assertEquals(
            InviteMemberRequest("b2", "9000000000", "", arrayListOf(), "u2", "Trading", "", "m1"),
            sent.first()
        )
    }

    @Test
    fun oneInviteIsSentWhenTheBusinessIsStoredAgain() {
        runBlocking {
            prefs.saveUserDetails("u3", "Lata", "M", "l@x.in", null, "96", false, true, "b3", false, false, true)
            prefs.setBusinessPreferences("b3", "Dairy", null, true)
        }
        vm.businessUnits.value = "Trader"

        vm.inviteMember(arrayListOf(), "9111111111", "Trading")
        await { sent.isNotEmpty() }
        // Storing the business again re-emits the business preferences. The wait for a second
        // request is meant to run out its five seconds, which shows the invite is not sent twice.
        runBlocking { prefs.setBusinessPreferences("b3", "Dairy Co", null, true) }
        await { sent.size > 1 }

        assertEquals(1, sent.size)
    }

    @Test
    fun anInviteCollectedForTheBusinessIsSentByTheInvitingUser() {
        runBlocking {
            prefs.saveUserDetails("u4", "Mina", "S", "m@x.in", null, "95", false, true, "b4", false, false, true)
            prefs.setBusinessPreferences("b4", "Agro", null, true)
        }
        // The collector runs on Dispatchers.Default and is cancelled once the request arrives.
        val collecting = CoroutineScope(Dispatchers.Default).launch {
            MemberInviteCollector(vm, arrayListOf(unit("bu4")), "b4", "u4").emit(prefs.getBusinessPreferences().first())
        }
        await { sent.isNotEmpty() }
        collecting.cancel()

        assertEquals("u4", sent.first().invitedById)
    }
}
