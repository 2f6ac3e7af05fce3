/*
 * Checks three mappers between network records and domain models. The splash mapper copies the
 * status and the nested record. The renew-status mapper replaces missing plan numbers with zero,
 * and the invoice request mapper turns zero GST values into null.
 */
package com.project.sybelix

import com.project.agrireach.datasource.network.mappers.RenewStatusNetworkMapper
import com.project.agrireach.datasource.network.mappers.SplashScreenNetworkMapper
import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceRequestMapper
import com.project.sybelix.business.domain.model.splashscreen.ResponseDataNetwork
import com.project.sybelix.business.domain.model.splashscreen.SplashScreenNetworkData
import com.project.sybelix.business.domain.model.subscriptionInvoice.request.BillingAddress
import com.project.sybelix.business.domain.model.subscriptionInvoice.request.SubscriptionInvoiceRequestModel
import com.project.sybelix.datasource.network.models.renewStatus.CurrentPlan
import com.project.sybelix.datasource.network.models.renewStatus.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ShellMappersTest {

    @Test
    fun splashMapperCopiesTheNestedRecord() {
        val network = SplashScreenNetworkData(
            "success", "ok", 200,
            ResponseDataNetwork("id1", "http://img", "Welcome", "admin", true, false, "c", "u", 3)
        )
        // The status code and the nested record's id, text and version all cross over unchanged.
        val data = SplashScreenNetworkMapper().mapFromEntity(network)
        assertEquals(200, data.statusCode)
        assertEquals("id1", data.data._id)
        assertEquals("Welcome", data.data.description)
        assertEquals(3, data.data.__v)
    }

    @Test
    fun renewStatusFillsMissingPlanNumbersWithZero() {
        // All but four plan arguments are null, to see which nulls the mapper fills.
        val plan = CurrentPlan(null, null, null, null, "p1", true, "Gold", "yearly", null, null, null, null)
        val status = RenewStatusNetworkMapper().mapFromEntity(Data(4, plan, true))
        assertEquals(4, status.currentActiveListingCount)
        assertEquals("p1", status.currentPlanData._id)
        // A null price becomes 0.0 and the null counts become 0.
        assertEquals(0.0, status.currentPlanData.price, 0.0)
        assertEquals(0, status.currentPlanData.qcReportsCount)
        assertEquals(0, status.currentPlanData.validityInDays)
    }

    @Test
    fun invoiceRequestSendsNoGstWhenItIsZero() {
        // The GST amount and the GST percentage are both 0.0 here.
        val model = SubscriptionInvoiceRequestModel(
            BillingAddress("l1", "l2", "d", "c", 560001, "s"), "b1", "plan", 1180.0, "", 0.0,
            0.0, 0.0, "SUBSCRIPTION"
        )
        val request = SubscriptionInvoiceRequestMapper().mapToEntity(model)
        // A zero GST amount or percentage is sent as null.
        assertNull(request.GSTAmount)
        assertNull(request.GSTPercentage)
        // The pincode inside the nested billing address survives the mapping.
        assertEquals(560001, request.billingAddress.pincode)
        // copy changes only the two GST fields; nonzero values are kept as given.
        val withGst = SubscriptionInvoiceRequestMapper().mapToEntity(model.copy(GSTAmount = 180.0, GSTPercentage = 18.0))
        assertEquals(180.0, withGst.GSTAmount!!, 0.0)
        assertEquals(18.0, withGst.GSTPercentage!!, 0.0)
    }
}
