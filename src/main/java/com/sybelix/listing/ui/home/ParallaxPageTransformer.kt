/*
 * Shifts each page opposite its position; offset 100 at position 0.5 gives translationX -50.
 */
package com.sybelix.listing.ui.home

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ParallaxPageTransformer(private val parallaxOffset: Float) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -parallaxOffset * position
    }
}
