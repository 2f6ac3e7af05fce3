/*
 * Starts the favourites picker and the commodity chooser through startScreen and checks their
 * action bar titles. A further test puts FavoritePickerAdapter in a RecyclerView laid out by hand,
 * taps a row, and rebinds all rows. It then checks that both the screen's selectedCommodityIds and
 * the row's indicator still show the pick.
 */
package com.sybelix.common.ui.activities.favoriteCommodities

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.R
import com.sybelix.common.business.domain.model.favoritePicker.FavoriteCommodityModel
import com.sybelix.common.databinding.FavoritePickerItemBinding
import com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerActivity
import com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerAdapter
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The commodity screens: favourites, the favourites picker and the commodity chooser. */
@RunWith(RobolectricTestRunner::class)
class CommodityScreensTest {


    @Test
    fun favouritesPickerStartsUnderItsTitle() {
        val screen = startScreen(FavoritePickerActivity::class.java)
        assertEquals(screen.getString(R.string.text_modify_favorite_commodities), screen.supportActionBar!!.title)
    }

    @Test
    fun aPickedCommodityKeepsItsMarkWhenItsRowIsBoundAgain() {
        val screen = startScreen(FavoritePickerActivity::class.java)
        // This list is separate from the screen's own layout and is never attached to a window.
        // Measure and layout are called by hand so it creates its child rows.
        val grid = RecyclerView(screen).apply {
            layoutManager = LinearLayoutManager(screen)
            adapter = FavoritePickerAdapter(arrayListOf(FavoriteCommodityModel("c1", "Wheat", "")), screen, screen.glideRequestManager)
        }
        // Exact sizes of 400 by 800 leave room for the single row.
        val layOut = {
            grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 400, 800)
        }
        layOut()
        grid.getChildAt(0).performClick()
        // notifyDataSetChanged followed by a second layout rebinds the row. The indicator must
        // stay visible through that rebind.
        grid.adapter!!.notifyDataSetChanged()
        layOut()
        assertEquals(listOf("c1"), screen.selectedCommodityIds)
        assertEquals(View.VISIBLE, FavoritePickerItemBinding.bind(grid.getChildAt(0)).indicator.visibility)
    }

    @Test
    fun selectCommodityStartsUnderItsTitle() {
        val screen = startScreen(SelectCommodityActivity::class.java) { putExtra("COMMODITY_ONLY", true) }
        assertEquals(screen.getString(R.string.commodities), screen.supportActionBar!!.title)
    }
}
