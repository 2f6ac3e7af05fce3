/*
 * Opens the favourite commodities screen from the profile and picks two of the four listed
 * commodities in the picker by row position. After saving, it checks the ids stored on the user
 * and the names listed once the screen is back in front.
 */
package com.sybelix.common.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Two commodities picked as favourites from the seeded list, then listed. */
@RunWith(RobolectricTestRunner::class)
class FavouriteCommoditiesJobTest {

    /**
     * Reads name_text from each attached row, in display order.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.name_text).text.toString() }

    @Test
    fun twoPickedCommoditiesAreListedAsFavourites() {
        val user = signInOwner()
        val favourites = fromProfile(com.project.sybelix.R.id.btn_commodities)
        favourites.findViewById<View>(R.id.btn_add_favorite).performClick()
        val picker = next()
        val choices = picker.findViewById<RecyclerView>(R.id.recycler_view_commodities)
        await { choices.childCount == 4 }
        assertEquals(listOf("Wheat", "Soybean", "Chana", "Maize"), choices.names())
        // Rows 0 and 2 are Wheat and Chana, so exactly those two must be stored and listed, in
        // that order.
        choices.getChildAt(0).performClick()
        choices.getChildAt(2).performClick()
        picker.findViewById<View>(R.id.btn_update_favorite).performClick()
        inDialog<View>(R.id.dialogButton).performClick()
        assertEquals(listOf("c0ffee000000000000000001", "c0ffee000000000000000003"), user.getAsJsonArray("favoriteCommodities").map { it.asString })

        favourites.back()
        val list = favourites.findViewById<RecyclerView>(R.id.recycler_view_commodities)
        await { list.childCount == 2 }
        assertEquals(listOf("Wheat", "Chana"), list.names())
    }
}
