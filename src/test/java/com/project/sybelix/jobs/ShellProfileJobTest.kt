package com.project.sybelix.jobs

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.str
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.project.sybelix.R
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.personalInfo.PersonalInfoActivity
import com.project.sybelix.ui.review.ReviewActivity
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.rating.AddRatingActivity
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 5: a new user's personal info, the profile that shows it, and a review sent and listed. */
@RunWith(RobolectricTestRunner::class)
class ShellProfileJobTest {

    private fun expect(screen: Class<*>) = assertEquals(screen.name, nextScreen()!!.component!!.className)

    @Test
    fun personalInfoShowsOnTheProfileAndASentReviewIsListed() {
        lateinit var user: com.google.gson.JsonObject
        signIn(prepare = { user = it })
        settle { nextScreen()?.component?.className == PersonalInfoActivity::class.java.name }
        val info = startScreen(PersonalInfoActivity::class.java)
        info.findViewById<EditText>(R.id.name_input).setText("Meera")
        info.findViewById<EditText>(R.id.name_input_last).setText("Kulkarni")
        info.findViewById<EditText>(R.id.email_input).setText("meera@farm.example")
        info.findViewById<View>(R.id.btn_next).performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.txt_maybe_later) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_maybe_later).performClick()
        expect(LaunchpadActivity::class.java)
        assertEquals("Kulkarni", user.str("lastName"))
        assertEquals(false, user.get("isNewUser").asBoolean)

        val launchpad = startScreen(LaunchpadActivity::class.java)
        launchpad.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_profile
        val host = launchpad.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_app) as NavHostFragment
        val profile = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        settle { profile().findViewById<TextView>(R.id.txt_user_email).text.isNotEmpty() }
        assertEquals("meera@farm.example", profile().findViewById<TextView>(R.id.txt_user_email).text.toString())
        assertEquals("Meera Kulkarni", profile().findViewById<TextView>(R.id.txt_user_name).text.toString())

        launchpad.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_home
        settle()
        launchpad.findViewById<View>(R.id.btn_write_review).performClick()
        expect(AddRatingActivity::class.java)
        val rating = startScreen(AddRatingActivity::class.java)
        rating.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        rating.findViewById<EditText>(R.id.edit_text).setText("Sold my onions in two days")
        rating.findViewById<View>(R.id.btn_submit).performClick()
        settle { rating.isFinishing }
        val sent = StandIn.backend.store.where("feedbacks") { it.str("userId") == user.str("_id") }.single()
        assertEquals("4.0", sent.str("ratings"))

        launchpad.findViewById<View>(R.id.view_more).performClick()
        expect(ReviewActivity::class.java)
        val reviews = startScreen(ReviewActivity::class.java).findViewById<RecyclerView>(R.id.rv_reviews)
        settle { reviews.findViewHolderForAdapterPosition(0) != null }
        val first = reviews.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Sold my onions in two days", first.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Meera Kulkarni", first.findViewById<TextView>(R.id.tv_user_name).text.toString())
    }
}
