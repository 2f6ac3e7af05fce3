/*
 * Exercises handlers that run after a screen starts: a business-unit picker feeding removable
 * rows, the bank-account list reacting to the stored user type, a GSTIN confirmation leading to a
 * success dialog, and the trading profile view model emitting a team-menu event. The user type is
 * written into PreferencesDataStore before the screen or view model reads it. Where no network
 * reply exists, results are pushed straight into view-model state. Each test then waits with
 * settle and reads views, dialogs or channel events.
 */
package com.sybelix.common

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.businessunit3.BusinessUnitListResponse
import app.result.ResultSuccess
import com.sybelix.common.business.data.network.common.CommonDataSource
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.business.domain.model.businessDetails.DataModel
import gstinverify.CompanyDetailsResponse
import gstinverify.GstInVerifyData
import com.sybelix.common.ui.activities.addMember.AddNewMemberActivity
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListActivity
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.activities.kyc.document.DocumentVerificationFragment
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.ui.profile.ProfileFragmentTradingViewModel
import com.sybelix.trading.ui.profile.ShowMyTeamMenu
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

/** Steps the shell's and common's recovered listeners and collectors carry that the screens' own lambdas missed. */
@RunWith(RobolectricTestRunner::class)
class RecoveredListenerStepsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The cast fails if the most recent dialog is not an AppCompat AlertDialog, which the list
     * view and button lookups need.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun chosenBusinessUnitsShowAsRowsThatRemoveThemselves() {
        val screen = startScreen(AddNewMemberActivity::class.java)
        // The view model receives one unit directly, so the picker shows a single row at position
        // 0.
        screen.viewModel.showBusinessUnitList(listOf(BusinessUnitListResponse("b1", null, "u1", null, "North yard")))
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Checking item 0 and then pressing the positive button confirms that unit as the
        // selection.
        latestDialog().listView.performItemClick(null, 0, 0L)
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { true }
        val row = screen.binding.businessContainer.getChildAt(0)
        assertEquals("North yard", row.findViewById<TextView>(R.id.business_name).text.toString())
        // The row's close control must remove both the row view and the unit held in
        // selectedBusinessUnits.
        row.findViewById<View>(R.id.close_business).performClick()
        assertEquals(0, screen.binding.businessContainer.childCount)
        assertTrue(screen.selectedBusinessUnits.isEmpty())
    }

    @Test
    fun bankAccountsOfANonOwnerHideTheAddButton() {
        // The non-owner type is stored before the screen starts, so the screen's first read of the
        // role already sees it.
        runBlocking { PreferencesDataStore(app).setUserType("Staff") }
        val list = startScreen(BankAccountListActivity::class.java)
        val add = list.findViewById<View>(R.id.add_new_bank_account)
        settle { add.visibility == View.GONE }
        assertEquals(View.GONE, add.visibility)
    }

    @Test
    fun confirmedGstinDetailsShowTheSuccessDialog() {
        val screen = startScreen(KYCVerification::class.java)
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_kyc_verification) as NavHostFragment
        val fragment = host.childFragmentManager.fragments.first() as DocumentVerificationFragment
        // The positional values only have to fill DataModel. The flow under test depends on a
        // success arriving, not on these details.
        val details = DataModel("ABCDE1234F", "c1", "29ABCDE1234F1Z5", "Asha Farms", "Asha Farms Pvt", "", "", "", "", "", "Active", "", "", arrayListOf(), arrayListOf(), "Pune")
        // Writing _resultThree directly delivers a verified result without any service call, and
        // the fragment's observer reacts to it.
        fragment.viewModel._resultThree.value = ResultSuccess(CompanyDetailsResponse("ok", "", 200, GstInVerifyData(details, 200, true, null, "")))
        // Idling the main looper lets the observer run and show the confirmation dialog before its
        // positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { true }
        // Confirming opens a second dialog, and its button must read the done string.
        assertEquals(screen.getString(R.string.text_done), latestDialog().findViewById<TextView>(R.id.dialogButton)!!.text.toString())
    }

    @Test
    fun tradingProfileShowsTheTeamMenuToOwners() {
        val prefs = PreferencesDataStore(app)
        // Every CommonDataSource call on this proxy throws with the method's name, so reading the
        // role must not reach the network source.
        val vm = ProfileFragmentTradingViewModel(prefs, LanguagePreferences(app), CommonRepository(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonDataSource::class.java)) { _, m, _ -> error(m.name) } as CommonDataSource))
        // The role is stored after the view model is built but before getUserRole reads it.
        runBlocking { prefs.setUserType("Owner") }
        vm.getUserRole()
        var event: Any? = null
        // Each evaluation of the condition makes one non-suspending receive and keeps the event if
        // one arrived.
        settle { vm.eventChannel.tryReceive().getOrNull()?.also { event = it } != null }
        assertEquals(ShowMyTeamMenu(true), event)
    }
}
