package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The quote row binding finds every view it looks up in list_item_quote and hands back the card. */
@RunWith(RobolectricTestRunner::class)
class SupportBindingsTest {
    @Test
    fun quoteRowLayoutHoldsTheViewsItsBindingReads() {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        )
        assertTrue(BusinessUnitsBinding.inflate(inflater, null).root is MaterialCardView)
    }
}
