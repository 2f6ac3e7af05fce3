/*
 * Checks that objects written with their own writeToParcel read back equal through
 * MultiTypeParcelCreator, which is chosen by a type number. Robolectric supplies the Parcel.
 */
package android.support.v4.media

import android.os.Parcel
import com.sybelix.common.business.domain.model.aadhaarverify.VerifyData
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.RfqDetails1
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiTypeParcelCreatorTest {

    /**
     * Rewinding to position zero makes the creator read from where writing began; the finally
     * block recycles the parcel even when reading throws.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, type: Int): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            return MultiTypeParcelCreator(type).createFromParcel(parcel) as T
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun verifyDataReadsBackWhatItsCreatorWrote() {
        val data = VerifyData("client-1", otp_sent = true, if_number = false, valid_aadhaar = true)
        assertEquals(data, roundTrip<VerifyData>({ data.writeToParcel(it, 0) }, 7))
    }

    @Test
    fun rfqDetailsKeepsTheTwoLeadingStringsBeforeTheList() {
        // The detail's last argument is null, so the round trip also covers a null field inside a
        // list element.
        val detail = ViewDetailsModel("grade", "text", "d1", "Grade", listOf("A"), false, "A", null)
        val rfq = RfqDetails1("rfq-1", "U-7", arrayListOf(detail), "120", "Wheat", "40")
        assertEquals(rfq, roundTrip<RfqDetails1>({ rfq.writeToParcel(it, 0) }, 18))
    }
}
