package com.sybelix.common.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.member.MemberAdapter
import backend.acceptInvitation
import backend.obj
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.project.sybelix.jobs.openNext
import com.sybelix.common.R
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.sybelix.common.ui.activities.myTeam.MyTeamActivity
import com.sybelix.common.ui.activities.myTeam.invited.TeamInvitedFragment
import com.sybelix.common.ui.activities.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The owner invites a member, sees the invitation among the invited members and opens its details; once it is accepted, approves it from its notification. */
@RunWith(RobolectricTestRunner::class)
class TeamJobTest {

    @Test
    fun anInvitedMemberIsListedAndShowsItsDetails() {
        signInOwner()
        // The profile's team entry must open MyTeamActivity; the cast fails the test otherwise.
        val team = fromProfile(com.project.sybelix.R.id.btn_team, "Green Farms") as MyTeamActivity
        val invite = tap(team, R.id.btn_add_member)
        invite.findViewById<View>(R.id.btn_category).performClick()
        choose("Trading")
        invite.findViewById<View>(R.id.btn_role).performClick()
        choose("Trading Manager")
        val mobile = StandIn.freshMobile()
        invite.findViewById<EditText>(R.id.mobile_number_input).setText(mobile)
        invite.findViewById<View>(R.id.btn_add_member).performClick()
        // Confirms the invitation in the dialog the add button shows; the stored profile is looked
        // up right after.
        inDialog<View>(R.id.dialogYesButton).performClick()
        val stored = StandIn.backend.store.where("profiles") { it.get("mobile").asString == mobile }.single()
        // The form's labels are stored as compact values: "Trading Manager" is saved as
        // TradingManager, and a new invitation starts as Invited.
        assertEquals(listOf("Invited", "TradingManager", "Trading"), listOf("status", "role", "profileType").map { stored.get(it).asString })
        // The same number again is refused with the stand-in's message.
        val again = tap(team, R.id.btn_add_member)
        again.findViewById<View>(R.id.btn_category).performClick()
        choose("Trading")
        again.findViewById<View>(R.id.btn_role).performClick()
        choose("Trader")
        again.findViewById<EditText>(R.id.mobile_number_input).setText(mobile)
        again.findViewById<View>(R.id.btn_add_member).performClick()
        assertEquals("This user is already a member of the business", inDialog<TextView>(R.id.dialogDescription).text.toString())

        team.back()
        val tabs = team.findViewById<TabLayout>(R.id.tabTeam)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Active", "Invited", "Pending Approval", "Inactive", "Rejected"), titles)
        // The tab is found by its title's position (1 here) rather than by a fixed index.
        tabs.getTabAt(titles.indexOf("Invited"))!!.view.performClick()
        // Several tab fragments can hold a recycler view; the one with exactly one row is the
        // Invited list showing the new invitation.
        await { team.supportFragmentManager.fragments.any { it.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 1 } }
        val rows = team.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view) }.first { it.childCount == 1 }
        assertEquals("+91 $mobile", rows.getChildAt(0).findViewById<TextView>(R.id.text_name).text.toString())
        rows.getChildAt(0).performClick()
        val details = next()
        // The details load asynchronously, so a filled business name marks the load as done before
        // the fields are compared.
        await { details.findViewById<TextView>(R.id.text_business_name).text.isNotEmpty() }
        assertEquals("+91 $mobile", details.findViewById<TextView>(R.id.text_number).text.toString())
        assertEquals("Invited", details.findViewById<TextView>(R.id.btn_status_active).text.toString())
        assertEquals("Green Farms", details.findViewById<TextView>(R.id.text_business_name).text.toString())

        // The invitee accepts through its link; the owner follows the notification to the member and approves.
        StandIn.backend.acceptInvitation(stored.get("_id").asString)
        val notes = fromProfile(com.project.sybelix.R.id.btn_notifications).findViewById<RecyclerView>(R.id.recycler_view)
        await { notes.childCount == 1 }
        notes.getChildAt(0).performClick()
        // Takes the screen the notification tap starts first; the member's details are awaited
        // from it next.
        next()
        val member = openNext(MemberDetailsActivity::class.java).get()
        // Waits for the accepted invitation's status label before the menu is used.
        await { member.findViewById<TextView>(R.id.btn_status_active).text == "Approval pending" }
        // Approve is an options-menu item, so it is triggered through the shadow's menu rather
        // than a view click.
        shadowOf(member).optionsMenu.performIdentifierAction(R.id.approve_invite, 0)
        inDialog<View>(R.id.btn_yes).performClick()
        await { inDialog<TextView>(R.id.dialogTitle).text == "Success" }
        inDialog<View>(R.id.dialogYesButton).performClick()
        // Dismissing the success dialog finishes the details screen, and the stored profile then
        // reads Active.
        assertTrue(member.isFinishing)
        assertEquals("Active", stored.get("status").asString)
    }

    @Test
    fun aTraderIsInvitedWithTheTeamsTradingManager() {
        val owner = signInOwner()
        val team = fromProfile(com.project.sybelix.R.id.btn_team, "Green Farms") as MyTeamActivity
        val business = StandIn.backend.store.where("businesses") { it.get("userId").asString == owner.get("_id").asString }.single()
        val manager = StandIn.backend.userFor(StandIn.freshMobile()).apply { addProperty("firstName", "Meera"); addProperty("lastName", "Iyer") }
        // Seeds an active trading manager in the owner's business for the manager picker to offer.
        StandIn.backend.store.insert("profiles", obj("businessId" to business.get("_id").asString, "mobile" to manager.get("mobile").asString, "role" to "TradingManager", "status" to "Active"))
        val invite = tap(team, R.id.btn_add_member)
        invite.findViewById<View>(R.id.btn_category).performClick()
        choose("Trading")
        invite.findViewById<View>(R.id.btn_role).performClick()
        choose("Trader")
        invite.findViewById<View>(R.id.btn_manager).performClick()
        // The team's only manager is offered first; OK takes it.
        inDialog<View>(android.R.id.button1).performClick()
        // The button shows the manager's first and last name joined by a space, set after the
        // dialog closes.
        await { invite.findViewById<TextView>(R.id.btn_manager).text == "Meera Iyer" }
        assertEquals("Meera Iyer", invite.findViewById<TextView>(R.id.btn_manager).text.toString())
    }

    @Test
    fun aNameSortStaysWhenTheInvitedListComesBack() {
        val user = signInOwner()
        val business = StandIn.backend.store.where("businesses") { it.get("userId").asString == user.get("_id").asString }.single()
        // The older invitation goes to the lower number, so newest first lists the two the other way round.
        val (low, high) = StandIn.freshMobile() to StandIn.freshMobile()
        // The lower number gets the earlier createdAt, so sorting by date and sorting by number
        // give opposite orders.
        listOf(low to "2025-01-01T00:00:00.000Z", high to "2025-01-02T00:00:00.000Z").forEach { (mobile, at) ->
            StandIn.backend.store.insert("profiles", JsonObject().apply {
                addProperty("businessId", business.get("_id").asString); addProperty("mobile", mobile); addProperty("status", "Invited")
                addProperty("role", "Trader"); addProperty("profileType", "Trading"); addProperty("createdAt", at)
            })
        }
        val team = fromProfile(com.project.sybelix.R.id.btn_team, "Green Farms") as MyTeamActivity
        // Index 1 is the Invited tab, per the tab order the first test asserts.
        team.findViewById<TabLayout>(R.id.tabTeam).getTabAt(1)!!.view.performClick()
        await { team.supportFragmentManager.fragments.any { it is TeamInvitedFragment && it.isResumed } }
        val invited = team.supportFragmentManager.fragments.filterIsInstance<TeamInvitedFragment>().single().requireView()
        val adapter = invited.findViewById<RecyclerView>(R.id.recycler_view).adapter as MemberAdapter
        // Both seeded invitations must be loaded before the sort is changed.
        await { adapter.snapshot().size == 2 }
        invited.findViewById<View>(R.id.img_filter).performClick()
        inDialog<Chip>(R.id.rb_ascending).isChecked = true
        inDialog<View>(R.id.btn_filter).performClick()
        // Ascending puts the lower number first, the reverse of the newest-first load.
        await { adapter.snapshot().map { it?.mobile } == listOf(low, high) }

        // Back from a member's details, the list loads again in the order the sheet still shows.
        val asked = StandIn.backend.calls.size
        team.back()
        await { StandIn.backend.calls.drop(asked).any { it.endsWith("profile/get") } }
        // Lets the reloaded page reach the adapter before its order is read.
        settle()
        assertEquals(listOf(low, high), adapter.snapshot().map { it?.mobile })
    }

    @Test
    fun resendingAnInvitationFromTheMembersDetailsShowsItsSuccess() {
        val user = signInOwner()
        val business = StandIn.backend.store.where("businesses") { it.get("userId").asString == user.get("_id").asString }.single()
        // One invited member, so the Invited list has a single row to open.
        StandIn.backend.store.insert("profiles", obj("businessId" to business.get("_id").asString, "mobile" to StandIn.freshMobile(),
            "status" to "Invited", "role" to "Trader", "profileType" to "Trading"))
        val team = fromProfile(com.project.sybelix.R.id.btn_team, "Green Farms") as MyTeamActivity
        team.findViewById<TabLayout>(R.id.tabTeam).getTabAt(1)!!.view.performClick()
        await { team.supportFragmentManager.fragments.any { it.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 1 } }
        team.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view) }.first { it.childCount == 1 }
            .getChildAt(0).performClick()
        val details = next()
        await { details.findViewById<TextView>(R.id.btn_status_active).text == "Invited" }
        // Resend is an options-menu item, triggered by its id.
        shadowOf(details).optionsMenu.performIdentifierAction(R.id.resend_invite, 0)
        await { inDialog<TextView>(R.id.dialogTitle).text == "Success" }
        // The success dialog's text must match the app's invite_success_msg string.
        assertEquals(details.getString(R.string.invite_success_msg), inDialog<TextView>(R.id.dialogDescription).text.toString())
    }
}
