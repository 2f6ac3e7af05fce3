// Stand-in for the dots indicator view (com.tbuonomo:dotsindicator; the registry serves its POM only, no AAR).
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /** The library draws one dot per page of the pager; this stand-in draws none. */
    fun attachTo(viewPager2: ViewPager2) {}
}
