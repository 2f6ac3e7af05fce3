/*
 * Starts the member details screen through startScreen with only a member id extra, and checks
 * that it is not finishing after start.
 */
package com.sybelix.common.ui.activities.myTeam

import app.res2.StringResources
import com.sybelix.common.ui.activities.addMember.AddNewMemberActivity
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The team screens: the member tabs, the add-member form they open, and a member's details. */
@RunWith(RobolectricTestRunner::class)
class TeamScreensTest {


    @Test
    fun memberDetailsStartsForTheMemberItIsGiven() {
        // Nothing else is prepared beforehand; the screen gets only the member_id extra.
        val details = startScreen(MemberDetailsActivity::class.java) { putExtra("member_id", "m1") }
        assertFalse(details.isFinishing)
    }
}
