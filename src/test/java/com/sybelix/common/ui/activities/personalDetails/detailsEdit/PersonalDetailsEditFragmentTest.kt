/*
 * Calls the fragment's formatAddress directly and pins its output. The expected lines are the
 * street line and area, then a landmark line only for a non-empty landmark, then city, state and
 * pincode in the form "Pune,MH - 411001".
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit

import com.sybelix.common.business.domain.model.address.Address
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The edit screen's address text: the landmark gets a line of its own only when there is one. */
@RunWith(RobolectricTestRunner::class)
class PersonalDetailsEditFragmentTest {
    /**
     * Every field but the landmark is fixed, so the three calls differ only in whether a landmark
     * line appears.
     */
    private fun address(landmark: String?) =
        Address("Home", "Pune", "12 Road", "Ward 3", "Pune", "MH", 411001, landmark, true, "a1")

    @Test
    fun landmarkLineOnlyWhenPresent() {
        assertEquals("12 Road,\nWard 3,\nPune,MH - 411001", PersonalDetailsEditFragment.formatAddress(address(null)))
        assertEquals("12 Road,\nWard 3,\nPune,MH - 411001", PersonalDetailsEditFragment.formatAddress(address("")))
        assertEquals(
            "12 Road,\nWard 3,\nNear temple\nPune,MH - 411001",
            PersonalDetailsEditFragment.formatAddress(address("Near temple")),
        )
    }
}
