/*
 * Checks TopupInvoiceRequestMapper.mapToEntity. A GST amount and percentage of zero come out as
 * null. Non-zero values, the total, the plan id and the billing address fields pass through
 * unchanged.
 */
package com.project.sybelix

import com.project.sybelix.business.domain.model.topupInvoice.request.BillingAddressModel
import com.project.sybelix.business.domain.model.topupInvoice.request.TopupInvoiceRequestModel
import com.project.sybelix.datasource.network.mappers.TopupInvoiceRequestMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ShellTopupInvoiceRequestTest {

    private val address = BillingAddressModel("12 Market Road", null, "Nashik", "Nashik", 422001, "MH")

    /**
     * Only the GST amount and percentage vary. The assertions read 118.0 back as the total and
     * plan1 as the plan id.
     */
    private fun request(gstAmount: Double, gstPercentage: Double) = TopupInvoiceRequestModel(
        address, "b1", "sub1", "plan1", 118.0, "", 0.0, gstAmount, gstPercentage
    )

    @Test
    fun zeroGstIsLeftOutOfTheInvoiceRequest() {
        // With both GST values at zero, both GST fields are dropped to null.
        val sent = TopupInvoiceRequestMapper().mapToEntity(request(0.0, 0.0))
        assertNull(sent.GSTAmount)
        assertNull(sent.GSTPercentage)
        assertEquals(118.0, sent.totalAmount, 0.0)
    }

    @Test
    fun gstIsSentAsGivenWithTheBillingAddress() {
        val sent = TopupInvoiceRequestMapper().mapToEntity(request(18.0, 18.0))
        assertEquals(18.0, sent.GSTAmount!!, 0.0)
        assertEquals(18.0, sent.GSTPercentage!!, 0.0)
        assertEquals("plan1", sent.topupPlanId)
        assertEquals("12 Market Road", sent.billingAddress.addressLine1)
        assertEquals(422001, sent.billingAddress.pincode)
    }
}
