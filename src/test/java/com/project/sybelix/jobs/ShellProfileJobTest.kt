/*
 * Follows a new user's profile data: what the personal-info form stored, what the profile tab
 * shows, and a review sent from home that the reviews list then shows with the user's name. Waits
 * use settle before reading views that fill in after loading.
 */
package com.project.sybelix.jobs

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.str
import com.project.sybelix.R
import com.project.sybelix.ui.review.ReviewActivity
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.rating.AddRatingActivity
import com.sybelix.common.ui.activities.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new user's personal info, the profile that shows it, and a review sent and listed. */
@RunWith(RobolectricTestRunner::class)
class ShellProfileJobTest {

    @Test
    fun personalInfoShowsOnTheProfileAndASentReviewIsListed() {
        val (user, launchpad) = newUser("Meera", "Kulkarni", "meera@farm.example")
        // newUser returns the record after the personal-info form, so it already holds the last
        // name.
        assertEquals("Kulkarni", user.str("lastName"))
        // After that form, the record no longer marks the user as new.
        assertEquals(false, user.get("isNewUser").asBoolean)

        val profile = launchpad.tab(R.id.nav_profile).requireView()
        // The email is read only after it has text, since the profile fills it in after loading.
        settle { profile.findViewById<TextView>(R.id.txt_user_email).text.isNotEmpty() }
        assertEquals("meera@farm.example", profile.findViewById<TextView>(R.id.txt_user_email).text.toString())
        assertEquals("Meera Kulkarni", profile.findViewById<TextView>(R.id.txt_user_name).text.toString())
        // The language the intro was shown in, which the app stored at its first start.
        assertEquals("English", profile.findViewById<TextView>(R.id.txt_language).text.toString())

        launchpad.tab(R.id.nav_home)
        launchpad.findViewById<View>(R.id.btn_write_review).performClick()
        val rating = openNext(AddRatingActivity::class.java).get()
        // A rating of 4f reaches the store as the string "4.0".
        rating.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        rating.findViewById<EditText>(R.id.edit_text).setText("Sold my onions in two days")
        rating.findViewById<View>(R.id.btn_submit).performClick()
        settle { rating.isFinishing }
        // single also checks that exactly one feedback was stored for this user.
        val sent = StandIn.backend.store.where("feedbacks") { it.str("userId") == user.str("_id") }.single()
        assertEquals("4.0", sent.str("ratings"))

        launchpad.findViewById<View>(R.id.view_more).performClick()
        val reviews = openNext(ReviewActivity::class.java).get().findViewById<RecyclerView>(R.id.rv_reviews)
        // row scrolls to and waits for the first review, which is the one just sent.
        val first = reviews.row(0)
        assertEquals("Sold my onions in two days", first.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Meera Kulkarni", first.findViewById<TextView>(R.id.tv_user_name).text.toString())
    }
}
