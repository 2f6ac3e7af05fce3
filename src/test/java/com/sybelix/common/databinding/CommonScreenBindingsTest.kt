/*
 * Runs under Robolectric and inflates each generated view binding of the common screens. It checks
 * that the fields the binding exposes resolve to views, and checks the error bind raises when the
 * root lacks the expected ids.
 */
package com.sybelix.common.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each screen binding of common finds every view it looks up in the layout it inflates. */
@RunWith(RobolectricTestRunner::class)
class CommonScreenBindingsTest {
    /**
     * The application context is wrapped in a MaterialComponents theme because Material widgets
     * check their theme when inflated and fail without one.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    )

    @Test
    fun everyScreenLayoutHoldsTheViewsItsBindingReads() {
        val team = FragmentTeamPendingBinding.inflate(inflater, null, false)
        // Here the concrete view types inside the included container are checked, not just that
        // the views are present.
        assertTrue(team.container.extra is RecyclerView)
        assertTrue(team.container.tertiary is TextInputEditText)
        assertNotNull(FragmentPersonalDetailsViewBinding.inflate(inflater, null, false).btnDeactivate)
        assertNotNull(FragmentPersonalDetailsEditBinding.inflate(inflater, null, false).inputBillingAddress)
        // A parent is passed so the row's root layout attributes are read against it, while
        // attachToRoot false keeps the row unattached.
        assertNotNull(FavoritePickerItemBinding.inflate(inflater, FrameLayout(inflater.context), false).nameText)
        assertNotNull(ActivitySubscriptionHistoryBinding.inflate(inflater).planHistory)
        assertNotNull(ActivityOtpBinding.inflate(inflater).edtOtpView)
        assertNotNull(ActivitySelectCommodityBinding.inflate(inflater).recyclerViewCommodities)
        assertNotNull(ActivityMemberDetailsBinding.inflate(inflater).layoutBusinessUnits)
        assertNotNull(ListItemCouponsBinding.inflate(inflater, null, false).textValidDate)
    }

    @Test
    fun bindingAViewWithoutTheIdsNamesTheMissingOne() {
        // A bare FrameLayout holds none of the layout's ids, so bind fails at the toolbar lookup.
        // The exception message must end with that view's resource name.
        val error = runCatching { ActivityOtpBinding.bind(FrameLayout(inflater.context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertEquals(true, error!!.message!!.endsWith("id/toolbar"))
    }
}
