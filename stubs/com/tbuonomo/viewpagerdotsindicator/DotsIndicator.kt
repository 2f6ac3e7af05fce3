// Stand-in for the dots indicator view (com.tbuonomo:dotsindicator; the registry serves its POM only, no AAR).
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr)
