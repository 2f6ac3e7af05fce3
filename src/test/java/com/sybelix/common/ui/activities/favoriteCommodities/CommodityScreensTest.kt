package com.sybelix.common.ui.activities.favoriteCommodities

import com.sybelix.common.R
import com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerActivity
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
    fun selectCommodityStartsUnderItsTitle() {
        val screen = startScreen(SelectCommodityActivity::class.java) { putExtra("COMMODITY_ONLY", true) }
        assertEquals(screen.getString(R.string.commodities), screen.supportActionBar!!.title)
    }
}
